/*
 * Exposes mailing-list subscription settings by merging server-reported subscriptions into
 * configurations from a provider, pushes subscription changes to a repository, and reports each
 * change outcome to an analytics listener. getMailingListsByType fetches the server items and
 * merges them into currentConfigurations, which it returns as a list. updateMailingLists and
 * setMailingListEnabled both end in pushMailingListsUpdate, which logs failures, updates the
 * cached selection on success and notifies analytics either way. autoSubscribeMailingList calls
 * updateMailingLists for each typed configuration marked auto-subscribe. currentConfigurations is
 * mutable state that the merge and the update paths both replace wholesale.
 */
package app.environment2

import adobe.result.Try
import app.account.StateSource
import app.common.displayErrorCode
import app.mailinglist.MailingListService as MailingListRepository
import appconfiguration.ApiConfigurationProvider
import logging.Logger
import services.MailingListService
import analytics6.AnalyticsSessionListener
import com.syvetro.fx.api.login.analytics.models.AnalyticsAccountException
import com.syvetro.fx.api.login.analytics.models.AnalyticsAccountInfo
import com.syvetro.fx.api.login.analytics.models.AnalyticsAccountResponse
import com.syvetro.fx.api.login.analytics.models.AnalyticsAccountUser
import com.syvetro.fx.api.login.analytics.models.AnalyticsEmailList
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.network.extensions.models.NetworkingException
import tv.tou.android.domain.mailinglist.models.MailingListsSettings
import tv.tou.android.domain.toutvapi.models.MailingListItem
import tv.tou.android.interactors.environment.models.MailingListConfiguration
import tv.tou.android.interactors.environment.models.MailingListType
import tv.tou.android.interactors.environment.models.toAnalyticsModel

class MailingListServiceImpl(
    private val userAccountServiceProvider: StateSource,
    private val mailingListRepository: MailingListRepository,
    private val mailingListConfigurationProvider: ApiConfigurationProvider<List<MailingListConfiguration>>,
    private val analyticsNotifier: AnalyticsSessionListener,
    private val logger: Logger
) : MailingListService {

    /**
     * Cache of configurations carrying a selection state; starts empty, is filled by
     * fetchMailingListConfigurations and is rewritten after each successful subscription update.
     */
    var currentConfigurations: MutableSet<MailingListConfiguration> = mutableSetOf()

    /**
     * The HTTP code is set only when the throwable is a NetworkingException and is null otherwise;
     * the access token is read from the current account state at call time.
     */
    private fun buildFailureAccountInfo(ex: Throwable) =
        AnalyticsAccountInfo(
            response = AnalyticsAccountResponse(
                isSuccess = false,
                httpCode = (ex as? NetworkingException)?.errorCode
            ),
            user = AnalyticsAccountUser(
                accessToken = userAccountServiceProvider.get().getAccessToken()
            ),
            exception = AnalyticsAccountException(
                message = ex.message,
                displayErrorCode = ex.displayErrorCode()
            )
        )

    /**
     * The code is fixed at 200 because the repository's Try result carries no response status.
     */
    private fun buildSuccessAccountInfo() =
        AnalyticsAccountInfo(
            response = AnalyticsAccountResponse(
                isSuccess = true,
                httpCode = 200
            ),
            exception = null,
            user = AnalyticsAccountUser(
                accessToken = userAccountServiceProvider.get().getAccessToken()
            )
        )

    private suspend fun fetchMailingListItems(): Try<List<MailingListItem>> {
        return mailingListRepository.getMailingLists()
    }

    private suspend fun fetchMailingListConfigurations(
        mailingListItems: List<MailingListItem>
    ): List<MailingListConfiguration> {
        // Provider entries are added to the cache before merging, so the result covers both cached
        // and currently provided configurations.
        currentConfigurations.addAll(mailingListConfigurationProvider.get().toSet())
        // Each known configuration takes the subscription state reported by the server, if any
        currentConfigurations = currentConfigurations
            .map { configuration ->
                mailingListItems
                    .find {
                        // Items are matched by id, and the first matching item wins.
                        it.id == configuration.id
                    }
                    .let {
                        // For example, a configuration with isSelected false and a server item
                        // with the same id and isSubscribed true becomes selected; with no
                        // matching item it stays false.
                        configuration.copy(isSelected = it?.isSubscribed ?: configuration.isSelected)
                    }
            }.toMutableSet()
        return currentConfigurations.toList()
    }

    override suspend fun getMailingListConfigurations(): List<MailingListConfiguration> {
        // Returns the provider's list as is, without server state or the cache.
        return mailingListConfigurationProvider.get()
    }

    override suspend fun getMailingListsByType(): Try<List<MailingListConfiguration>> {
        // A repository failure passes through unchanged; the merge runs only on success.
        return fetchMailingListItems()
            .map { mailingListItems ->
                fetchMailingListConfigurations(mailingListItems)
            }
    }

    override suspend fun updateMailingLists(mailingListType: MailingListType, isEnabled: Boolean): Try<Unit> {
        // The first configuration of the requested type supplies the id sent to the repository.
        val mailingListItem = mailingListConfigurationProvider
            .get()
            .find {
                it.type == mailingListType
            }
            ?.let {
                return@let pushMailingListsUpdate(mailingListType, it.id, isEnabled)
            }

        // When no configuration has the type, a failure is returned and the repository is never
        // called.
        return mailingListItem ?: Try.Failure(NullPointerException("Unable to find configuration from type"))
    }

    suspend fun autoSubscribeMailingList(): Try<Unit> {
        return Try.runCatching {
            // The Try returned by each update is discarded, so a failed subscription reported that
            // way neither stops the loop nor fails the overall result.
            getMailingListConfigurations().forEach { mailingConfiguration ->
                val mailingType = mailingConfiguration.type
                // Untyped configurations are skipped because updateMailingLists looks
                // configurations up by type.
                if (mailingConfiguration.behaviour == MailingListsSettings.Behavior.AUTO_SUBSCRIBE && mailingType != null) {
                    updateMailingLists(mailingType, true)
                }
            }
        }
    }

    private suspend fun pushMailingListsUpdate(
        mailingListType: MailingListType,
        mailingListId: String,
        isEnabled: Boolean
    ): Try<Unit> {
        // Analytics is notified on both outcomes with the same email-list data; only the account
        // info differs.
        return mailingListRepository.updateMailingListSubscription(mailingListId, isEnabled)
            .onFailure { ex ->
                logger.error(logTag, ex)
                analyticsNotifier.onEmailListChanged(
                    accountInfo = buildFailureAccountInfo(ex),
                    emailList = AnalyticsEmailList(
                        mailingListId = mailingListId,
                        mailingListType = mailingListType.toAnalyticsModel(),
                        isSubscribe = isEnabled
                    )
                )
            }
            .onSuccess {
                // The known configurations of this type take the new subscription state.
                currentConfigurations = currentConfigurations
                    .map { if (it.type == mailingListType) it.copy(isSelected = isEnabled) else it }
                    .toMutableSet()
                // Sent after the cache update, so listeners run once the new selection is stored.
                analyticsNotifier.onEmailListChanged(
                    accountInfo = buildSuccessAccountInfo(),
                    emailList = AnalyticsEmailList(
                        mailingListId = mailingListId,
                        mailingListType = mailingListType.toAnalyticsModel(),
                        isSubscribe = isEnabled
                    )
                )
            }
    }

    suspend fun setMailingListEnabled(
        mailingListType: MailingListType,
        mailingListId: String,
        isEnabled: Boolean
    ): Try<Unit> {
        // Unlike updateMailingLists, no provider lookup happens: the type drives the cache update
        // and analytics while the id goes to the repository, so callers must pass a matching pair.
        return pushMailingListsUpdate(
            mailingListType = mailingListType,
            mailingListId = mailingListId,
            isEnabled = isEnabled
        )
    }

    companion object {
        /**
         * Combines "Authentication" with this class's simple name; used when logging failed
         * updates.
         */
        private val logTag = DefaultLogServiceTag.joinTags(
            "Authentication",
            MailingListServiceImpl::class.java.simpleName
        )
    }
}
