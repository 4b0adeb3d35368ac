/*
 * Decodes one credit entry, a title with its peoples text; a missing key leaves either field null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreditDto(
    @SerialName("title") val title: String? = null,
    @SerialName("peoples") val peoples: String? = null
)
