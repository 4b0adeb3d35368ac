/*
 * Maps each billing failure subtype to an integer display code, with one extension per failure
 * family and a dispatcher on the base type. The families use contiguous ranges: service errors
 * 11800–11805, query errors 11806–11812, product errors 11813–11821 and purchase errors
 * 11822–11832. Together they fill 11800–11832 with no code used twice, so any new code must stay
 * distinct from these. The base-type function forwards to the matching family function and returns
 * -1 where no code exists.
 */
package app.common2

import billing.BillingFailure

fun BillingFailure.ServiceError.displayErrorCode(): Int {
  // The when has no else and is used as an Int expression, so it must name every subtype of the
  // family; adding a subtype stops compilation until it gets a code.
  return when (this) {
    is BillingFailure.ServiceError.ServiceUnknownError -> 11800
    is BillingFailure.ServiceError.ServiceTimeoutError -> 11801
    is BillingFailure.ServiceError.ServiceUnavailableError -> 11802
    is BillingFailure.ServiceError.ServiceBillingUnavailable -> 11803
    is BillingFailure.ServiceError.ServiceGenericError -> 11804
    is BillingFailure.ServiceError.ServiceDeveloperError -> 11805
  }
}

fun BillingFailure.ProductError.displayErrorCode(): Int {
  return when (this) {
    is BillingFailure.ProductError.ProductServiceUnavailable -> 11813
    is BillingFailure.ProductError.ProductServiceTimeout -> 11814
    is BillingFailure.ProductError.ProductServiceDisconnected -> 11815
    is BillingFailure.ProductError.ProductItemUnavailable -> 11816
    is BillingFailure.ProductError.ProductBillingUnavailable -> 11817
    is BillingFailure.ProductError.ProductGenericError -> 11818
    is BillingFailure.ProductError.ProductFeatureNotSupported -> 11819
    is BillingFailure.ProductError.ProductDeveloperError -> 11820
    is BillingFailure.ProductError.ProductUnknownError -> 11821
  }
}

/**
 * A missing purchase is the only query case without a code; it returns null, which the base-type
 * dispatcher turns into -1.
 */
fun BillingFailure.QueryError.displayErrorCode(): Int? {
  return when (this) {
    is BillingFailure.QueryError.QueryNoPurchaseFound -> null
    is BillingFailure.QueryError.QueryUnknownError -> 11806
    is BillingFailure.QueryError.QueryServiceTimeout -> 11807
    is BillingFailure.QueryError.QueryServiceDisconnected -> 11808
    is BillingFailure.QueryError.QueryServiceUnavailable -> 11809
    is BillingFailure.QueryError.QueryBillingUnavailable -> 11810
    is BillingFailure.QueryError.QueryGenericError -> 11811
    is BillingFailure.QueryError.QueryDeveloperError -> 11812
  }
}

fun BillingFailure.PurchaseError.displayErrorCode(): Int {
  return when (this) {
    is BillingFailure.PurchaseError.PurchaseUnknownError -> 11822
    is BillingFailure.PurchaseError.PurchaseServiceTimeout -> 11823
    is BillingFailure.PurchaseError.PurchaseServiceDisconnected -> 11824
    is BillingFailure.PurchaseError.PurchaseServiceUnavailable -> 11825
    is BillingFailure.PurchaseError.PurchaseBillingUnavailable -> 11826
    is BillingFailure.PurchaseError.PurchaseGenericError -> 11827
    is BillingFailure.PurchaseError.PurchaseItemAlreadyOwned -> 11828
    is BillingFailure.PurchaseError.PurchaseFeatureNotSupported -> 11829
    is BillingFailure.PurchaseError.PurchaseDeveloperError -> 11830
    is BillingFailure.PurchaseError.PurchaseUserCanceled -> 11831
    is BillingFailure.PurchaseError.PurchaseItemUnavailable -> 11832
  }
}

/**
 * Smart casts on this make each branch call the family overload rather than this function, so
 * nothing recurses. Any failure outside the four families, and a QueryNoPurchaseFound, both yield
 * -1.
 */
fun BillingFailure.displayErrorCode(): Int {
  return when (this) {
    is BillingFailure.ServiceError -> displayErrorCode()
    is BillingFailure.ProductError -> displayErrorCode()
    is BillingFailure.QueryError -> displayErrorCode() ?: -1
    is BillingFailure.PurchaseError -> displayErrorCode()
    else -> -1
  }
}
