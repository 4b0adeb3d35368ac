/*
 * Connects the app's content-rights contract to Google Play Billing for one subscription product,
 * whose ID comes from subscription settings. Each public operation first gets a BillingClient from
 * BillingProvider and returns the first failure as ApiResult.Error. getPurchase goes from client
 * to product details to an offer token to the current Activity to the billing flow, then reads
 * purchases back from the provider. purchase queries owned subscriptions, and
 * getSubscriptionDetails reads prices from the chosen offer's phases. Private mappers turn Play
 * results into StorePurchase, ProductDetails or typed BillingFailure values, and outcomes go to
 * SubscriptionLogger.
 */
package app.time

import adobe.result.ApiResult
import app.billing2.createErrorKind
import app.billing2.createErrorStatus
import app.billing2.createErrorType
import app.billing3.BillingPurchaseResult
import app.lifecycle2.ActivityProvider
import app.rights.ContentRightsSource
import app.rights.ErrorMessageSource
import appconfiguration.ApiConfigurationProvider
import billing.BillingFailure
import billing.NoPeriod
import billing.PurchaseAction
import billing.PurchaseState
import billing.StorePurchase
import billing.SubscriptionDetails
import kotlinx.coroutines.withContext
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import dispatchers.CoroutineDispatchers
import tv.tou.android.domain.inappbilling.models.SubscriptionSettings
import ui.subscription.log.SubscriptionLogger

/**
 * Holds no mutable state of its own; connection lifetime is left to billingProvider, which
 * getPurchase and release disconnect.
 */
class GoogleInAppBillingRemote(
    private val billingProvider: BillingProvider,
    private val topActivityService: ActivityProvider,
    private val subscriptionSettingsProvider: ApiConfigurationProvider<SubscriptionSettings?>,
    private val dispatchers: CoroutineDispatchers,
    private val inAppBillingEventLoggerService: SubscriptionLogger,
    private val googleBillingErrorNameProvider: ErrorMessageSource,
) : ContentRightsSource {

    /**
     * Launches a Google purchase flow for the given [rcId].
     *
     * Sequence: BillingClient → ProductDetails → OfferToken → Activity → BillingFlow.
     */
    override suspend fun getPurchase(
        rcId: String,
    ): ApiResult<StorePurchase, BillingFailure> {
        // The same PURCHASE action is passed to client acquisition and to the product-fetch log,
        // and the outcome log at the end also uses it.
        val source = PurchaseAction.PURCHASE
        val billingClientResult = billingProvider.getBillingClient(source = source)

        // A failure here or at the product fetch returns at once, so neither the outcome log nor
        // the disconnect at the end of this method runs.
        val billingClient = when (val result = billingClientResult) {
            is ApiResult.Success -> result.value
            is ApiResult.Error -> return ApiResult.Error(error = result.error)
        }

        val productDetailsResult = fetchProductDetails(
            billingClient = billingClient,
            source = source,
        )

        val productDetails = when (val result = productDetailsResult) {
            is ApiResult.Success -> result.value
            is ApiResult.Error -> return ApiResult.Error(error = result.error)
        }

        // A null offer list and an empty or phase-less list both leave pricingDetails null, which
        // becomes the "Product has no offer" error below.
        val pricingDetails = productDetails.subscriptionOfferDetails?.let {
            selectOfferDetails(offerDetails = it)
        }

        // Every branch of this if-expression yields an ApiResult, so failures from here on still
        // reach the outcome log and the disconnect.
        val billingPurchaseResult = if (pricingDetails == null) {
            ApiResult.Error(
                error = BillingFailure.PurchaseError.PurchaseUnknownError(
                    debugMessage = "Product has no offer",
                ),
            )
        } else {
            val offerToken = pricingDetails.offerToken
            val billingFlowParams = buildBillingFlowParams(
                rcId = rcId,
                productDetails = productDetails,
                offerToken = offerToken,
            )
            // The Activity is read at this moment; with no Activity in front, the flow cannot be
            // shown and an error is returned without calling Play.
            val activity = topActivityService.currentActivity

            if (activity == null) {
                ApiResult.Error(
                    error = BillingFailure.PurchaseError.PurchaseUnknownError(
                        debugMessage = "Top Activity not found",
                    ),
                )
            } else {
                // The returned BillingResult only reports whether the flow could be launched; a
                // non-OK code is mapped through createErrorStatus into a PurchaseError.
                val result = billingClient.launchBillingFlow(activity, billingFlowParams)

                if (result.responseCode != BillingResponseCode.OK) {
                    ApiResult.Error(
                        error = result.createErrorStatus(
                            errorNameProvider = googleBillingErrorNameProvider,
                        ),
                    )
                } else {
                    // On launch success the purchase is taken from billingProvider.getPurchases(),
                    // and toPurchaseDetailsResult keeps only its first purchase and first product.
                    toPurchaseDetailsResult(
                        purchaseResult = billingProvider.getPurchases(),
                    )
                }
            }
        }

        // Rebuilds the result so the narrower PurchaseError error type is returned as
        // BillingFailure.
        val result: ApiResult<StorePurchase, BillingFailure> = when (val result = billingPurchaseResult) {
            is ApiResult.Success -> ApiResult.Success(value = result.value)
            is ApiResult.Error -> ApiResult.Error(error = result.error)
        }

        // Logged with the fetched product's ID, whether the result is a success or an error.
        inAppBillingEventLoggerService.logProductOutcome(
            source = PurchaseAction.PURCHASE,
            productId = productDetails.productId,
            outcome = result,
        )

        // Reached only after product details were fetched, so earlier early returns leave the
        // connection as it was.
        billingProvider.disconnect()

        return result
    }

    override suspend fun purchase(
        source: PurchaseAction,
    ): ApiResult<StorePurchase, BillingFailure> {
        // Unlike getPurchase, the caller's source is used for both client acquisition and the
        // outcome log.
        val billingClientResult = billingProvider.getBillingClient(source = source)

        val billingClient = when (val result = billingClientResult) {
            is ApiResult.Success -> result.value
            is ApiResult.Error -> return ApiResult.Error(error = result.error)
        }

        // Only subscription purchases are queried; one-time products are not included.
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        // This queries the client directly for subscriptions and, unlike getPurchase,
        // leaves the connection open.
        val purchasesResult = billingClient.queryPurchasesAsync(params)

        // Wraps the raw billing result and purchase list into BillingPurchaseResult so the mapper
        // can check success before reading the list.
        val billingPurchaseResult = toSubscriptionPurchaseResult(
            purchaseResult = BillingPurchaseResult(
                result = purchasesResult.billingResult,
                list = purchasesResult.purchasesList,
            )
        )

        // Widens the QueryError error type to BillingFailure for the return type.
        val result: ApiResult<StorePurchase, BillingFailure> = when (val result = billingPurchaseResult) {
            is ApiResult.Success -> ApiResult.Success(value = result.value)
            is ApiResult.Error -> ApiResult.Error(error = result.error)
        }

        inAppBillingEventLoggerService.logSubscribeOutcome(
            source = source,
            outcome = result,
        )

        return result
    }

    override suspend fun getSubscriptionDetails(
        source: PurchaseAction,
    ): ApiResult<SubscriptionDetails, BillingFailure> {
        // This method logs no outcome itself; only fetchProductDetails logs the product query.
        val billingClientResult = billingProvider.getBillingClient(source = source)
        val billingClient = when (val result = billingClientResult) {
            is ApiResult.Success -> result.value
            is ApiResult.Error -> return ApiResult.Error(error = result.error)
        }

        val productDetailsResult = fetchProductDetails(billingClient, source)
        val productDetails = when (val result = productDetailsResult) {
            is ApiResult.Success -> result.value
            is ApiResult.Error -> return ApiResult.Error(error = result.error)
        }

        // Offer choice matches getPurchase, but a missing offer is reported as a ProductError
        // rather than a PurchaseError.
        val pricingDetails = productDetails.subscriptionOfferDetails?.let { selectOfferDetails(it) } ?: run {
            return ApiResult.Error(
                error = BillingFailure.ProductError.ProductUnknownError(
                    debugMessage = "Product has no offer"
                )
            )
        }

        // Choose phases: trial (price 0) might be first, the base price phase is last
        val pricingPhases = pricingDetails.pricingPhases.pricingPhaseList
        // Ascending by price in micros, so a free phase comes first and the most expensive last.
        // Example: [4_990_000 "P1M", 0 "P1W"] sorts to [0 "P1W", 4_990_000 "P1M"], giving trial
        // P1W and base price P1M.
        val phases = pricingPhases.sortedWith(PricingPhaseComparator())

        // Only a first phase priced exactly zero counts as a trial; an introductory discount is
        // neither trial nor base price.
        val trialPhase = phases.firstOrNull()?.let { phase ->
            phase.takeIf { it.priceAmountMicros == 0L }
        }
        // Null only when the offer has no phases. With a single zero-priced phase, that phase is
        // both the trial and the base price.
        val priceDetails = phases.lastOrNull() ?: return ApiResult.Error(
            error = BillingFailure.ProductError.ProductUnknownError(debugMessage = "Offer has no base pricing phase")
        )

        // billingPeriod strings are ISO 8601 durations such as "P1M"; with no trial,
        // freeTrialPeriod is NoPeriod rather than null.
        return ApiResult.Success(
            value = SubscriptionDetails(
                productId = productDetails.productId,
                formattedPrice = priceDetails.formattedPrice,
                billingPeriod = IsoDurationParser.parse(priceDetails.billingPeriod),
                freeTrialPeriod = trialPhase?.billingPeriod?.let(IsoDurationParser::parse) ?: NoPeriod,
            )

        )
    }

    /**
     * Builds the [BillingFlowParams] with a single product, offer token,
     * and the [rcId] as obfuscated account id.
     */
    private fun buildBillingFlowParams(
        rcId: String,
        productDetails: ProductDetails,
        offerToken: String,
    ): BillingFlowParams {
        // The flow carries exactly one product, tied to the offer chosen by selectOfferDetails
        // through its token.
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build(),
        )
        return BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(rcId)
            .build()
    }

    /**
     * Queries product details.
     *
     * Uses the product ID from [subscriptionSettingsProvider]
     * and the subscription product type.
     *
     * Logs the outcome of the query (success or fetch failure)
     */
    private suspend fun fetchProductDetails(
        billingClient: BillingClient,
        source: PurchaseAction,
    ): ApiResult<ProductDetails, BillingFailure.ProductError> {
        // The settings read, the product query and the logging all run on the IO dispatcher.
        return withContext(dispatchers.io) {
            val settings = subscriptionSettingsProvider.get()
            val productId = settings?.subscriptionProductId
            // Covers both missing settings and settings without a product ID; this path returns
            // before logProductsFetched, so it is not logged.
            if (productId == null) {
                return@withContext ApiResult.Error(
                    error = BillingFailure.ProductError.ProductUnknownError(
                        debugMessage = "Settings' product ID is null",
                    ),
                )
            }

            // A single SUBS product is requested, which is why toProductDetailsResult only needs
            // the first entry.
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build(),
                    ),
                )
                .build()

            // Suspending extension from the billing library; it returns the BillingResult and the
            // details list together.
            val result = billingClient.queryProductDetails(params)
            val productResult = toProductDetailsResult(result = result)

            // Runs after mapping, so both success and Play errors are logged with the one
            // requested ID.
            inAppBillingEventLoggerService.logProductsFetched(
                source = source,
                productIds = listOf(productId),
                outcome = productResult,
            )

            productResult
        }
    }

    /**
     * From the given subscription offers, selects the one containing the lowest priced pricing phase.
     */
    private fun selectOfferDetails(
        offerDetails: List<ProductDetails.SubscriptionOfferDetails>,
    ):  ProductDetails.SubscriptionOfferDetails? {
        // A null minimalPrice marks that no phase has been seen yet, so the first phase of any
        // offer always becomes the first candidate.
        var minimalPrice: Long? = null
        var selectedOffer:  ProductDetails.SubscriptionOfferDetails? = null

        // Each phase of every offer is compared. Example: offer A [0, 9_990_000] and offer B
        // [4_990_000] selects A at price 0. Offers with no phases can never be selected, and empty
        // input returns null.
        offerDetails.forEach { details ->
            details.pricingPhases.pricingPhaseList.forEach { pricing ->
                val priceAmount = pricing.priceAmountMicros

                // The strict "<" keeps the earlier offer on equal prices. The "!!" is needed
                // because a var captured and changed in a lambda cannot be smart-cast.
                if (minimalPrice == null || priceAmount < minimalPrice!!) {
                    minimalPrice = priceAmount
                    selectedOffer = details
                }
            }
        }

        return selectedOffer
    }

    /**
     * Maps the result of a subscription purchases query to a [StorePurchase].
     * An empty purchase list is reported as [BillingFailure.QueryError.QueryNoPurchaseFound].
     */
    private fun toSubscriptionPurchaseResult(
        purchaseResult: BillingPurchaseResult,
    ): ApiResult<StorePurchase, BillingFailure.QueryError> {
        // Only the first purchase in the list is mapped, even when several subscriptions are
        // returned.
        return if (purchaseResult.isSuccessful) {
            val purchase = purchaseResult.list.firstOrNull()
            // A successful query with no purchases becomes QueryNoPurchaseFound, carrying Play's
            // debug message.
            if (purchase == null) {
                ApiResult.Error(
                    error = BillingFailure.QueryError.QueryNoPurchaseFound(
                        debugMessage = purchaseResult.result.debugMessage,
                    ),
                )
            } else {
                val productId = purchase.products.firstOrNull()
                if (productId == null) {
                    ApiResult.Error(
                        error = BillingFailure.QueryError.QueryUnknownError(
                            debugMessage = "Purchase does not contain any product",
                        ),
                    )
                } else {
                    val rcId = purchase.accountIdentifiers?.obfuscatedAccountId
                    // A null orderId becomes an empty string, so StorePurchase always receives a
                    // non-null order ID.
                    val orderId = purchase.orderId.orEmpty()
                    val purchaseToken = purchase.purchaseToken
                    val purchaseState = purchase.purchaseState.toPurchaseState()
                    val acknowledged = purchase.isAcknowledged
                    val packageName = purchase.packageName
                    val purchaseTime = purchase.purchaseTime

                    ApiResult.Success(
                        value = StorePurchase(
                            rcId = rcId,
                            productId = productId,
                            orderId = orderId,
                            token = purchaseToken,
                            state = purchaseState,
                            isAcknowledged = acknowledged,
                            packageName = packageName,
                            createdAtInTimestamp = purchaseTime,
                        ),
                    )
                }
            }
        } else {
            // The return type requires a QueryError, so createErrorKind is used here. The purchase
            // path uses createErrorStatus, and the product query uses createErrorType.
            ApiResult.Error(
                error = purchaseResult.result.createErrorKind(
                    errorNameProvider = googleBillingErrorNameProvider,
                ),
            )
        }
    }

    /**
     * Common mapping logic for a [StorePurchase] for the Google implementation
     */
    private fun toPurchaseDetailsResult(
        purchaseResult: BillingPurchaseResult,
    ): ApiResult<StorePurchase, BillingFailure.PurchaseError> {
        // Same field mapping as toSubscriptionPurchaseResult, but an empty list becomes a
        // PurchaseUnknownError rather than "no purchase found".
        return if (purchaseResult.isSuccessful) {
            val purchase = purchaseResult.list.firstOrNull()
            if (purchase == null) {
                ApiResult.Error(
                    error = BillingFailure.PurchaseError.PurchaseUnknownError(
                        debugMessage = "Result does not contain any purchase",
                    ),
                )
            } else {
                val productId = purchase.products.firstOrNull()
                if (productId == null) {
                    ApiResult.Error(
                        error = BillingFailure.PurchaseError.PurchaseUnknownError(
                            debugMessage = "Purchase does not contain any product",
                        ),
                    )
                } else {
                    val rcId = purchase.accountIdentifiers?.obfuscatedAccountId
                    val orderId = purchase.orderId.orEmpty()
                    val purchaseToken = purchase.purchaseToken
                    val purchaseState = purchase.purchaseState.toPurchaseState()
                    val acknowledged = purchase.isAcknowledged
                    val packageName = purchase.packageName
                    val purchaseTime = purchase.purchaseTime

                    ApiResult.Success(
                        value = StorePurchase(
                            rcId = rcId,
                            productId = productId,
                            orderId = orderId,
                            token = purchaseToken,
                            state = purchaseState,
                            isAcknowledged = acknowledged,
                            packageName = packageName,
                            createdAtInTimestamp = purchaseTime,
                        ),
                    )
                }
            }
        } else {
            ApiResult.Error(
                error = purchaseResult.result.createErrorStatus(
                    errorNameProvider = googleBillingErrorNameProvider,
                ),
            )
        }
    }

    /**
     * Any value other than PURCHASED or PENDING, including Play's unspecified state, maps to
     * UNDEFINED.
     */
    private fun Int.toPurchaseState(): PurchaseState =
        when (this) {
            Purchase.PurchaseState.PURCHASED -> PurchaseState.PURCHASED
            Purchase.PurchaseState.PENDING -> PurchaseState.PENDING
            else -> PurchaseState.UNDEFINED
        }

    /**
     * Maps the product details query result from Google.
     * Either returns the first product details object or an error describing the situation.
     */
    private fun toProductDetailsResult(
        result: ProductDetailsResult,
    ): ApiResult<ProductDetails, BillingFailure.ProductError> {
        // The response code is checked before the list, so an error result never yields a product.
        return if (result.billingResult.responseCode != BillingResponseCode.OK) {
            ApiResult.Error(
                error = result.billingResult.createErrorType(
                    errorNameProvider = googleBillingErrorNameProvider,
                ),
            )
        } else {
            // A null list and an empty list both produce the "no product details" error.
            val product = result.productDetailsList?.firstOrNull()
            if (product != null) {
                ApiResult.Success(
                    value = product,
                )
            } else {
                ApiResult.Error(
                    error = BillingFailure.ProductError.ProductUnknownError(
                        debugMessage = "Result does not contain any product details",
                    ),
                )
            }
        }
    }

    /**
     * Disconnects the shared provider, which also closes connections left open by purchase and
     * getSubscriptionDetails.
     */
    override fun release() {
        billingProvider.disconnect()
    }

    /**
     * Compares two pricing phases by price (priceAmountMicros).
     */
    class PricingPhaseComparator : Comparator<ProductDetails.PricingPhase> {
        /**
         * Orders phases by ascending price. Equal prices return 0, and because sortedWith is
         * stable, such phases keep their original order.
         */
        override fun compare(a: ProductDetails.PricingPhase, b: ProductDetails.PricingPhase): Int {
            return compareValues(a.priceAmountMicros, b.priceAmountMicros)
        }
    }
}
