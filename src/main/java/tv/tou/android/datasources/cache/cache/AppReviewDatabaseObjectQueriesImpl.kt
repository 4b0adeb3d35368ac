/*
 * Reads and writes a single-row table of app-review counters through a SqlDriver. getObject builds
 * a Query that maps the columns of the first row, either with a caller-supplied mapper or into an
 * AppReviewDatabaseObject. updateObject replaces that row and then notifies the Query objects
 * listed in the getObject field, so open queries re-run after each write.
 */
package tv.tou.android.datasources.cache.cache

import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.internal.copyOnWriteList
import tv.tou.android.appreview.AppReviewDatabaseObject
import tv.tou.android.appreview.AppReviewDatabaseObjectQueries

internal class AppReviewDatabaseObjectQueriesImpl(
  private val database: OttDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), AppReviewDatabaseObjectQueries {
  /**
   * Holds the live Query objects created by getObject, and updateObject hands this list to
   * notifyQueries after writing.
   */
  internal val getObject: MutableList<Query<*>> = copyOnWriteList()

  override fun <T : Any> getObject(mapper: (
    id: Long,
    emisode_view_count: Long,
    last_show_dialog_try: Long,
    app_review_prompt_view_count: Long
  ) -> T): Query<T> = Query(-358398476, getObject, driver, "AppReviewDatabaseObject.sq",
      "getObject", """
  |SELECT *
  |    FROM AppReviewDatabaseObject
  |    LIMIT 1
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!
    )
  }

  override fun getObject(): Query<AppReviewDatabaseObject> = getObject { id, emisode_view_count,
      last_show_dialog_try, app_review_prompt_view_count ->
    AppReviewDatabaseObject(
      id,
      emisode_view_count,
      last_show_dialog_try,
      app_review_prompt_view_count
    )
  }

  /**
   * REPLACE inserts row 1 when it is missing and overwrites it otherwise, so calling with (5, t,
   * 2) and then (6, t, 2) leaves one row holding 6.
   */
  override fun updateObject(
    emisode_view_count: Long,
    last_show_dialog_try: Long,
    app_review_prompt_view_count: Long
  ) {
    // The row id is fixed to 1, so the table only ever holds a single row.
    driver.execute(667369801, """
        |REPLACE INTO AppReviewDatabaseObject(id, emisode_view_count, last_show_dialog_try, app_review_prompt_view_count)
        |    VALUES (1, ?, ?, ?)
        """.trimMargin(), 3) {
          // Indexes 1 to 3 match the three placeholders in order, and the id is not bound because
          // the SQL text supplies it.
          bindLong(1, emisode_view_count)
          bindLong(2, last_show_dialog_try)
          bindLong(3, app_review_prompt_view_count)
        }
    // Runs only after the write, so the notified queries read the new row.
    notifyQueries(667369801) { database.appReviewDatabaseObjectQueries.getObject }
  }
}
