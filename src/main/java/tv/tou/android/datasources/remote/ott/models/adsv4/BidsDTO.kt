/*
 * Holds device details for kotlinx.serialization; no field has a default value, so decoding fails
 * when any field is missing.
 */
package tv.tou.android.datasources.remote.ott.models.adsv4

import kotlinx.serialization.Serializable

@Serializable
data class BidsDTO(
    val ua: String,
    val dnt: Boolean,
    val w: Int,
    val h: Int,
    val os: String,
    val osv: String,
    val model: String,
    val language: String,
    val make: String
)
