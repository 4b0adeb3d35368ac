package geoipapi

import com.syvetro.fx.api.geoip.models.GeoIpDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** The geo-IP service; the full URL comes from the configuration on each call. */
interface GeoIpApi {
    @GET
    fun getGeoIp(@Url url: String): Call<GeoIpDto>
}
