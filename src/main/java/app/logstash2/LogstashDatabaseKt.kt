/*
 * Extensions on the InterruptedMediaDatabase class that return the Logstash schema and build a
 * LogstashDatabase over a driver.
 */
package app.logstash2

import com.squareup.sqldelight.db.SqlDriver
import app.cytavo.InterruptedMediaDatabase
import kotlin.reflect.KClass

internal val KClass<InterruptedMediaDatabase>.schema: SqlDriver.Schema
  get() {
    return LogstashDatabase.LogstashSchema
  }

internal fun KClass<InterruptedMediaDatabase>.newDatabase(driver: SqlDriver):
    InterruptedMediaDatabase {
  return LogstashDatabase(driver)
}
