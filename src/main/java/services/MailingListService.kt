package services

import adobe.result.Try
import tv.tou.android.interactors.environment.models.MailingListConfiguration
import tv.tou.android.interactors.environment.models.MailingListType

/**
 * The mailing lists a user can subscribe to and their subscriptions; MailingListServiceImpl
 * implements it over the mailing list repository.
 */
interface MailingListService {

    suspend fun getMailingListConfigurations(): List<MailingListConfiguration>

    suspend fun getMailingListsByType(): Try<List<MailingListConfiguration>>

    suspend fun updateMailingLists(mailingListType: MailingListType, isEnabled: Boolean): Try<Unit>
}
