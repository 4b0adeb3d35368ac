package app.interrupted.db

import com.squareup.sqldelight.db.SqlDriver
import app.interrupted.Database
import kotlin.reflect.KClass

/**
 * Instantiates a new [Database] backed by the specified [driver].
 *
 * No database migrations are run by this function.
 */
public fun KClass<Database>.newDatabase(driver: SqlDriver): Database =
    InterruptedEventDatabase(driver)

/**
 * The [SqlDriver.Schema] instance which performs the creation and migration of a [Database].
 */
public fun KClass<Database>.schema(): SqlDriver.Schema = InterruptedEventDatabase.Schema
