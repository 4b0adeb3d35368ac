/*
 * Button JSON with every field optional, keeping the action as a raw string under the "action"
 * key.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ButtonDto(
    val title: String? = null,

    @SerialName("action")
    val actionType: String? = null,

    val url: String? = null
)
