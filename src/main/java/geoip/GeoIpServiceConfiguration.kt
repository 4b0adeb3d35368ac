package geoip

/** Where the geo-IP answer is read and how long a call may take (seconds). */
interface GeoIpServiceConfiguration {
    val serviceUrl: String
    val timeout: Long
}
