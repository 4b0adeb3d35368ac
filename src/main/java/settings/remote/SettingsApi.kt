/*
 * Declares the Retrofit call that fetches settings and returns the whole Response, so callers can
 * check the HTTP status.
 */
package settings.remote

import retrofit2.Response
import retrofit2.http.GET
import tv.tou.android.datasources.remote.appconfiguration.models.SettingsDto

interface SettingsApi {
    @GET("catalog/v1/toutv/settings")
    suspend fun getSettings(): Response<SettingsDto>

    companion object
}
