/*
 * Loads mailing lists and turns one subscription on or off, with each result wrapped in a Try.
 */
package app.mailinglist

import adobe.result.Try
import tv.tou.android.domain.toutvapi.models.MailingListItem

interface MailingListService {
    suspend fun getMailingLists(): Try<List<MailingListItem>>
    suspend fun updateMailingListSubscription(subscriptionId: String, isEnabled: Boolean): Try<Unit>
}
