package filterscreen

/**
 * The texts of the event-guide filter screen, resolved by the fragment and handed to the screen.
 */
data class SolsaRoFilterTextValues(
    val filterButtonLabel: String,
    val errorTrySelectedFilter: String,
    val noResultsMessage: String,
)
