/*
 * Retrofit API with one suspending GET whose path is supplied per call.
 */
package app.geo

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url
import tv.tou.android.datasources.remote.geo.models.GeoDto

interface GeoApiService {
    @GET
    suspend fun fetchGeo(@Url url: String): Response<GeoDto>
}
