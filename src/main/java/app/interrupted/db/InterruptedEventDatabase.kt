/*
 * Defines the SQLDelight database that holds interrupted media events. Schema creates the table at
 * version 3 with every column, and migrate adds the columns introduced in versions 2 and 3 to
 * older databases. queries exposes the statement class, bound to the same driver.
 */
package app.interrupted.db

import com.squareup.sqldelight.db.SqlDriver
import app.interrupted.Database
import com.squareup.sqldelight.TransacterImpl

internal class InterruptedEventDatabase(
    driver: SqlDriver
) : TransacterImpl(driver), Database {

    object Schema : SqlDriver.Schema {
        override val version: Int
            get() = 3

        /**
         * The created table already has sessionId and manifestVersion, matching what both
         * migration steps add, so a new database and a migrated one end up with the same columns.
         */
        override fun create(driver: SqlDriver) = driver.execute(
            identifier = null,
            sql = """
            |CREATE TABLE InterruptedMediaLogstashEvent(
            |    id TEXT PRIMARY KEY,
            |    eventType TEXT NOT NULL,
            |    description TEXT NOT NULL,
            |    type TEXT NOT NULL,
            |    isDrm INTEGER NOT NULL,
            |    isLive INTEGER NOT NULL,
            |    isVideo INTEGER NOT NULL,
            |    isAdPlaying INTEGER NOT NULL,
            |    appCode TEXT NOT NULL,
            |    adsContext TEXT NOT NULL,
            |    sessionId TEXT NOT NULL,
            |    manifestVersion TEXT
            |)""".trimMargin(),
            parameters = 0,
            binders = null
        )

        override fun migrate(
            driver: SqlDriver,
            oldVersion: Int,
            newVersion: Int
        ) {
            // The steps are separate ifs, so one upgrade can run several of them. For example,
            // oldVersion 1 and newVersion 3 adds sessionId and then manifestVersion. The default
            // fills rows that already exist, so NOT NULL holds for them.
            if (oldVersion <= 1 && newVersion > 1)
            driver.execute(
                identifier = null,
                sql = "ALTER TABLE InterruptedMediaLogstashEvent ADD COLUMN sessionId TEXT DEFAULT \"\" NOT NULL",
                parameters = 0,
                binders = null
            )
            // Rows that already exist get NULL, which matches the nullable manifestVersion column.
            if (oldVersion <= 2 && newVersion > 2)
            driver.execute(
                identifier = null,
                sql = "ALTER TABLE InterruptedMediaLogstashEvent ADD COLUMN manifestVersion TEXT DEFAULT NULL",
                parameters = 0,
                binders = null
            )
        }
    }

    override val queries: InterruptedEventQueries = InterruptedEventQueries(this, driver)
}
