/*
 * Groups syndication region and station ids plus a city code for GeoIpDto.regionInfo.
 */
package com.syvetro.fx.api.geoip.models

/**
 * Defaults are 0 for every id and an empty CityCode, matching a no-argument RegionInfo().
 */
data class RegionInfo(
    val TelevisionSyndicationRegionId: Int = 0,
    val RadioSyndicationRegionId: Int = 0,
    val EspaceMusiqueSyndicationRegionId: Int = 0,
    val EditionSyndicationRegionId: Int = 0,
    val CbcRadio2SyndicationRegionId: Int = 0,
    val CbcRadio2SyndicationStationId: Int = 0,
    val EspaceMusiqueClassiqueRegionId: Int = 0,
    val CityCode: String = ""
)
