/*
 * Sealed serializable ad settings: live content carries an optional preroll, on-demand content an
 * optional ima entry, and both carry optional ad tag parameters.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Suppress("unused")
sealed class AdDto {
    @Serializable
    data class LiveAdsDto(
        val preroll: ImaDto? = null,
        @SerialName("adTagParameters")
        val adParameters: Map<String, String>? = null,
    ): AdDto()

    @Serializable
    data class VodAdsDto(
        val ima: ImaDto? = null,
        @SerialName("adTagParameters")
        val adParameters: Map<String, String>? = null,
    ): AdDto()
}
