package app.billing2

import app.rights.ErrorMessageSource
import billing.ErrorStatus
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult

/**
 * Maps a billing response code to a [ErrorStatus.ConnectionError].
 */
fun BillingResult.createConnectionError(errorNameProvider: ErrorMessageSource): ErrorStatus.ConnectionError {
    // The description is built once and shared by whichever branch matches.
    val description = buildErrorName(errorNameProvider)
    // Codes not listed here, such as SERVICE_DISCONNECTED, USER_CANCELED or OK, become
    // ConnectionUnknownError.
    return when (responseCode) {
        BillingResponseCode.SERVICE_TIMEOUT ->
            ErrorStatus.ConnectionError.ConnectionServiceTimeout(description)

        BillingResponseCode.SERVICE_UNAVAILABLE ->
            ErrorStatus.ConnectionError.ConnectionServiceUnavailable(description)

        BillingResponseCode.BILLING_UNAVAILABLE ->
            ErrorStatus.ConnectionError.ConnectionBillingUnavailable(description)

        BillingResponseCode.DEVELOPER_ERROR ->
            ErrorStatus.ConnectionError.ConnectionDeveloperError(description)

        BillingResponseCode.ERROR -> ErrorStatus.ConnectionError.ConnectionGenericError(description)
        else -> ErrorStatus.ConnectionError.ConnectionUnknownError(description)
    }
}

/**
 * Maps a purchase-related billing response code into a [ErrorStatus.PurchaseError]. The description
 * is a composition of the raw error code, the name from the error name provider and the debug message.
 */
fun BillingResult.createErrorStatus(errorNameProvider: ErrorMessageSource): ErrorStatus.PurchaseError {
    val description = buildErrorName(errorNameProvider)
    // Every code, including OK, yields some PurchaseError, and unlisted codes become
    // PurchaseUnknownError.
    return when (responseCode) {
        BillingResponseCode.SERVICE_TIMEOUT ->
            ErrorStatus.PurchaseError.PurchaseServiceTimeout(description)

        BillingResponseCode.FEATURE_NOT_SUPPORTED ->
            ErrorStatus.PurchaseError.PurchaseFeatureNotSupported(description)

        BillingResponseCode.SERVICE_DISCONNECTED ->
            ErrorStatus.PurchaseError.PurchaseServiceDisconnected(description)

        BillingResponseCode.USER_CANCELED ->
            ErrorStatus.PurchaseError.PurchaseUserCanceled(description)

        BillingResponseCode.SERVICE_UNAVAILABLE ->
            ErrorStatus.PurchaseError.PurchaseServiceUnavailable(description)

        BillingResponseCode.BILLING_UNAVAILABLE ->
            ErrorStatus.PurchaseError.PurchaseBillingUnavailable(description)

        BillingResponseCode.ITEM_UNAVAILABLE ->
            ErrorStatus.PurchaseError.PurchaseItemUnavailable(description)

        BillingResponseCode.DEVELOPER_ERROR ->
            ErrorStatus.PurchaseError.PurchaseDeveloperError(description)

        BillingResponseCode.ERROR -> ErrorStatus.PurchaseError.PurchaseGenericError(description)
        // ITEM_ALREADY_OWNED is mapped only for purchases. The other mappers send it to their
        // unknown error.
        BillingResponseCode.ITEM_ALREADY_OWNED ->
            ErrorStatus.PurchaseError.PurchaseItemAlreadyOwned(description)

        else -> ErrorStatus.PurchaseError.PurchaseUnknownError(description)
    }
}

/**
 * Maps a billing response code related to product retrieval to a [ErrorStatus.ProductError].
 */
fun BillingResult.createErrorType(errorNameProvider: ErrorMessageSource): ErrorStatus.ProductError {
    val description = buildErrorName(errorNameProvider)
    return when (responseCode) {
        BillingResponseCode.SERVICE_TIMEOUT ->
            ErrorStatus.ProductError.ProductServiceTimeout(description)

        BillingResponseCode.FEATURE_NOT_SUPPORTED ->
            ErrorStatus.ProductError.ProductFeatureNotSupported(description)

        BillingResponseCode.SERVICE_DISCONNECTED ->
            ErrorStatus.ProductError.ProductServiceDisconnected(description)

        BillingResponseCode.SERVICE_UNAVAILABLE ->
            ErrorStatus.ProductError.ProductServiceUnavailable(description)

        BillingResponseCode.BILLING_UNAVAILABLE ->
            ErrorStatus.ProductError.ProductBillingUnavailable(description)

        BillingResponseCode.ITEM_UNAVAILABLE ->
            ErrorStatus.ProductError.ProductItemUnavailable(description)

        BillingResponseCode.DEVELOPER_ERROR ->
            ErrorStatus.ProductError.ProductDeveloperError(description)

        BillingResponseCode.ERROR -> ErrorStatus.ProductError.ProductGenericError(description)
        else -> ErrorStatus.ProductError.ProductUnknownError(description)
    }
}

/**
 * Builds a human-readable error name by combining the raw status code, the name from the error
 * name provider and the debug message. Empty fragments are ignored.
 */
fun BillingResult.buildErrorName(errorNameProvider: ErrorMessageSource): String {
    val parts = listOf(
        responseCode.toString(),
        errorNameProvider.getErrorMessage(responseCode),
        debugMessage
    )

    // Null or empty fragments are dropped and the rest are joined with single spaces, so the
    // description always starts with the code. For example, code 3 with provider text "Billing
    // unavailable" and an empty debug message gives "3 Billing unavailable".
    return parts.filter { !it.isNullOrEmpty() }.joinToString(" ")
}

/**
 * Maps a billing response code to a [ErrorStatus.QueryError].
 */
fun BillingResult.createErrorKind(errorNameProvider: ErrorMessageSource): ErrorStatus.QueryError {
    val description = buildErrorName(errorNameProvider)
    // Unlike the product mapping, FEATURE_NOT_SUPPORTED and ITEM_UNAVAILABLE fall through to
    // QueryUnknownError here.
    return when (responseCode) {
        BillingResponseCode.SERVICE_TIMEOUT ->
            ErrorStatus.QueryError.QueryServiceTimeout(description)

        BillingResponseCode.SERVICE_DISCONNECTED ->
            ErrorStatus.QueryError.QueryServiceDisconnected(description)

        BillingResponseCode.SERVICE_UNAVAILABLE ->
            ErrorStatus.QueryError.QueryServiceUnavailable(description)

        BillingResponseCode.BILLING_UNAVAILABLE ->
            ErrorStatus.QueryError.QueryBillingUnavailable(description)

        BillingResponseCode.DEVELOPER_ERROR ->
            ErrorStatus.QueryError.QueryDeveloperError(description)

        BillingResponseCode.ERROR -> ErrorStatus.QueryError.QueryGenericError(description)
        else -> ErrorStatus.QueryError.QueryUnknownError(description)
    }
}
