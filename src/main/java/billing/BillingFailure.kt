package billing

/**
 * A class that represent all possible error states that Billing module can emit.
 *
 * [debugMessage] carries a technical message intended for debugging and logging.
 */
sealed class BillingFailure(open val debugMessage: String = "") {

    /**
     * No error
     */
    object NoError : BillingFailure()

    /**
     * An error reported by the backend
     */
    data class BackendError(override val debugMessage: String = "") : BillingFailure(debugMessage)

    /**
     * Some generic error on the service side
     */
    sealed class ServiceError(override val debugMessage: String) : BillingFailure(debugMessage) {
        /**
         * "is ServiceError" matches all six classes here.
         */
        data class ServiceTimeoutError(override val debugMessage: String = "") : ServiceError(debugMessage)
        data class ServiceGenericError(override val debugMessage: String = "") : ServiceError(debugMessage)
        data class ServiceUnavailableError(override val debugMessage: String = "") : ServiceError(debugMessage)
        data class ServiceBillingUnavailable(override val debugMessage: String = "") : ServiceError(debugMessage)
        data class ServiceDeveloperError(override val debugMessage: String = "") : ServiceError(debugMessage)
        data class ServiceUnknownError(override val debugMessage: String = "") : ServiceError(debugMessage)
    }

    /**
     * Some generic error on the purchase side
     */
    sealed class PurchaseError(override val debugMessage: String) : BillingFailure(debugMessage) {
        /**
         * Data class equality includes debugMessage, so PurchaseUserCanceled("a") != PurchaseUserCanceled("b").
         * Match failures with "is", not "==".
         */
        data class PurchaseServiceTimeout(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class PurchaseServiceUnavailable(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class PurchaseItemUnavailable(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class PurchaseServiceDisconnected(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class PurchaseGenericError(override val debugMessage: String = "") : PurchaseError(debugMessage)
        /**
         * PurchaseItemAlreadyOwned and PurchaseUserCanceled exist only under PurchaseError. ProductError has the
         * same cases without these two.
         */
        data class PurchaseItemAlreadyOwned(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class PurchaseUserCanceled(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class PurchaseFeatureNotSupported(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class PurchaseDeveloperError(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class PurchaseBillingUnavailable(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class PurchaseUnknownError(override val debugMessage: String = "") : PurchaseError(debugMessage)
    }

    /**
     * Some generic error on the query side
     */
    sealed class QueryError(override val debugMessage: String) : BillingFailure(debugMessage) {
        /**
         * QueryNoPurchaseFound exists only under QueryError. It is separate from the top-level
         * EmptyError object.
         */
        data class QueryServiceTimeout(override val debugMessage: String = "") : QueryError(debugMessage)
        data class QueryServiceUnavailable(override val debugMessage: String = "") : QueryError(debugMessage)
        data class QueryServiceDisconnected(override val debugMessage: String = "") : QueryError(debugMessage)
        data class QueryGenericError(override val debugMessage: String = "") : QueryError(debugMessage)
        data class QueryNoPurchaseFound(override val debugMessage: String = "") : QueryError(debugMessage)
        data class QueryBillingUnavailable(override val debugMessage: String = "") : QueryError(debugMessage)
        data class QueryDeveloperError(override val debugMessage: String = "") : QueryError(debugMessage)
        data class QueryUnknownError(override val debugMessage: String = "") : QueryError(debugMessage)
    }

    /**
     * An empty result
     */
    object EmptyError : BillingFailure()

    /**
     * Some generic error on the product side
     */
    sealed class ProductError(override val debugMessage: String) : BillingFailure(debugMessage) {
        /**
         * The empty-string default keeps debugMessage non-null when no message is given. It also
         * shows up in the generated toString.
         */
        data class ProductServiceTimeout(override val debugMessage: String = "") : ProductError(debugMessage)
        data class ProductServiceUnavailable(override val debugMessage: String = "") : ProductError(debugMessage)
        data class ProductItemUnavailable(override val debugMessage: String = "") : ProductError(debugMessage)
        data class ProductServiceDisconnected(override val debugMessage: String = "") : ProductError(debugMessage)
        data class ProductGenericError(override val debugMessage: String = "") : ProductError(debugMessage)
        data class ProductFeatureNotSupported(override val debugMessage: String = "") : ProductError(debugMessage)
        data class ProductDeveloperError(override val debugMessage: String = "") : ProductError(debugMessage)
        data class ProductBillingUnavailable(override val debugMessage: String = "") : ProductError(debugMessage)
        data class ProductUnknownError(override val debugMessage: String = "") : ProductError(debugMessage)
    }

    /**
     * The user's info could not be fetched
     */
    data class UserInfoCouldNotBeFetched(override val debugMessage: String) : BillingFailure()

    /**
     * Idle state
     */
    object IdleError : BillingFailure()

    /**
     * When there is a failure which is not part of the list
     */
    object OtherError : BillingFailure()

    /**
     * Some unknown error
     */
    object UnknownError : BillingFailure()
}
