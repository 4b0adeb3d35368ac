/*
 * Binds a SQLDelight driver to the LogstashEvent table: the database exposes one LogstashQueries
 * built on the same driver, and LogstashSchema creates the table at version 1. migrate runs no
 * statements.
 */
package app.logstash2

import com.squareup.sqldelight.db.SqlDriver
import app.cytavo.InterruptedMediaDatabase
import com.squareup.sqldelight.TransacterImpl

internal class LogstashDatabase constructor(
  driver: SqlDriver
) : TransacterImpl(driver), InterruptedMediaDatabase {
  public override val eventQueries: LogstashQueries = LogstashQueries(this, driver)

  public object LogstashSchema : SqlDriver.Schema {
    public override val version: Int
      get() = 1

    public override fun create(driver: SqlDriver): Unit {
      // Because id is an INTEGER PRIMARY KEY, SQLite assigns it when insertEvent leaves it out.
      driver.execute(null, """
          |CREATE TABLE LogstashEvent (
          |  id INTEGER PRIMARY KEY,
          |  event TEXT NOT NULL,
          |  created_at_in_millis INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
    }
  }
}
