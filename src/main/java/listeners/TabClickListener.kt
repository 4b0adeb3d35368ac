package listeners

/** Told of the show page content tab picked, by its label. */
interface TabClickListener {
    fun onTabClicked(label: String)
}
