/*
 * Serializable mailing list entry holding its display text, selection state and a behaviour of
 * either AUTO_SUBSCRIBE or MANUAL.
 */
package tv.tou.android.domain.mailinglist.models

import kotlinx.serialization.Serializable

@Serializable
data class MailingListsSettings(
    val id: String,
    val title: String,
    val description: String,
    val isSelected: Boolean,
    val behaviour: Behavior
) {
    enum class Behavior {
        AUTO_SUBSCRIBE,
        MANUAL,
    }
}
