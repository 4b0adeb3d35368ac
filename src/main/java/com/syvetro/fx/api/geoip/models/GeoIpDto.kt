/*
 * Carries one GeoIP lookup result as an immutable value, nesting a RegionInfo for region
 * identifiers.
 */
package com.syvetro.fx.api.geoip.models

/**
 * Every parameter has a default, so GeoIpDto() builds with empty strings, zeros, an empty list and
 * a default RegionInfo.
 */
data class GeoIpDto(
    val countryCode: String = "",
    val countryName: String = "",
    val city: String = "",
    val region: String = "",
    val regionName: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val postalCode: String = "",
    val metroCode: Int = 0,
    val areaCode: Int = 0,
    val regionsVentesWeb: List<String> = listOf(),
    val regionInfo: RegionInfo = RegionInfo(),
    val easternTime: String = ""
)
