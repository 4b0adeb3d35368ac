/*
 * Declares the SQLDelight queries for the app review row: reading it and updating its three
 * counters.
 */
package tv.tou.android.appreview

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface AppReviewDatabaseObjectQueries : Transacter {
  fun getObject(): Query<AppReviewDatabaseObject>

  /**
   * The mapper receives the columns in table order, and its result becomes each row of the query.
   */
  fun <R : Any> getObject(mapper: (
    id: Long,
    emisode_view_count: Long,
    last_show_dialog_try: Long,
    app_review_prompt_view_count: Long
  ) -> R): Query<R>

  fun updateObject(
    emisode_view_count: Long,
    last_show_dialog_try: Long,
    app_review_prompt_view_count: Long
  )
}
