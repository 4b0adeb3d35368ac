/*
 * Button decoded from capitalised JSON keys with a typed action; absent keys leave null, and
 * setters stay private to the class.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ButtonModel {
    @SerialName("Title")
    var title: String? = null
        private set

    @SerialName("Action")
    var actionType: ActionTypeModel? = null
        private set

    @SerialName("Url")
    var url: String? = null
        private set
}
