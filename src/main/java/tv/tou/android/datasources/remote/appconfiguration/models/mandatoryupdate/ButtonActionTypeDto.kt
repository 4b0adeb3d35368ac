/*
 * Keeps the three action strings as values and turns a raw action string into an UpdateAction by
 * exact match.
 */
package tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate

import kotlinx.serialization.Serializable
import updates.UpdateAction

@Serializable
enum class ButtonActionTypeDto(val value: String) {
    UPDATE("Update"),
    DISMISS("Dismiss"),
    OPEN_URL("OpenUrl");

    companion object {
        /**
         * Matching is case-sensitive, so "update" or any other unknown text falls back to DISMISS.
         */
        fun getString(value: String): UpdateAction {
            return when(value) {
                UPDATE.value -> UpdateAction.UPDATE
                DISMISS.value -> UpdateAction.DISMISS
                OPEN_URL.value -> UpdateAction.OPEN_URL
                else -> UpdateAction.DISMISS
            }
        }
    }
}
