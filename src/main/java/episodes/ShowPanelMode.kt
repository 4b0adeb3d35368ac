package episodes

/**
 * Which panel of the player's show lists is open: none, the seasons or the episodes.
 */
enum class ShowPanelMode {
    CLOSED,
    SEASONS,
    EPISODES
}
