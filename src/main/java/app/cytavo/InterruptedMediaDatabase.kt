/*
 * Declares a SQLDelight database that exposes event queries; its companion supplies the schema and
 * builds instances from a driver.
 */
package app.cytavo

import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.Transacter
import app.logstash2.newDatabase
import app.logstash2.schema

interface InterruptedMediaDatabase: Transacter {
  val eventQueries: EventQueries

  companion object {
    val schema: SqlDriver.Schema
      get() = InterruptedMediaDatabase::class.schema

    /**
     * Lets callers write InterruptedMediaDatabase(driver) as if calling a constructor.
     */
    operator fun invoke(driver: SqlDriver): InterruptedMediaDatabase = InterruptedMediaDatabase::class.newDatabase(driver)
  }
}
