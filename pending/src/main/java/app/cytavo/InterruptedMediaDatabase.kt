package app.cytavo

import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.Transacter

interface InterruptedMediaDatabase: Transacter {
  val eventQueries: EventQueries

  companion object {
    /**
     * Recomputed on every access, not cached.
     */
    val schema: SqlDriver.Schema
      get() = app.logstash2.schema(InterruptedMediaDatabase::class)

    /**
     * Lets callers write InterruptedMediaDatabase(driver).
     */
    operator fun invoke(driver: SqlDriver): InterruptedMediaDatabase = app.logstash2.newDatabase(InterruptedMediaDatabase::class, driver)
  }
}
