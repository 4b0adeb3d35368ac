package app.logstash2

import app.cytavo.InterruptedMediaDatabase
import app.sql.driver.SqlDriver
import kotlin.reflect.KClass

/**
 * Every InterruptedMediaDatabase built here uses the Logstash schema, whatever the driver.
 */
internal val KClass<InterruptedMediaDatabase>.schema: SqlDriver.SqlSchema
  get() {
    return LogstashDatabase.LogstashSchema
  }

internal fun KClass<InterruptedMediaDatabase>.newDatabase(driver: SqlDriver):
    InterruptedMediaDatabase {
  return LogstashDatabase(driver)
}
