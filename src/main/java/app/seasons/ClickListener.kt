package app.seasons

/** Told of the season picked in the show page's season list. */
interface ClickListener {
    fun onSeasonChanged(season: Int)
}
