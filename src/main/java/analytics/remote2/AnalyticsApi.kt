/*
 * Declares the Retrofit endpoints for navigation, show and media analytics as suspend calls. The
 * variants that return Response keep the HTTP status and a nullable body instead of throwing on a
 * non-2xx reply, which lets the remote media analytic classes fall back to an empty map.
 */
package analytics.remote2

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import tv.tou.android.component.analytics.models.MediaAnalytic
import tv.tou.android.component.analytics.models.NavigationAnalyticsResponse

internal interface AnalyticsApi {

    /**
     * All five hierarchy levels and the device are sent as query parameters. The same endpoint
     * appears again below, returning a Response of a string map.
     */
    @GET("external/v2/toutv/NavigationAnalytics")
    suspend fun getNavigationAnalytics(
        @Query("Hierarchy1") hierarchy1: String,
        @Query("Hierarchy2") hierarchy2: String,
        @Query("Hierarchy3") hierarchy3: String,
        @Query("Hierarchy4") hierarchy4: String,
        @Query("Hierarchy5") hierarchy5: String,
        @Query("Device") device: String,
    ): NavigationAnalyticsResponse

    /**
     * With encoded = true, programUrl is inserted as given, so any slashes it holds stay path
     * separators rather than becoming %2F. The content value is still percent-encoded.
     */
    @GET("external/v2/toutv/ShowAnalytics/{programUrl}/{content}")
    suspend fun getShowAnalytics(
        @Path(value = "programUrl", encoded = true) programUrl: String,
        @Path("content") content: String,
    ): Response<Map<String, String>>

    @GET("external/v2/toutv/MediaAnalytics/{LiveUrl}")
    suspend fun getLiveMediaAnalytic(
        @Path(value = "LiveUrl", encoded = true) liveUrl: String
    ): MediaAnalytic

    @GET("external/v2/toutv/MediaAnalytics/{ProgramUrl}")
    suspend fun getProgramMediaAnalytic(
        @Path(value = "ProgramUrl", encoded = true) programUrl: String
    ): MediaAnalytic

    @GET("external/v2/toutv/mediaanalytics/{programUrl}/{content}")
    suspend fun getMediaAnalyticsMap(
        @Path(value = "programUrl", encoded = true) programUrl: String,
        @Path("content") content: String,
    ): Response<Map<String, String>>

    /**
     * Uses the same path as getMediaAnalyticsMap and differs only in the type the body is
     * deserialized into.
     */
    @GET("external/v2/toutv/mediaanalytics/{programUrl}/{content}")
    suspend fun getMediaAnalyticsResponse(
        @Path(value = "programUrl", encoded = true) programUrl: String,
        @Path("content") content: String,
    ): Response<MediaAnalytic>

    @GET("external/v2/toutv/NavigationAnalytics")
    suspend fun getNavigationAnalyticsMap(
        @Query("Hierarchy1") hierarchy1: String,
        @Query("Hierarchy2") hierarchy2: String,
        @Query("Hierarchy3") hierarchy3: String,
        @Query("Hierarchy4") hierarchy4: String,
        @Query("Hierarchy5") hierarchy5: String,
        @Query("Device") device: String,
    ): Response<Map<String, String>>

    companion object
}
