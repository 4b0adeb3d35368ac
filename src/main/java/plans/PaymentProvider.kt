/*
 * Maps known plan identifiers, kept separately for development and production, to a display name,
 * and resolves an identifier to the name of the entry holding it.
 */
package plans

enum class PaymentProvider(val displayName: String,
                           val devPlanId: String,
                           val prodPlanId: String) {
  GOOGLE_PLAY_MONTHLY("Google",
      "2c92c0f87a5b2949017a5d8b6cbf510d",
      "2c84e218e818a1e2443b0a7e9b1f9fbb"),
  VIP_WITHOUT_ADS("VIP sans pub",
      "2c92c0f971edb3110171f09a58b34381",
      "2c62f9f04ced89843996675fec4b8586"),
  VIP_WITH_ADS("VIP avec pub",
      "2c92c0f96ff08d05017015a4d356040d",
      "2c4374f4c0fdf1e3252168c70daf359e"),
  CREDIT_CARD_MONTHLY("Credit Card",
      "2c92c0f96d82c23a016d8e2c138e03cd",
      "2cf614dab3946f46b904c1b01838141c"),
  APPLE_APPSTORE_MONTHLY("APPLE",
      "2c92c0f96d82c23a016d8e35bc462e4a",
      "2ccc950bb65b728cf9a243ccc3ce4ffe"),
  TELUS_MONTHLY("Telus",
      "2c92c0f86d82b3ef016d8e35c03054bb",
      "2c1fcb4de92346fe887b381516089bcb"),
  KOODO("Koodo",
      "<unknown>",
      "8a128c888aacd6ce018aaddf53045163");

  companion object {
    fun findPlan(value: String?): String {
      // Checks entries in declaration order and returns the first whose dev or prod id equals the
      // value; a null or unmatched value yields the fixed fallback text instead.
      return PaymentProvider.values()
          .find { v -> (v.devPlanId == value) || (v.prodPlanId == value) }?.displayName
          ?: "aucun plan"
    }
  }
}
