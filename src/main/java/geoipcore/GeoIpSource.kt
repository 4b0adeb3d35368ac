package geoipcore

import com.syvetro.fx.api.geoip.models.GeoIpDto

/** Fetches the geo-IP answer and reports it through exactly one of the two callbacks. */
interface GeoIpSource {
    fun fetchGeoIp(onReceived: (GeoIpDto) -> Unit, onFailed: (Throwable) -> Unit)
}
