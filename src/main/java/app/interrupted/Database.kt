/*
 * Ties the database interface to SQLDelight's generated code: Schema and invoke forward to
 * schema() and newDatabase on Database::class, so callers create one with Database(driver).
 */
package app.interrupted

import app.cytavo.MediaEventQueries
import app.interrupted.db.newDatabase
import app.interrupted.db.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

/**
 * The database of unfinished player sessions (table InterruptedMediaLogstashEvent).
 */
interface Database : Transacter {
    val queries: MediaEventQueries

    companion object {
        val Schema: SqlDriver.Schema
            get() = Database::class.schema()

        operator fun invoke(driver: SqlDriver): Database = Database::class.newDatabase(driver)
    }
}
