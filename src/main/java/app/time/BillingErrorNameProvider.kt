package app.time

import app.rights.ErrorMessageSource

/**
 * Names billing response codes; codes not in the map, including 0, give an empty name.
 */
class BillingErrorNameProvider : ErrorMessageSource {
  override val errorMessages: Map<Int, String>
    get() = codeNames

  private val codeNames = mapOf(
    -3 to "SERVICE_TIMEOUT",
    -2 to "FEATURE_NOT_SUPPORTED",
    -1 to "SERVICE_DISCONNECTED",
    1 to "USER_CANCELED",
    2 to "SERVICE_UNAVAILABLE",
    3 to "BILLING_UNAVAILABLE",
    4 to "ITEM_UNAVAILABLE",
    5 to "DEVELOPER_ERROR",
    6 to "ERROR",
    7 to "ITEM_ALREADY_OWNED",
    8 to "ITEM_NOT_OWNED"
  )

  override fun getErrorMessage(code: Int) = errorMessages[code].orEmpty()
}
