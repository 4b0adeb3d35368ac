/*
 * Turns a BillingResult into one of four BillingFailure families (service, purchase, product,
 * query), and the caller picks the family by choosing the mapper. Each mapper first builds a
 * description with buildErrorName and then switches on responseCode. Any code a mapper does not
 * list falls into that family's unknown variant, so each mapper always returns a value. The
 * mappers share no state and can be called in any order. The same code can land differently per
 * family: USER_CANCELED, for example, is named only by the purchase mapper.
 */
package app.billing2

import app.rights.ErrorMessageSource
import billing.BillingFailure
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

/**
 * Maps a billing response code to a [BillingFailure.ServiceError].
 */
fun BillingResult.createConnectionError(errorNameProvider: ErrorMessageSource): BillingFailure.ServiceError {
    // The description is built before the switch, so the name provider is queried even when the
    // code ends up as ServiceUnknownError.
    val description = buildErrorName(errorNameProvider)
    // Codes not listed here, such as SERVICE_DISCONNECTED, USER_CANCELED or OK, become
    // ServiceUnknownError.
    return when (responseCode) {
        BillingResponseCode.SERVICE_TIMEOUT ->
            BillingFailure.ServiceError.ServiceTimeoutError(description)

        BillingResponseCode.SERVICE_UNAVAILABLE ->
            BillingFailure.ServiceError.ServiceUnavailableError(description)

        BillingResponseCode.BILLING_UNAVAILABLE ->
            BillingFailure.ServiceError.ServiceBillingUnavailable(description)

        BillingResponseCode.DEVELOPER_ERROR ->
            BillingFailure.ServiceError.ServiceDeveloperError(description)

        BillingResponseCode.ERROR -> BillingFailure.ServiceError.ServiceGenericError(description)
        else -> BillingFailure.ServiceError.ServiceUnknownError(description)
    }
}

/**
 * Maps a purchase-related billing response code into a [BillingFailure.PurchaseError]. The description
 * is a composition of the raw error code, the name from the error name provider and the debug message.
 */
fun BillingResult.createErrorStatus(errorNameProvider: ErrorMessageSource): BillingFailure.PurchaseError {
    // Every branch gets the same text. For example, code 6 with a provider name "Error" and debug
    // message "x" gives "6 Error x".
    val description = buildErrorName(errorNameProvider)
    // This is the widest mapping. It alone gives USER_CANCELED and ITEM_ALREADY_OWNED their own
    // variants, so a cancel or an owned item can be told apart from a real failure.
    return when (responseCode) {
        BillingResponseCode.SERVICE_TIMEOUT ->
            BillingFailure.PurchaseError.PurchaseServiceTimeout(description)

        BillingResponseCode.FEATURE_NOT_SUPPORTED ->
            BillingFailure.PurchaseError.PurchaseFeatureNotSupported(description)

        BillingResponseCode.SERVICE_DISCONNECTED ->
            BillingFailure.PurchaseError.PurchaseServiceDisconnected(description)

        BillingResponseCode.USER_CANCELED ->
            BillingFailure.PurchaseError.PurchaseUserCanceled(description)

        BillingResponseCode.SERVICE_UNAVAILABLE ->
            BillingFailure.PurchaseError.PurchaseServiceUnavailable(description)

        BillingResponseCode.BILLING_UNAVAILABLE ->
            BillingFailure.PurchaseError.PurchaseBillingUnavailable(description)

        BillingResponseCode.ITEM_UNAVAILABLE ->
            BillingFailure.PurchaseError.PurchaseItemUnavailable(description)

        BillingResponseCode.DEVELOPER_ERROR ->
            BillingFailure.PurchaseError.PurchaseDeveloperError(description)

        BillingResponseCode.ERROR -> BillingFailure.PurchaseError.PurchaseGenericError(description)
        // It sits after ERROR, but the order of distinct constant branches in this when does not
        // change the outcome.
        BillingResponseCode.ITEM_ALREADY_OWNED ->
            BillingFailure.PurchaseError.PurchaseItemAlreadyOwned(description)

        else -> BillingFailure.PurchaseError.PurchaseUnknownError(description)
    }
}

/**
 * Maps a billing response code related to product retrieval to a [BillingFailure.ProductError].
 */
fun BillingResult.createErrorType(errorNameProvider: ErrorMessageSource): BillingFailure.ProductError {
    // Product retrieval uses the purchase mapping without USER_CANCELED and ITEM_ALREADY_OWNED,
    // which here become ProductUnknownError.
    val description = buildErrorName(errorNameProvider)
    return when (responseCode) {
        BillingResponseCode.SERVICE_TIMEOUT ->
            BillingFailure.ProductError.ProductServiceTimeout(description)

        BillingResponseCode.FEATURE_NOT_SUPPORTED ->
            BillingFailure.ProductError.ProductFeatureNotSupported(description)

        BillingResponseCode.SERVICE_DISCONNECTED ->
            BillingFailure.ProductError.ProductServiceDisconnected(description)

        BillingResponseCode.SERVICE_UNAVAILABLE ->
            BillingFailure.ProductError.ProductServiceUnavailable(description)

        BillingResponseCode.BILLING_UNAVAILABLE ->
            BillingFailure.ProductError.ProductBillingUnavailable(description)

        BillingResponseCode.ITEM_UNAVAILABLE ->
            BillingFailure.ProductError.ProductItemUnavailable(description)

        BillingResponseCode.DEVELOPER_ERROR ->
            BillingFailure.ProductError.ProductDeveloperError(description)

        BillingResponseCode.ERROR -> BillingFailure.ProductError.ProductGenericError(description)
        else -> BillingFailure.ProductError.ProductUnknownError(description)
    }
}

/**
 * Builds a human-readable error name by combining the raw status code, the name from the error
 * name provider and the debug message. Empty fragments are ignored.
 */
fun BillingResult.buildErrorName(errorNameProvider: ErrorMessageSource): String {
    // The list order sets the text order: code, then provider name, then debug message. The code
    // string comes from an Int and is never empty, so the joined result always holds at least the
    // code.
    val parts = listOf(
        responseCode.toString(),
        errorNameProvider.getErrorMessage(responseCode),
        debugMessage
    )

    // Null or empty parts are dropped before joining, so they leave no extra space. For example,
    // code 3 with a null name and debug message "x" gives "3 x".
    return parts.filter { !it.isNullOrEmpty() }.joinToString(" ")
}

/**
 * Maps a billing response code to a [BillingFailure.QueryError].
 */
fun BillingResult.createErrorKind(errorNameProvider: ErrorMessageSource): BillingFailure.QueryError {
    // Query errors have no case for FEATURE_NOT_SUPPORTED, USER_CANCELED, ITEM_UNAVAILABLE or
    // ITEM_ALREADY_OWNED, so these become QueryUnknownError.
    val description = buildErrorName(errorNameProvider)
    return when (responseCode) {
        BillingResponseCode.SERVICE_TIMEOUT ->
            BillingFailure.QueryError.QueryServiceTimeout(description)

        BillingResponseCode.SERVICE_DISCONNECTED ->
            BillingFailure.QueryError.QueryServiceDisconnected(description)

        BillingResponseCode.SERVICE_UNAVAILABLE ->
            BillingFailure.QueryError.QueryServiceUnavailable(description)

        BillingResponseCode.BILLING_UNAVAILABLE ->
            BillingFailure.QueryError.QueryBillingUnavailable(description)

        BillingResponseCode.DEVELOPER_ERROR ->
            BillingFailure.QueryError.QueryDeveloperError(description)

        BillingResponseCode.ERROR -> BillingFailure.QueryError.QueryGenericError(description)
        else -> BillingFailure.QueryError.QueryUnknownError(description)
    }
}
