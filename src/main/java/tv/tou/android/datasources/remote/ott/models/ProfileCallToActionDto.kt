/*
 * Serializable text, url, action and isExternal values; every absent key decodes to null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class ProfileCallToActionDto(
    val text: String? = null,
    val url: String? = null,
    val action: String? = null,
    val isExternal: Boolean? = null,
)
