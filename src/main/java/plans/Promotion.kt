/*
 * Lists promotions, each with a plan code plus dev and prod plan identifiers, and looks up a code
 * by identifier.
 */
package plans

enum class Promotion(val planCode: String, val devPlanId: String, val prodPlanId: String) {
  ONE_MONTH_FREE("free1m",
      "2c92c0f96d82c23e016d8e3a631d2839",
      "2cd93f1cfc5bec5174389044691b1fab"),
  /**
   * The backslash escapes the dollar sign so the code holds a literal $ rather than a string
   * template.
   */
  THREE_MONTH_THREE_DOLLARS_REBATE("3\$off3m",
      "2c92c0f96d82c23b016d8e3c435a0ee4",
      "2cd1098c953e6b583af8a7b1680b9842"),
  TWELVE_MONTH_TWENTY_PERCENT_REBATE("20%off12m",
      "2c92c0f96daab166016dacfe586e4547",
      "2c99932d4e987d92404fad94f551cb8b"),
  SIX_MONTH_THREE_DOLLARS_REBATE("3\$off6m",
      "2c92c0f86d82b3ec016d8e3de6cf2d9d",
      "2ca0f31b46695849a26044cc92ded11d"),
  SIX_MONTH_FIFTY_PERCENT_REBATE("50%off6m",
      "2c92c0f8732df33d01734e61f21a2be9",
      "2c5a8371626187fe8ce10ff74e3c6f5a");

  companion object {
    // Matches either the dev or the prod plan id and returns the plan code, or "" if none matches
    fun findIdByValue(value: String?): String {
      // A null value never equals any id, so it falls through to the default.
      return Promotion.values().find { v -> (v.devPlanId == value) || (v.prodPlanId == value) }?.planCode
        ?: ""
    }
  }
}
