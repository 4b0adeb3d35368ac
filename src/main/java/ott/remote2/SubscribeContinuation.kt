/*
 * Sends a store purchase to the backend's subscribe endpoint through the authenticated service and
 * turns the outcome into an ApiResult. A successful response, an HTTP error and a thrown exception
 * each log a subscribe event with the purchase action and product id. Only the two failure paths
 * return BillingFailure.BackendError.
 */
package ott.remote2

import adobe.result.ApiResult
import app.analytics9.ScreenName
import billing.BillingFailure
import billing.PurchaseAction
import billing.StorePurchase
import network.logging.extractErrorBody
import network.logging.logResponseEvent
import tv.tou.android.datasources.remote.ott.models.SubscribeDto

internal suspend fun OttRemote.subscribeContinuation(
    storePurchase: StorePurchase,
    action: PurchaseAction,
): ApiResult<Unit, BillingFailure.BackendError> {
    val body =
        SubscribeDto(
            packageName = storePurchase.packageName,
            purchaseToken = storePurchase.token,
            subscriptionId = storePurchase.productId,
        )
    try {
        val response = authenticatedApiBuilder.build().subscribe(body)
        eventLogger.logResponseEvent(OttRemote.serviceName, ScreenName.SUBSCRIPTION, response)
        if (response.isSuccessful) {
            inAppBillingEventLogger.logSubscribeInternal(
                source = action,
                isSuccess = true,
                productId = storePurchase.productId,
                httpCode = response.code(),
            )
            return ApiResult.Success(Unit)
        }
        // The error body can only be read once, so its text is kept for parsing and logging
        val errorResponse = response.extractErrorBody()?.string()
        // Only the first parsed error entry is used. If there is no error body, or parsing gives
        // nothing, errorDto stays null.
        val errorDto = errorResponse?.let { parseSubscribeErrorBody(it) }?.firstOrNull()
        inAppBillingEventLogger.logSubscribeInternal(
            source = action,
            isSuccess = false,
            productId = storePurchase.productId,
            httpCode = response.code(),
            errorMessage = errorResponse,
            internalErrorCode = errorDto?.code,
            internalErrorMessage = errorDto?.message,
        )
        // The failure message uses the backend's error text when there is one, and otherwise the
        // HTTP status message.
        return ApiResult.Error(BillingFailure.BackendError(errorDto?.message ?: response.message()))
    } catch (throwable: Throwable) {
        // This catch also covers failures from building the service, not just from the call
        // itself, so no HTTP code is logged.
        inAppBillingEventLogger.logSubscribeInternal(
            source = action,
            isSuccess = false,
            productId = storePurchase.productId,
            httpCode = null,
            errorMessage = throwable.message,
        )
        // The failure holds throwable.toString(), which adds the class name, while the log gets
        // only the message.
        return ApiResult.Error(BillingFailure.BackendError(throwable.toString()))
    }
}
