/*
 * Analytics only hands back the Retrofit interfaces it was given, one per service, each built by
 * the caller against its own base URL. Every call is a suspend function that returns the raw
 * Retrofit Response, so checking the HTTP status falls to the caller.
 */
package api

import com.syvetro.gemanalyticslibrary.gem.analytics.api.models.AnalyticsUser
import com.syvetro.gemanalyticslibrary.gem.analytics.api.models.AppSessionBody
import com.syvetro.gemanalyticslibrary.gem.analytics.api.models.GemAppAnalyticsRequest
import com.syvetro.gemanalyticslibrary.gem.analytics.api.models.GeoData
import com.syvetro.gemanalyticslibrary.gem.analytics.api.models.MediaSession
import com.syvetro.gemanalyticslibrary.gem.analytics.api.models.MediaSessionBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The four services of the analytics data layer (events, user ids, location, sessions), each on
 * its own host.
 */
internal class Analytics(
    private val analytics: AnalyticsService,
    private val user: UserService,
    private val geo: GeoService,
    private val session: SessionService
) {
    fun eventApi(): AnalyticsService = analytics

    /**
     * The user-id service.
     */
    fun getApi(): UserService = user

    fun locationApi(): GeoService = geo

    fun sessionApi(): SessionService = session

    interface AnalyticsService {
        /**
         * This path is relative and is resolved against the base URL the AnalyticsService was
         * built with. Response<Unit> keeps only the status and headers.
         */
        @POST("event")
        suspend fun send(@Body request: GemAppAnalyticsRequest): Response<Unit>
    }

    interface UserService {
        /**
         * A null cookie sends no Cookie header.
         */
        @GET("user")
        suspend fun getCurrentUser(@Header("Cookie") cookie: String?): Response<AnalyticsUser>

        /**
         * The body is sent as the caller built it, with the media type the caller set.
         */
        @POST("user/login")
        suspend fun login(@Body body: RequestBody): Response<AnalyticsUser>
    }

    interface GeoService {
        /**
         * The call takes no parameters; the location is read from the answer alone.
         */
        @GET("geo")
        suspend fun getLocation(): Response<GeoData>
    }

    interface SessionService {
        @POST("session/app")
        suspend fun appSession(@Body body: AppSessionBody): Response<Unit>

        /**
         * Unlike the app session call, this one returns a parsed MediaSession body.
         */
        @POST("session/media")
        suspend fun mediaSession(@Body body: MediaSessionBody): Response<MediaSession>
    }
}
