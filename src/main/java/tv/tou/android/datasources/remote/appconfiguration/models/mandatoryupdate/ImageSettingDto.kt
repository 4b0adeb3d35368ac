/*
 * Immutable image label and URLs. With no SerialName annotations, JSON keys must match the
 * camelCase property names, and any missing key decodes as null.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.Serializable

@Serializable
data class ImageSettingDto(
    val accessibilityLabel: String? = null,
    val smallUrl: String? = null,
    val mediumUrl: String? = null,
    val largeUrl: String? = null
)
