/*
 * Runs SQL for the LogstashEvent table through the driver and keeps two lists of live queries.
 * Count and list reads register in countQueries and listQueries; after every insert or delete,
 * notifyQueries signals both lists, reached through database.eventQueries, so observers of either
 * read run again.
 */
package app.logstash2

import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import app.cytavo.EventQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl

internal class LogstashQueries(
  private val database: LogstashDatabase,
  private val driver: SqlDriver
) : TransacterImpl(driver), EventQueries {
  internal val listQueries: MutableList<Query<*>> = copyOnWriteList()

  internal val countQueries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Returns the number of rows as one Long; COUNT always yields a row, so the non-null assertion
   * holds.
   */
  public override fun selectCreatedAtMillis(): Query<Long> {
    return Query(-1963658367, countQueries, driver, "LogstashEvents.sq",
        "getEventsNumber", "SELECT COUNT(id) FROM LogstashEvent") { cursor ->
      cursor.getLong(0)!!
    }
  }

  public override fun <T : Any> selectEventsWith(
    mapper: Function2<String, Long, T>
  ): Query<T> {
    // Rows come oldest first; the mapper gets each event text with its timestamp.
    return Query(-2057274061, listQueries, driver, "LogstashEvents.sq",
        "getEventsListSorted", "SELECT event, created_at_in_millis FROM LogstashEvent ORDER BY created_at_in_millis ASC")
        { cursor ->
      mapper(
        cursor.getString(0)!!,
        cursor.getLong(1)!!
      )
    }
  }

  public override fun insertEvent(event: String, created_at_in_millis: Long): Unit {
    driver.execute(1394558762, """
    |INSERT INTO LogstashEvent(event, created_at_in_millis)
    |  VALUES (?, ?)
    """.trimMargin(), 2) {
      bindString(1, event)
      bindLong(2, created_at_in_millis)
    }
    notifyQueries(1394558762,
        {database.eventQueries.listQueries + database.eventQueries.countQueries })
  }

  public override fun deleteEventsBefore(created_at_in_millis: Long): Unit {
    // The bound is inclusive: passing 1000 removes rows at 1000 and earlier, while 1001 stays.
    driver.execute(326069800, "DELETE FROM LogstashEvent WHERE created_at_in_millis <= ?", 1) {
      bindLong(1, created_at_in_millis)
    }
    notifyQueries(326069800,
        {database.eventQueries.listQueries + database.eventQueries.countQueries })
  }
}
