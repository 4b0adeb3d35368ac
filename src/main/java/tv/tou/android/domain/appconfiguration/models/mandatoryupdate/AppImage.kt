/*
 * Serializable image model giving one URL for each of three sizes.
 */
package tv.tou.android.domain.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.Serializable

/**
 * Only the accessibility label may be null; every URL is non-null.
 */
@Serializable
data class AppImage(
    val accessibilityLabel: String?,
    val smallUrl: String,
    val mediumUrl: String,
    val largeUrl: String,
)
