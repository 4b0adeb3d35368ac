/*
 * Serializable wrapper holding one nested Geo record of four required strings: city, country,
 * region and timezone.
 */
package com.syvetro.gemanalyticslibrary.gem.analytics.api.models

import kotlinx.serialization.Serializable

@Serializable
internal data class GeoData(
    var geo: Geo
) {
    @Serializable
    data class Geo(
        var city: String,
        var country: String,
        var region: String,
        var timezone: String
    )
}
