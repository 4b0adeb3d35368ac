package app.geo

import httpclient.ApiResponse
import httpmapping.Get
import httpmapping.Url
import tv.tou.android.datasources.remote.geo.models.GeoDto

interface GeoApiService {
    /**
     * The request URL comes entirely from the caller. GeoRemoteImpl passes geoPath.
     */
    @Get
    suspend fun fetchGeo(@Url url: String): ApiResponse<GeoDto>
}
