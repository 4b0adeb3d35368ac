/*
 * Runs the checks around a subscription purchase and reports the results as ApiResult values.
 * Before a purchase, it checks the user, the remote kill switch and any existing store purchase.
 * After a purchase, it forwards the store purchase to the backend. The connected and
 * checkingPurchase flags are plain fields that change only through their setters and disconnect.
 * launchPurchaseFlow always calls refreshUserInformation before queryPurchase.
 */
package app.calnotor.services

import adobe.result.ApiResult
import adobe.result.Try
import adobe.result.getOrNull
import app.account.AccountProvider
import appconfiguration.ApiConfigurationProvider
import app.callbacks.ResultCallback
import app.profile2.SubscriptionPromotedProduct
import app.purchase.api.SubscriptionRepository
import app.retry.retryWithOutcome
import app.rights.ErrorMessageSource
import auth2.User2
import billing.BillingFailure
import billing.PurchaseAction
import billing.StorePurchase
import billing.SubscriptionDetails
import config.BuildConfigService
import tv.tou.android.domain.inappbilling.models.SubscriptionSettings

class InAppBillingService(
    private val googleBillingErrorNameProvider: ErrorMessageSource,
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionSettingsProvider: ApiConfigurationProvider<SubscriptionSettings>,
    private val authenticationServiceProvider: AccountProvider,
    private val buildConfigurationService: BuildConfigService,
    private val analyticsSubscriptionEventSender: ResultCallback
) {


    private var connected = false

    val isConnected: Boolean
        get() = connected

    fun setConnected(value: Boolean) {
        connected = value
    }

    private var checkingPurchase = false

    fun isCheckingPurchase(): Boolean = checkingPurchase

    fun setCheckingPurchase(value: Boolean) {
        checkingPurchase = value
    }

    // The end of a purchase check (MainViewModel); nothing in the app waits on it yet.
    fun onPurchaseCheckCompleted() = Unit


    fun getErrorNames(): Map<Int, String> = googleBillingErrorNameProvider.errorMessages

    /**
     * True only when billing is enabled in the build configuration and the repository reports
     * itself available.
     */
    private fun canPurchase(): Boolean {
        return buildConfigurationService.isBillingEnabled() && subscriptionRepository.isAvailable
    }

    suspend fun loadProducts(source: PurchaseAction): ApiResult<SubscriptionDetails, BillingFailure> = subscriptionRepository.fetchSourceStatus(source)
    suspend fun loadSubscriptions(): Try<SubscriptionPromotedProduct> = subscriptionRepository.fetchAccount()
    suspend fun queryPurchase(source: PurchaseAction): ApiResult<StorePurchase, BillingFailure> {

        return subscriptionRepository.fetchBySource(source)
    }

    suspend fun isKillSwitchActive(): Boolean {
        // A failed config refresh gives null settings, so the result is false and the kill switch
        // stays off. Settings with isActive false give true.
        val settings: SubscriptionSettings? = subscriptionSettingsProvider.checkSettingsEndpointDelayAndRefreshConfig().getOrNull()
       return settings?.let {
            !it.isActive
        } ?: false
    }

    /**
     * The user checks run in a fixed order, and the first failing check decides the error. A
     * failed user fetch passes its error through. Next, a premium user gets OtherError, a blank or
     * null displayName gets IdleError, and an unverified email gets NoError when confirmation is
     * required.
     */
    suspend fun launchPurchaseFlow(isAccountConfirmationRequired: Boolean): ApiResult<StorePurchase, BillingFailure> {
        val user= when (val userResult = refreshUserInformation()) {
            is ApiResult.Success -> userResult.value
            is ApiResult.Error -> return ApiResult.Error(userResult.error)
        }
        if (user.isPremium) return ApiResult.Error(BillingFailure.OtherError)
        val displayName = user.displayName
        if (displayName.isNullOrBlank()) return ApiResult.Error(BillingFailure.IdleError)
        if (isAccountConfirmationRequired && !user.isEmailVerified) return ApiResult.Error(BillingFailure.NoError)
        return when (val qp = queryPurchase(source = PurchaseAction.PURCHASE)) {
            is ApiResult.Error -> {
                when (qp.error) {
                    is BillingFailure.QueryError.QueryNoPurchaseFound -> {
                        // When canPurchase is true, the method returns EmptyError at once. The
                        // rcid lookup and its analytics calls run only when purchasing is
                        // unavailable.
                        if (canPurchase()) {
                           return ApiResult.Error(BillingFailure.EmptyError)
                        }
                        // onDismiss fires before the lookup, and onComplete receives whether the
                        // lookup succeeded. The lookup's result is returned unchanged.
                        analyticsSubscriptionEventSender.onDismiss()
                        val fetchByRcId = subscriptionRepository.fetchByRcId(user.rcid).also {
                            analyticsSubscriptionEventSender.onComplete(it.isSuccess)
                        }
                      return fetchByRcId

                    }
                    else -> qp
                }
            }

            is ApiResult.Success -> {
                // A successful query means a purchase already exists, so success here becomes a
                // PurchaseItemAlreadyOwned error.
                ApiResult.Error(BillingFailure.PurchaseError.PurchaseItemAlreadyOwned())
            }
        }
    }



    suspend fun refreshUserInformation(): ApiResult<User2, BillingFailure> {
        val service = authenticationServiceProvider.awaitAccountManager()
        // Only the second flag is passed; the other two keep their defaults
        return when (val result = service.fetchUser(forceFetch = true)) {
            is ApiResult.Success ->  ApiResult.Success(result.value)
            is ApiResult.Error -> {
                // The error depends on whether the account is still authenticated. If it is, the
                // error carries the fetch error's code and message joined by a space, for example
                // "500 Server error". Otherwise it is UnknownError.
                ApiResult.Error(if (service.isAuthenticated) {
                    BillingFailure.UserInfoCouldNotBeFetched("${result.error.code} ${result.error.message}")
                } else {
                    BillingFailure.UnknownError
                })
            }
        }
    }

    fun disconnect() {
        // Clears the flag and releases the repository. After this, only setConnected(true) marks
        // the service connected again.
        connected = false
        subscriptionRepository.release()
    }

    suspend fun sendPurchaseToBackend(
        purchase: StorePurchase,
        source: PurchaseAction
    ): ApiResult<Unit, BillingFailure> {
        // Attempts are the configured retries plus the first try: retryCount 3 gives 4 attempts.
        val maxAttempts = subscriptionSettingsProvider.get().retryCount + 1
        val backendResponse =
            retryWithOutcome(retryCount = maxAttempts) {
                subscriptionRepository.purchase(purchase, source)
            }
        // Runs whether or not the backend call failed, and its result is discarded.
        refreshUserInformation()
        // Rewraps the error so the success type becomes Unit; the repository's success value is
        // dropped.
        if(backendResponse is ApiResult.Error) return ApiResult.Error(backendResponse.error)
        return  ApiResult.Success(Unit)
    }
}
