/*
 * Serializable wrapper for an optional timezone object; the geo field has no default value.
 */
package tv.tou.android.datasources.remote.geo.models

import kotlinx.serialization.Serializable

@Serializable
data class GeoDto(
    val geo: GeoTimezoneDto?
)
