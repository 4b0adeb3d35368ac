/*
 * Fetches page-tracking analytics as a string map and returns null after logging any failure. The
 * hierarchy levels decide whether it sends a show request or the general navigation request.
 */
package analytics.repository

import android.util.Log
import analytics.remote2.AnalyticsApi

class NavigationEndpointRepository internal constructor(
    private val mediaAnalyticsApi: AnalyticsApi
) {
    suspend fun getCmsForNavigation(
        hierarchy1: String,
        hierarchy2: String? = null,
        hierarchy3: String? = null,
        hierarchy4: String? = null,
        hierarchy5: String? = null,
        device: String
    ): Map<String, String>? {
        return try {
            // The show request needs levels 3 and 4 joined, so "abc" and "/def" give "abc/def".
            // hierarchy5 and device are not sent on this branch.
            val response = if (hierarchy1 == "show" && hierarchy3 != null && hierarchy4 != null) {
                val showUrl = hierarchy3 + hierarchy4
                mediaAnalyticsApi.getShowAnalytics(
                    hierarchy2.orEmpty(),
                    showUrl
                )
            } else {
                mediaAnalyticsApi.getNavigationAnalyticsMap(
                    hierarchy1,
                    hierarchy2.orEmpty(),
                    hierarchy3.orEmpty(),
                    hierarchy4.orEmpty(),
                    hierarchy5.orEmpty(),
                    device
                )
            }

            // A null body fails this cast, and the catch turns it into null.
            response.body() as Map<String, String>
        } catch (e: Exception) {
            Log.e("OTT-Navigation", "Error getting page tracking analytics", e)
            null
        }
    }
}
