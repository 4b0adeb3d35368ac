package app.cytavo

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface EventQueries: Transacter {
  fun selectCreatedAtMillis(): Query<Long>

  /**
   * The mapper gets each row's event text and its creation time in milliseconds, and its result
   * type is the query's.
   */
  fun <T : Any> selectEventsWith(mapper: (event: String, created_at_in_millis: Long) -> T): Query<T>

  /**
   * Insert a row into the Event table.
   */
  fun insertEvent(event: String, created_at_in_millis: Long)

  /**
   * Delete from the Event table.
   */
  fun deleteEventsBefore(created_at_in_millis: Long)
}
