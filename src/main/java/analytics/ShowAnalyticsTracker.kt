package analytics

import analytics4.AnalyticsTracker
import javax.inject.Inject

/**
 * The show page's analytics: a chosen season is a show page view of that season.
 */
class ShowAnalyticsTracker @Inject constructor(
    private val pageTracker: AnalyticsTracker,
) {

    fun trackSeasonSelected(programId: String, seasonTitle: String, seasonPageTitle: String?) {
        pageTracker.fireLoadedShow(programId, seasonTitle, seasonPageTitle.orEmpty())
    }
}
