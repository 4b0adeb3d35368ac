/*
 * Declares the analytics calls made by screens and flows. Every method returns Unit, so each
 * implementation decides how and when events are sent.
 */
package analytics4

interface AnalyticsTracker {

    /**
     * Season and episode are passed as strings, so callers format them before the call.
     */
    fun fireLoadedShow(
        showTitle: String,
        season: String,
        episode: String
    )

    /**
     * subCategory defaults to null, so callers with only a type and category can omit it.
     */
    fun fireLoadedCategory(
        type: String,
        category: String,
        subCategory: String? = null
    )

    fun fireLoadedHome()

    fun fireEvent(event: String)

    fun fireLoadedPlayer()

    fun fireLoadedAccount()

    /**
     * The only screen-load call keyed by an Int rather than by names.
     */
    fun fireLoadedPage(requestCode: Int)

    fun fireLoadedDetails()

    fun fireLoadedSearch()

    fun fireLoadedFavorites()

    fun fireLoadedWatchlist()

    fun fireLoadedSettings()

    fun fireRegionChanged(region: String)

    fun setEventId(eventId: String)

    fun fireSignIn()

    fun fireSignOut()

    fun fireLoadedProfile()

    fun fireNamedEvent(event: String)

    fun fireErrorEvent(event: String)

    fun fireAppOpen()
}
