/*
 * Ties a SqlDriver to the query classes and defines the schema that creates and upgrades the
 * tables. OttDatabaseImpl builds one AppReviewDatabaseObjectQueriesImpl and one
 * PlaybackStatusQueriesImpl, and passes each of them the same driver and itself. Schema reports
 * version 3. Its create method builds both tables for a new database, and migrate runs each step
 * whose version range the upgrade crosses.
 */
package tv.tou.android.datasources.cache.cache

import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.TransacterImpl
import tv.tou.android.datasources.cache.OttDatabase

internal class OttDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), OttDatabase {
  override val appReviewDatabaseObjectQueries: AppReviewDatabaseObjectQueriesImpl =
      AppReviewDatabaseObjectQueriesImpl(this, driver)

  override val playbackStatusQueries: PlaybackStatusQueriesImpl = PlaybackStatusQueriesImpl(this,
      driver)

  /**
   * Passed to the driver, which calls create for a new database and migrate when the stored
   * version differs from version.
   */
  public object Schema : SqlDriver.Schema {
    // Must be raised together with any new step added to migrate, and no step here goes past
    // version 3.
    public override val version: Int
      get() = 3

    public override fun create(driver: SqlDriver) {
      driver.execute(null, """
          |CREATE TABLE AppReviewDatabaseObject (
          |    id INTEGER PRIMARY KEY,
          |    emisode_view_count INTEGER NOT NULL DEFAULT 0,
          |    last_show_dialog_try INTEGER NOT NULL DEFAULT 0,
          |    app_review_prompt_view_count INTEGER NOT NULL DEFAULT 0
          |)
          """.trimMargin(), 0)
      // The composite key (rcId, episodeUrl) allows only one row for each pair.
      driver.execute(null, """
          |CREATE TABLE PlaybackStatus (
          |    rcId TEXT NOT NULL,
          |    episodeUrl TEXT NOT NULL,
          |    programKey TEXT NOT NULL,
          |    seekInPercent INTEGER NOT NULL,
          |    seekInSeconds INTEGER NOT NULL,
          |    completionTimeInSeconds INTEGER NOT NULL,
          |    streamCounterType TEXT NOT NULL,
          |    createdAt TEXT NOT NULL,
          |    isSyncedWithServer INTEGER DEFAULT 0 NOT NULL,
          |    numberOfUnsyncedSaves INTEGER NOT NULL,
          |    minimalPercentage INTEGER DEFAULT 0 NOT NULL,
          |    PRIMARY KEY(rcId, episodeUrl)
          |)
          """.trimMargin(), 0)
    }

    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
      // The steps are separate if blocks, not else-if, so an upgrade from 1 to 3 runs both:
      // PlaybackStatus replaces MediaPlaybackStatus, and then the new column is added.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, "DROP TABLE IF EXISTS MediaPlaybackStatus", 0)
        // IF NOT EXISTS keeps this step from failing when the table already exists, and the
        // definition matches the one in create.
        driver.execute(null, """CREATE TABLE IF NOT EXISTS PlaybackStatus (
            |    rcId TEXT NOT NULL,
            |    episodeUrl TEXT NOT NULL,
            |    programKey TEXT NOT NULL,
            |    seekInPercent INTEGER NOT NULL,
            |    seekInSeconds INTEGER NOT NULL,
            |    completionTimeInSeconds INTEGER NOT NULL,
            |    streamCounterType TEXT NOT NULL,
            |    createdAt TEXT NOT NULL,
            |    isSyncedWithServer INTEGER DEFAULT 0 NOT NULL,
            |    numberOfUnsyncedSaves INTEGER NOT NULL,
            |    minimalPercentage INTEGER DEFAULT 0 NOT NULL,
            |    PRIMARY KEY(rcId, episodeUrl)
            |)""".trimMargin(), 0)
      }
      if (oldVersion <= 2 && newVersion > 2) {
        // DEFAULT 0 gives existing rows a value for the NOT NULL column, and an upgrade from 2 to
        // 3 runs only this step.
        driver.execute(null,
                "ALTER TABLE AppReviewDatabaseObject ADD COLUMN app_review_prompt_view_count INTEGER NOT NULL DEFAULT 0", 0)
      }
    }
  }
}
