/*
 * Wraps the analytics API in three suspend lookups, each returning the API result or, when any
 * exception is thrown, logging it and returning null. The program and live lookups strip the
 * autoplay marker from the URL before the call and keep only the response's cms part. The
 * navigation lookup passes the hierarchy levels and the device straight to the API.
 */
package analytics.repository

import android.util.Log
import analytics.remote2.AnalyticsApi
import tv.tou.android.component.analytics.models.Cms
import tv.tou.android.component.analytics.models.NavigationAnalyticsResponse

class CMSEndpointRepository internal constructor(
    private val mediaAnalyticsApi: AnalyticsApi
) {
    /**
     * Removes the autoplay query parameter from the URL
     */
    private fun addAutoplayParam(url: String): String =
        url.replace("?autoplay=1", "")

    suspend fun getCmsForProgram(programUrl: String): Cms? {
        return try {
            // Only the exact substring "?autoplay=1" is removed. For example,
            // "show/1?autoplay=1&lang=fr" becomes "show/1&lang=fr", while "show/1?a=b&autoplay=1"
            // is left unchanged.
            val json = addAutoplayParam(programUrl)
            mediaAnalyticsApi.getProgramMediaAnalytic(json).cms
        } catch (e: Exception) {
            Log.e("TOOLBOX", "Error getting MediaAnalytics", e)
            null
        }
    }

    suspend fun getCmsForLiveProgram(liveUrl: String): Cms? {
        return try {
            val json = addAutoplayParam(liveUrl)
            // Uses the same URL cleanup as the program lookup, but calls the live endpoint and
            // logs its own message.
            mediaAnalyticsApi.getLiveMediaAnalytic(json).cms
        } catch (e: Exception) {
            Log.e("TOOLBOX", "Error getting LiveMediaAnalytics", e)
            null
        }
    }

    /**
     * Same null-on-failure rule under another log tag. Unset hierarchy levels are sent as empty
     * values.
     */
    suspend fun getCmsForNavigation(
        hierarchy1: String,
        hierarchy2: String? = null,
        hierarchy3: String? = null,
        hierarchy4: String? = null,
        hierarchy5: String? = null,
        device: String
    ): NavigationAnalyticsResponse? = try {
        mediaAnalyticsApi.getNavigationAnalytics(
            hierarchy1,
            hierarchy2.orEmpty(),
            hierarchy3.orEmpty(),
            hierarchy4.orEmpty(),
            hierarchy5.orEmpty(),
            device
        )
    } catch (e: Exception) {
        Log.e("OTT-Navigation", "Error getting page tracking analytics", e)
        null
    }
}
