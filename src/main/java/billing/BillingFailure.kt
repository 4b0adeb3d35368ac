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
         * Each group declares its own classes with shared names, so ServiceError.ServiceTimeout
         * and PurchaseError.ServiceTimeout are distinct types. A when branch must name the parent,
         * and "is ServiceError" matches all six classes here.
         */
        data class ServiceTimeout(override val debugMessage: String = "") : ServiceError(debugMessage)
        data class Error(override val debugMessage: String = "") : ServiceError(debugMessage)
        data class ServiceUnavailable(override val debugMessage: String = "") : ServiceError(debugMessage)
        data class BillingUnavailable(override val debugMessage: String = "") : ServiceError(debugMessage)
        data class DeveloperError(override val debugMessage: String = "") : ServiceError(debugMessage)
        /**
         * Inside this sealed class, a bare UnknownError means this nested class, not the top-level
         * BillingFailure.UnknownError object.
         */
        data class UnknownError(override val debugMessage: String = "") : ServiceError(debugMessage)
    }

    /**
     * Some generic error on the purchase side
     */
    sealed class PurchaseError(override val debugMessage: String) : BillingFailure(debugMessage) {
        /**
         * Data class equality includes debugMessage, so UserCanceled("a") != UserCanceled("b").
         * Match failures with "is", not "==".
         */
        data class ServiceTimeout(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class ServiceUnavailable(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class ItemUnavailable(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class ServiceDisconnected(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class Error(override val debugMessage: String = "") : PurchaseError(debugMessage)
        /**
         * ItemAlreadyOwned and UserCanceled exist only under PurchaseError. ProductError has the
         * same cases without these two.
         */
        data class ItemAlreadyOwned(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class UserCanceled(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class FeatureNotSupported(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class DeveloperError(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class BillingUnavailable(override val debugMessage: String = "") : PurchaseError(debugMessage)
        data class UnknownError(override val debugMessage: String = "") : PurchaseError(debugMessage)
    }

    /**
     * Some generic error on the query side
     */
    sealed class QueryError(override val debugMessage: String) : BillingFailure(debugMessage) {
        /**
         * NoPurchaseFound exists only under QueryError. It is separate from the top-level
         * EmptyError object.
         */
        data class ServiceTimeout(override val debugMessage: String = "") : QueryError(debugMessage)
        data class ServiceUnavailable(override val debugMessage: String = "") : QueryError(debugMessage)
        data class ServiceDisconnected(override val debugMessage: String = "") : QueryError(debugMessage)
        data class Error(override val debugMessage: String = "") : QueryError(debugMessage)
        data class NoPurchaseFound(override val debugMessage: String = "") : QueryError(debugMessage)
        data class BillingUnavailable(override val debugMessage: String = "") : QueryError(debugMessage)
        data class DeveloperError(override val debugMessage: String = "") : QueryError(debugMessage)
        data class UnknownError(override val debugMessage: String = "") : QueryError(debugMessage)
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
        data class ServiceTimeout(override val debugMessage: String = "") : ProductError(debugMessage)
        data class ServiceUnavailable(override val debugMessage: String = "") : ProductError(debugMessage)
        data class ItemUnavailable(override val debugMessage: String = "") : ProductError(debugMessage)
        data class ServiceDisconnected(override val debugMessage: String = "") : ProductError(debugMessage)
        data class Error(override val debugMessage: String = "") : ProductError(debugMessage)
        data class FeatureNotSupported(override val debugMessage: String = "") : ProductError(debugMessage)
        data class DeveloperError(override val debugMessage: String = "") : ProductError(debugMessage)
        data class BillingUnavailable(override val debugMessage: String = "") : ProductError(debugMessage)
        data class UnknownError(override val debugMessage: String = "") : ProductError(debugMessage)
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
