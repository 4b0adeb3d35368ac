/*
 * Lists the three button actions read from JSON, each matched by the exact capitalised string in
 * its SerialName.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ActionTypeModel {
    @SerialName("Update")
    UPDATE,

    @SerialName("Dismiss")
    DISMISS,

    @SerialName("OpenUrl")
    OPEN_URL
}
