/*
 * Holds one row of app review counters and timestamps, with a multi-line toString.
 */
package tv.tou.android.appreview

data class AppReviewDatabaseObject (
    val id: Long,
    val emisode_view_count: Long,
    val last_show_dialog_try: Long,
    val app_review_prompt_view_count: Long
) {
  /**
   * trimMargin removes each line's leading whitespace and its | marker.
   */
  override fun toString(): String = """
  |AppReviewDatabaseObject [
  |  id: $id
  |  emisode_view_count: $emisode_view_count
  |  last_show_dialog_try: $last_show_dialog_try
  |  app_review_prompt_view_count: $app_review_prompt_view_count
  |]
  """.trimMargin()
}
