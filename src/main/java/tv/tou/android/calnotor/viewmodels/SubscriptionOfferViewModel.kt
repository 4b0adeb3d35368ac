/*
 * Loads subscription product details from the billing service and exposes the resulting texts and
 * visibility flags as StateFlows for a screen to observe. Subclasses call fetchSubscriptionInfo
 * from a coroutine. It records whether the load succeeded and, on success, fills the price, trial
 * and message flows. The derived flags are collected eagerly in viewModelScope, so they follow
 * their sources at once. Clearing the view model disconnects the billing service.
 */
package tv.tou.android.calnotor.viewmodels

import adobe.result.ApiResult
import app.calnotor.services.InAppBillingService
import app.resources2.ResourceProvider
import app.resources3.ResourceIdPair
import app.resources3.StringIds
import androidx.lifecycle.viewModelScope
import billing.NoPeriod
import billing.PurchaseAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ott.android.component.shared.viewmodels.OttBaseViewModel
import common.DrawableIds2

open class SubscriptionOfferViewModel(
    private val inAppBillingService: InAppBillingService,
    private val resourcesService: ResourceProvider
) : OttBaseViewModel() {

    private val mutablePrice: MutableStateFlow<String> = MutableStateFlow("")
    val price: StateFlow<String> = mutablePrice.asStateFlow()

    /**
     * Holds whether the last product load succeeded. It starts true so nothing is hidden before
     * the first fetch.
     */
    private val mutablePricingDisplayed = MutableStateFlow(true)

    private val mutableTrialText: MutableStateFlow<String> = MutableStateFlow("")
    val trialText: StateFlow<String> = mutableTrialText.asStateFlow()

    /**
     * True only while the last load succeeded and the price text is non-empty. For example, a
     * failed load turns it false even if a price was set earlier.
     */
    val subscriptionPriceVisible: StateFlow<Boolean> = combine(mutablePricingDisplayed, price) {
            priceFetchingSuccess, price -> priceFetchingSuccess && price.isNotEmpty()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    private val mutableErrorMessage : MutableStateFlow<String> = MutableStateFlow("")
    val errorMessage: StateFlow<String> = mutableErrorMessage.asStateFlow()

    protected val hasErrorMessage : StateFlow<Boolean> = mutableErrorMessage.map { it.isNotEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Needs both a successful load and a non-empty message text, so an empty message hides it.
     */
    val freeTrialDurationVisible: StateFlow<Boolean> = combine(mutablePricingDisplayed, hasErrorMessage) {
            priceFetchingSuccess, errorMessageVisible -> priceFetchingSuccess && errorMessageVisible
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val errorVisible: StateFlow<Boolean> = hasErrorMessage

    // Loads the offer and updates the price, billing period and free trial texts
    protected suspend fun fetchSubscriptionInfo() {
        val loadProductsResult = inAppBillingService.loadProducts(PurchaseAction.PRICING_DISPLAY)
        // Set before branching, so a failed load hides the derived flags while the earlier texts
        // stay in place.
        mutablePricingDisplayed.value = loadProductsResult.isSuccess

        when (loadProductsResult) {
            is ApiResult.Success -> loadProductsResult.value.let { productDetails ->
                mutableTrialText.emit(productDetails.formattedPrice)

                productDetails.billingPeriod.let {
                    val description = when (it) {
                        is billing.Months -> StringIds.dayPeriod
                        is billing.Weeks -> StringIds.weekPeriod
                        is billing.BillingError -> StringIds.billingErrorPeriod
                        is NoPeriod -> null
                    }

                    // NoPeriod yields null, which leaves the current price text unchanged rather
                    // than clearing it.
                    description?.let {
                        mutablePrice.value = resourcesService.getString(it)
                    }
                }

                productDetails.freeTrialPeriod.let {
                    when(it) {
                        is billing.Months -> {
                            mutableErrorMessage.emit(resourcesService.getQuantityString(ResourceIdPair.freeTrialDays, DrawableIds2.freeTrialDuration, it.count, it.count))
                        }
                        is billing.BillingError -> {
                            mutableErrorMessage.emit(resourcesService.getQuantityString(ResourceIdPair.freeTrialBillingError, DrawableIds2.freeTrialDuration, it.count, it.count))
                        }
                        else -> {
                            mutableErrorMessage.emit("")
                        }
                    }
                }
            }

            is ApiResult.Error -> {}
        }
    }


    override fun onCleared() {
        super.onCleared()
        // Releases the billing connection when the view model is destroyed.
        inAppBillingService.disconnect()
    }
}
