/*
 * Fetches a GeoIpDto from the geo-IP service through Retrofit and reports it through two
 * callbacks. The primary constructor builds the API on a supplied OkHttp client, while the
 * secondary one first builds a client from the configured timeout and interceptors. Each
 * fetchGeoIp call enqueues one asynchronous request to the configured service URL, and
 * GeoIpCallback routes its outcome to exactly one callback.
 */
package geoip

import com.syvetro.fx.api.geoip.exception.InvalidGeoIpResponseException
import com.syvetro.fx.api.geoip.models.GeoIpDto
import geoipapi.GeoIpApi
import app.environment.FixedAddresses
import geoipcore.GeoIpSource
import network.retrofit.RetrofitService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GeoIpClient(
    okHttpClient: OkHttpClient,
    private val geoIpConfiguration: GeoIpServiceConfiguration,
) : GeoIpSource {
    private val client: GeoIpApi = RetrofitService(
        GeoIpApi::class.java,
        FixedAddresses.resolve("https://geoip.broadcaster.example/", ""),
        okHttpClient,
        listOf(RetrofitService.createGsonConverterFactory()),
    ).service

    constructor(interceptors: Array<Interceptor>, geoIpConfiguration: GeoIpServiceConfiguration) : this(
        RetrofitService.createOkHttpClient(geoIpConfiguration.timeout, listOf(*interceptors)),
        geoIpConfiguration,
    )

    override fun fetchGeoIp(
        onReceived: (GeoIpDto) -> Unit,
        onFailed: (Throwable) -> Unit,
    ) {
        client.getGeoIp(geoIpConfiguration.serviceUrl).enqueue(GeoIpCallback(onFailed, onReceived))
    }

    private class GeoIpCallback(
        private val onFailed: (Throwable) -> Unit,
        private val onReceived: (GeoIpDto) -> Unit,
    ) : Callback<GeoIpDto> {
        override fun onResponse(call: Call<GeoIpDto>, response: Response<GeoIpDto>) {
            val geoIpDto = response.body()

            // Retrofit leaves body null for unsuccessful HTTP responses as well as empty ones, so
            // error statuses also arrive as InvalidGeoIpResponseException.
            if (geoIpDto == null) {
                onFailed(InvalidGeoIpResponseException("Invalid Response"))
            } else {
                onReceived(geoIpDto)
            }
        }

        override fun onFailure(call: Call<GeoIpDto>, t: Throwable) {
            // Network and conversion errors are forwarded unchanged.
            onFailed(t)
        }
    }

    companion object
}
