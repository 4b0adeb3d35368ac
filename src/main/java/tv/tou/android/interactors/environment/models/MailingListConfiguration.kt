/*
 * Describes one mailing list entry with its selection state and behaviour; type stays null unless
 * a caller supplies one.
 */
package tv.tou.android.interactors.environment.models

import tv.tou.android.domain.mailinglist.models.MailingListsSettings

data class MailingListConfiguration(
    val id : String,
    val title: String,
    val description: String,
    val isSelected: Boolean,
    val behaviour: MailingListsSettings.Behavior,
    val type: MailingListType? = null
)
