/*
 * Serializable holder for a nullable timezone string, with no default value.
 */
package tv.tou.android.datasources.remote.geo.models

import kotlinx.serialization.Serializable

@Serializable
data class GeoTimezoneDto(
    val timezone: String?
)
