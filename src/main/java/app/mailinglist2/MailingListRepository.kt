/*
 * Adapts ContentApi to the MailingListService interface so callers depend only on the service
 * type.
 */
package app.mailinglist2

import adobe.result.Try
import app.api2.ContentApi
import app.mailinglist.MailingListService
import tv.tou.android.domain.toutvapi.models.MailingListItem

/**
 * Both calls pass straight to ContentApi and return its Try unchanged.
 */
class MailingListRepository(
    private val ottRemote: ContentApi
) : MailingListService {

    override suspend fun getMailingLists(): Try<List<MailingListItem>> = ottRemote.getMailingLists()

    /**
     * isEnabled and the subscription id are forwarded without checks, so empty or unknown ids
     * reach the api.
     */
    override suspend fun updateMailingListSubscription(
        subscriptionId: String,
        isEnabled: Boolean
    ): Try<Unit> = ottRemote.updateSubscription(subscriptionId, isEnabled)
}
