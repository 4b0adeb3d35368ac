package easteregg

/**
 * Shows the mandatory update screens on demand from the easter egg (EasterEggUpdateTrigger).
 */
interface UpdateEasterEgg {
    fun showFullscreenUpdate()
    fun showModalUpdate()
}
