/*
 * Turns each subscription-flow outcome into one SubscriptionEvent subtype, converts it with
 * toLogstashEvent and sends it alone through LogstashEventService. Every event carries basic
 * specifications built by buildBasicSpecifications plus the PurchaseAction name. The four
 * ApiResult methods derive success, error code and message from the result and always send a null
 * HTTP code. logSubscribeInternal takes all these values from its caller.
 */
package billing.subscription

import adobe.result.ApiResult
import adobe.result.errorOrNull
import adobe.result.successOrNull
import app.common2.displayErrorCode
import billing.BillingFailure
import billing.PurchaseAction
import billing.PurchaseState
import billing.StorePurchase
import com.syvetro.fx.logstash.subscription.mapping.toLogstashEvent
import com.syvetro.fx.logstash.subscription.models.SubscriptionBasicSpecifications
import com.syvetro.fx.logstash.subscription.models.SubscriptionEvent
import com.syvetro.fx.logstash.subscription.models.SubscriptionPurchaseState
import logstash.service.LogstashEventService
import ui.subscription.log.SubscriptionLogger

/**
 * Maps subscription flow outcomes to Logstash events and sends them.
 *
 * Stateless.
 */
internal class LogstashSubscriptionLogger(
    private val logstashEventService: LogstashEventService,
) : SubscriptionLogger {

    /**
     * Logged as a ProductDetailsRequest event; on success errorOrNull gives null, so error code
     * and message are null.
     */
    override suspend fun logProductsFetched(
        source: PurchaseAction,
        productIds: List<String>,
        outcome: ApiResult<*, BillingFailure.ProductError>,
    ) {
        // For an error result, its display code and debug message fill the event's error fields.
        val error = outcome.errorOrNull()
        val event = SubscriptionEvent.ProductDetailsRequest(
            basicSpecifications = buildBasicSpecifications(
                isSuccess = outcome.isSuccess,
                httpCode = null,
                displayErrorCode = error?.displayErrorCode(),
                errorMessage = error?.debugMessage,
            ),
            productIds = productIds,
            source = source.sourceName(),
        )
        logstashEventService.sendSingleEvent(event.toLogstashEvent())
    }

    override suspend fun logRestoreOutcome(
        source: PurchaseAction,
        outcome: ApiResult<*, BillingFailure.ServiceError>,
    ) {
        val error = outcome.errorOrNull()
        // The restore outcome is reported as a BillingClientConnection event.
        val event = SubscriptionEvent.BillingClientConnection(
            basicSpecifications = buildBasicSpecifications(
                isSuccess = outcome.isSuccess,
                httpCode = null,
                displayErrorCode = error?.displayErrorCode(),
                errorMessage = error?.debugMessage,
            ),
            source = source.sourceName(),
        )
        logstashEventService.sendSingleEvent(event.toLogstashEvent())
    }

    override suspend fun logProductOutcome(
        source: PurchaseAction,
        productId: String,
        outcome: ApiResult<StorePurchase, BillingFailure>,
    ) {
        // orderId and state come only from a successful purchase and are null when the outcome is
        // an error.
        val purchase = outcome.successOrNull()
        val error = outcome.errorOrNull()
        val event = SubscriptionEvent.SubscribeThirdParty(
            basicSpecifications = buildBasicSpecifications(
                isSuccess = outcome.isSuccess,
                httpCode = null,
                displayErrorCode = error?.displayErrorCode(),
                errorMessage = error?.debugMessage,
            ),
            productId = productId,
            orderId = purchase?.orderId,
            state = purchase?.let {
                // Exhaustive mapping to the Logstash state enum; a new PurchaseState constant
                // fails to compile until mapped here.
                when (it.state) {
                    PurchaseState.PURCHASED -> SubscriptionPurchaseState.PURCHASED
                    PurchaseState.PENDING -> SubscriptionPurchaseState.PENDING
                    PurchaseState.UNDEFINED -> SubscriptionPurchaseState.UNDEFINED
                }
            },
            source = source.sourceName(),
        )
        logstashEventService.sendSingleEvent(event.toLogstashEvent())
    }

    override suspend fun logSubscribeOutcome(
        source: PurchaseAction,
        outcome: ApiResult<StorePurchase, BillingFailure>,
    ) {
        val error = outcome.errorOrNull()
        // QueryNoPurchaseFound counts as success: an Error(QueryNoPurchaseFound) is sent with
        // isSuccess true and null error code and message, while any other error is sent as a
        // failure with both.
        val isQuerySuspectSuccess = error is BillingFailure.QueryError.QueryNoPurchaseFound
        val effectiveSuccess = outcome.isSuccess || isQuerySuspectSuccess
        val displayErrorCode = if (!effectiveSuccess) error?.displayErrorCode() else null
        val errorMessage = if (!effectiveSuccess) error?.debugMessage else null
        val event = SubscriptionEvent.PurchasesQuery(
            basicSpecifications = buildBasicSpecifications(
                isSuccess = effectiveSuccess,
                httpCode = null,
                displayErrorCode = displayErrorCode,
                errorMessage = errorMessage,
            ),
            source = source.sourceName(),
        )
        logstashEventService.sendSingleEvent(event.toLogstashEvent())
    }

    override suspend fun logSubscribeInternal(
        source: PurchaseAction,
        isSuccess: Boolean,
        productId: String,
        httpCode: Int?,
        errorMessage: String?,
        internalErrorCode: Int?,
        internalErrorMessage: String?,
    ) {
        // No display error code here; failures are described by httpCode, errorMessage and the
        // internal code and message supplied by the caller.
        val event = SubscriptionEvent.SubscribeInternal(
            basicSpecifications = buildBasicSpecifications(
                isSuccess = isSuccess,
                httpCode = httpCode,
                displayErrorCode = null,
                errorMessage = errorMessage,
            ),
            productId = productId,
            source = source.sourceName(),
            internalErrorCode = internalErrorCode,
            internalErrorMessage = internalErrorMessage,
        )
        logstashEventService.sendSingleEvent(event.toLogstashEvent())
    }

    /**
     * Builds the [SubscriptionBasicSpecifications] shared by every subscription event.
     *
     * @param isSuccess whether the event represents a successful operation
     * @param httpCode HTTP status code, if any.
     * @param displayErrorCode error code, sent as a string.
     * @param errorMessage error detail.
     */
    private fun buildBasicSpecifications(
        isSuccess: Boolean,
        httpCode: Int?,
        displayErrorCode: Int?,
        errorMessage: String?,
    ) = SubscriptionBasicSpecifications(
        isSuccess = isSuccess,
        httpCode = httpCode,
        errorCode = displayErrorCode?.toString(),
        errorMessage = errorMessage,
    )

    /**
     * Explicit strings keep the logged source names fixed even if enum constants are renamed; the
     * exhaustive when forces a label for any new PurchaseAction.
     */
    private fun PurchaseAction.sourceName(): String = when (this) {
        PurchaseAction.PRICING_DISPLAY -> "PRICING_DISPLAY"
        PurchaseAction.PURCHASE -> "PURCHASE"
        PurchaseAction.PURCHASE_CHECK -> "PURCHASE_CHECK"
        PurchaseAction.RESTORE -> "RESTORE"
    }
}
