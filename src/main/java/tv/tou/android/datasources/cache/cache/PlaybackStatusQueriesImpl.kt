/*
 * Stores and reads per-rcId playback progress rows in the PlaybackStatus SQLite table through a
 * SqlDriver. Each read method returns a lazy Query that binds its stored arguments when it runs.
 * Its mapper turns cursor columns 0 to 10 into a PlaybackStatus or into a type the caller chooses.
 * Each write runs one statement and then calls notifyQueries with all five listener lists, so
 * every query watching the table is told to re-run, whatever rows changed. Reads and writes share
 * the driver and the lists reached through database.playbackStatusQueries.
 */
package tv.tou.android.datasources.cache.cache

import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.`internal`.copyOnWriteList
import com.squareup.sqldelight.db.SqlCursor
import app.playback2.PlaybackStatus
import app.playback2.PlaybackStatusQueries

/**
 * Inheriting TransacterImpl supplies the notifyQueries used after each write. The database
 * parameter is used only to reach the listener lists of its playbackStatusQueries.
 */
internal class PlaybackStatusQueriesImpl(
  private val database: OttDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), PlaybackStatusQueries {
  /**
   * Each of these five lists is passed to the Query objects of one SELECT, and notifyQueries walks
   * the lists to tell those queries their data changed. A copy-on-write list can be changed while
   * a notification is iterating over it.
   */
  internal val getPlaybackStatusByEpisodeUrl: MutableList<Query<*>> = copyOnWriteList()

  internal val getPlaybackStatusByProgramKey: MutableList<Query<*>> = copyOnWriteList()

  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  internal val getSyncedPlaybackStatuses: MutableList<Query<*>> = copyOnWriteList()

  internal val getUnsyncedPlaybackStatus: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Removes the rows that match both rcId and episodeUrl. If no row matches, nothing is deleted,
   * but listeners are still notified.
   */
  override fun deletePlaybackStatus(rcId: String, episodeUrl: String) {
    driver.execute(491462977, """
    |DELETE FROM PlaybackStatus
    |    WHERE rcId = ? AND episodeUrl = ?
    """.trimMargin(), 2) {
      bindString(1, rcId)
      bindString(2, episodeUrl)
    }
    // All five lists are notified, not only those whose WHERE clause could match. So deleting one
    // episode also re-runs, for example, selectAll for every rcId. The lists are read through
    // database.playbackStatusQueries, so listeners registered on that instance are the ones told.
    notifyQueries(491462977, {
      database.playbackStatusQueries.getPlaybackStatusByProgramKey +
        database.playbackStatusQueries.selectAll +
        database.playbackStatusQueries.getUnsyncedPlaybackStatus +
        database.playbackStatusQueries.getPlaybackStatusByEpisodeUrl +
        database.playbackStatusQueries.getSyncedPlaybackStatuses
    })
  }

  /**
   * Deletes every row of one rcId and leaves the rows of other rcIds untouched.
   */
  override fun deleteAll(rcId: String) {
    driver.execute(497219277, """
    |DELETE FROM PlaybackStatus
    |    WHERE rcId = ?
    """.trimMargin(), 1) {
      bindString(1, rcId)
    }
    notifyQueries(497219277, {
      database.playbackStatusQueries.getPlaybackStatusByProgramKey +
        database.playbackStatusQueries.selectAll +
        database.playbackStatusQueries.getUnsyncedPlaybackStatus +
        database.playbackStatusQueries.getPlaybackStatusByEpisodeUrl +
        database.playbackStatusQueries.getSyncedPlaybackStatuses
    })
  }

  /**
   * Maps each row to a PlaybackStatus. Lambda parameters ending in an underscore keep them
   * distinct from the method's own rcId and episodeUrl.
   */
  override fun getPlaybackStatusByEpisodeUrl(rcId: String, episodeUrl: String): Query<PlaybackStatus> = getPlaybackStatusByEpisodeUrl(rcId, episodeUrl) { rcId_, episodeUrl_, programKey, seekInPercent, seekInSeconds, completionTimeInSeconds, streamCounterType, createdAt, isSyncedWithServer, numberOfUnsyncedSaves, minimalPercentage ->
    PlaybackStatus(
      rcId_,
      episodeUrl_,
      programKey,
      seekInPercent,
      seekInSeconds,
      completionTimeInSeconds,
      streamCounterType,
      createdAt,
      isSyncedWithServer,
      numberOfUnsyncedSaves,
      minimalPercentage
    )
  }

  /**
   * Lets callers map a row into any non-null type. Column indices follow the table's column order
   * because the SQL uses SELECT *. A NULL in any column makes the !! throw a NullPointerException.
   * Column 8 becomes true only for exactly 1, so a stored 0 or 2 both give false.
   */
  fun <T : Any> getPlaybackStatusByEpisodeUrl(
    rcId: String,
    episodeUrl: String,
    mapper: (
      rcId: String,
      episodeUrl: String,
      programKey: String,
      seekInPercent: Long,
      seekInSeconds: Long,
      completionTimeInSeconds: Long,
      streamCounterType: String,
      createdAt: String,
      isSyncedWithServer: Boolean,
      numberOfUnsyncedSaves: Long,
      minimalPercentage: Long,
    ) -> T,
  ): Query<T> = GetPlaybackStatusByEpisodeUrlQuery(rcId, episodeUrl) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9)!!,
      cursor.getLong(10)!!
    )
  }

  /**
   * Uses the same row mapping as the episode lookup but filters by programKey, so it may return
   * several rows.
   */
  override fun getPlaybackStatusByProgramKey(rcId: String, programKey: String): Query<PlaybackStatus> = getPlaybackStatusByProgramKey(rcId, programKey) { rcId_, episodeUrl, programKey_, seekInPercent, seekInSeconds, completionTimeInSeconds, streamCounterType, createdAt, isSyncedWithServer, numberOfUnsyncedSaves, minimalPercentage ->
    PlaybackStatus(
      rcId_,
      episodeUrl,
      programKey_,
      seekInPercent,
      seekInSeconds,
      completionTimeInSeconds,
      streamCounterType,
      createdAt,
      isSyncedWithServer,
      numberOfUnsyncedSaves,
      minimalPercentage
    )
  }

  /**
   * Mirrors the episode-URL mapper column for column. A change to the table's columns has to be
   * reflected in all five mappers.
   */
  fun <T : Any> getPlaybackStatusByProgramKey(
    rcId: String,
    programKey: String,
    mapper: (
      rcId: String,
      episodeUrl: String,
      programKey: String,
      seekInPercent: Long,
      seekInSeconds: Long,
      completionTimeInSeconds: Long,
      streamCounterType: String,
      createdAt: String,
      isSyncedWithServer: Boolean,
      numberOfUnsyncedSaves: Long,
      minimalPercentage: Long,
    ) -> T,
  ): Query<T> = GetPlaybackStatusByProgramKeyQuery(rcId, programKey) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9)!!,
      cursor.getLong(10)!!
    )
  }

  /**
   * This method is not declared with override, so callers typed as PlaybackStatusQueries cannot
   * reach it.
   */
  fun selectAll(rcId: String): Query<PlaybackStatus> = selectAll(rcId) { rcId_, episodeUrl, programKey, seekInPercent, seekInSeconds, completionTimeInSeconds, streamCounterType, createdAt, isSyncedWithServer, numberOfUnsyncedSaves, minimalPercentage ->
    PlaybackStatus(
      rcId_,
      episodeUrl,
      programKey,
      seekInPercent,
      seekInSeconds,
      completionTimeInSeconds,
      streamCounterType,
      createdAt,
      isSyncedWithServer,
      numberOfUnsyncedSaves,
      minimalPercentage
    )
  }

  /**
   * Returns every row of the given rcId in whatever order SQLite yields, since the SQL has no
   * ORDER BY.
   */
  fun <T : Any> selectAll(
    rcId: String,
    mapper: (
      rcId: String,
      episodeUrl: String,
      programKey: String,
      seekInPercent: Long,
      seekInSeconds: Long,
      completionTimeInSeconds: Long,
      streamCounterType: String,
      createdAt: String,
      isSyncedWithServer: Boolean,
      numberOfUnsyncedSaves: Long,
      minimalPercentage: Long,
    ) -> T,
  ): Query<T> = SelectAllQuery(rcId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9)!!,
      cursor.getLong(10)!!
    )
  }

  /**
   * Maps the rows of one rcId whose isSyncedWithServer column holds 0, meaning rows not yet marked
   * synced.
   */
  override fun getUnsyncedPlaybackStatus(rcId: String): Query<PlaybackStatus> = getUnsyncedPlaybackStatus(rcId) { rcId_, episodeUrl, programKey, seekInPercent, seekInSeconds, completionTimeInSeconds, streamCounterType, createdAt, isSyncedWithServer, numberOfUnsyncedSaves, minimalPercentage ->
    PlaybackStatus(
      rcId_,
      episodeUrl,
      programKey,
      seekInPercent,
      seekInSeconds,
      completionTimeInSeconds,
      streamCounterType,
      createdAt,
      isSyncedWithServer,
      numberOfUnsyncedSaves,
      minimalPercentage
    )
  }

  fun <T : Any> getUnsyncedPlaybackStatus(rcId: String, mapper: (
    rcId: String,
    episodeUrl: String,
    programKey: String,
    seekInPercent: Long,
    seekInSeconds: Long,
    completionTimeInSeconds: Long,
    streamCounterType: String,
    createdAt: String,
    isSyncedWithServer: Boolean,
    numberOfUnsyncedSaves: Long,
    minimalPercentage: Long,
  ) -> T): Query<T> = GetUnsyncedPlaybackStatusQuery(rcId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9)!!,
      cursor.getLong(10)!!
    )
  }

  /**
   * Returns only the rows of one program that are already marked synced. Together with the
   * unsynced query, it splits rows by whether column 8 is 1 or 0.
   */
  override fun getSyncedPlaybackStatuses(rcId: String, programKey: String): Query<PlaybackStatus> = getSyncedPlaybackStatuses(rcId, programKey) { rcId_, episodeUrl, programKey_, seekInPercent, seekInSeconds, completionTimeInSeconds, streamCounterType, createdAt, isSyncedWithServer, numberOfUnsyncedSaves, minimalPercentage ->
    PlaybackStatus(
      rcId_,
      episodeUrl,
      programKey_,
      seekInPercent,
      seekInSeconds,
      completionTimeInSeconds,
      streamCounterType,
      createdAt,
      isSyncedWithServer,
      numberOfUnsyncedSaves,
      minimalPercentage
    )
  }

  fun <T : Any> getSyncedPlaybackStatuses(
    rcId: String,
    programKey: String,
    mapper: (
      rcId: String,
      episodeUrl: String,
      programKey: String,
      seekInPercent: Long,
      seekInSeconds: Long,
      completionTimeInSeconds: Long,
      streamCounterType: String,
      createdAt: String,
      isSyncedWithServer: Boolean,
      numberOfUnsyncedSaves: Long,
      minimalPercentage: Long,
    ) -> T,
  ): Query<T> = GetSyncedPlaybackStatusesQuery(rcId, programKey) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getLong(8)!! == 1L,
      cursor.getLong(9)!!,
      cursor.getLong(10)!!
    )
  }

  /**
   * Writes the full row in one statement. With INSERT OR REPLACE, a row that conflicts with a
   * uniqueness constraint of the table is deleted and replaced, so every column takes the passed
   * value instead of being merged. For example, passing numberOfUnsyncedSaves 3 for a row holding
   * 5 leaves 3.
   */
  override fun insertOrUpdatePlaybackStatus(
    rcId: String,
    episodeUrl: String,
    programKey: String,
    seekInPercent: Long,
    seekInSeconds: Long,
    completionTimeInSeconds: Long,
    streamCounterType: String,
    createdAt: String,
    isSyncedWithServer: Boolean,
    numberOfUnsyncedSaves: Long,
    minimalPercentage: Long,
  ) {
    // The eleven placeholders bind in the listed column order, so bind index n must match the nth
    // column named here.
    driver.execute(1945063291, """
    |INSERT OR REPLACE INTO PlaybackStatus(
    |        rcId,
    |        episodeUrl,
    |        programKey,
    |        seekInPercent,
    |        seekInSeconds,
    |        completionTimeInSeconds,
    |        streamCounterType,
    |        createdAt,
    |        isSyncedWithServer,
    |        numberOfUnsyncedSaves,
    |        minimalPercentage
    |    )
    |    VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 11) {
      bindString(1, rcId)
      bindString(2, episodeUrl)
      bindString(3, programKey)
      bindLong(4, seekInPercent)
      bindLong(5, seekInSeconds)
      bindLong(6, completionTimeInSeconds)
      bindString(7, streamCounterType)
      bindString(8, createdAt)
      // The boolean column is stored as 0 or 1
      bindLong(9, if (isSyncedWithServer) 1L else 0L)
      bindLong(10, numberOfUnsyncedSaves)
      bindLong(11, minimalPercentage)
    }
    // Notifies after the write, so listeners that re-run their query see the new row.
    notifyQueries(1945063291, {
      database.playbackStatusQueries.getPlaybackStatusByProgramKey +
        database.playbackStatusQueries.selectAll +
        database.playbackStatusQueries.getUnsyncedPlaybackStatus +
        database.playbackStatusQueries.getPlaybackStatusByEpisodeUrl +
        database.playbackStatusQueries.getSyncedPlaybackStatuses
    })
  }

  /**
   * Marks rows synced without touching numberOfUnsyncedSaves; setNumberOfUnsyncedSavesToZero
   * resets that count separately. After this call, the row drops out of getUnsyncedPlaybackStatus
   * results and appears in getSyncedPlaybackStatuses for its programKey.
   */
  override fun setPlaybackStatusToSynced(rcId: String, episodeUrl: String) {
    driver.execute(-1640514629, """
    |UPDATE PlaybackStatus
    |    SET isSyncedWithServer = 1
    |    WHERE rcId = ? AND episodeUrl = ?
    """.trimMargin(), 2) {
      bindString(1, rcId)
      bindString(2, episodeUrl)
    }
    notifyQueries(-1640514629, {
      database.playbackStatusQueries.getPlaybackStatusByProgramKey +
        database.playbackStatusQueries.selectAll +
        database.playbackStatusQueries.getUnsyncedPlaybackStatus +
        database.playbackStatusQueries.getPlaybackStatusByEpisodeUrl +
        database.playbackStatusQueries.getSyncedPlaybackStatuses
    })
  }

  /**
   * Resets only the counter and leaves isSyncedWithServer unchanged, so an unsynced row stays
   * unsynced.
   */
  override fun setNumberOfUnsyncedSavesToZero(rcId: String, episodeUrl: String) {
    driver.execute(-629699507, """
    |UPDATE PlaybackStatus
    |    SET numberOfUnsyncedSaves = 0
    |    WHERE rcId = ? AND episodeUrl = ?
    """.trimMargin(), 2) {
      bindString(1, rcId)
      bindString(2, episodeUrl)
    }
    notifyQueries(-629699507, {
      database.playbackStatusQueries.getPlaybackStatusByProgramKey +
        database.playbackStatusQueries.selectAll +
        database.playbackStatusQueries.getUnsyncedPlaybackStatus +
        database.playbackStatusQueries.getPlaybackStatusByEpisodeUrl +
        database.playbackStatusQueries.getSyncedPlaybackStatuses
    })
  }

  /**
   * Keeps its arguments so that every re-execution after a notification binds the same rcId and
   * episodeUrl. Passing the getPlaybackStatusByEpisodeUrl list to Query ties this query to
   * notifications sent to that list.
   */
  private inner class GetPlaybackStatusByEpisodeUrlQuery<out T : Any>(
    public val rcId: String,
    public val episodeUrl: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getPlaybackStatusByEpisodeUrl, mapper) {
    /**
     * Runs the SELECT each time results are requested, and the mapper given at construction reads
     * the returned cursor.
     */
    override fun execute(): SqlCursor = driver.executeQuery(
      identifier = 481391877,
      sql = """
      |SELECT * FROM PlaybackStatus
      |    WHERE rcId = ? AND episodeUrl = ?
      """.trimMargin(),
      parameters = 2
    ) {
      bindString(1, rcId)
      bindString(2, episodeUrl)
    }

    /**
     * Label returned when the query object is printed.
     */
    override fun toString(): String = "PlaybackStatus.sq:getPlaybackStatusByEpisodeUrl"
  }

  private inner class GetPlaybackStatusByProgramKeyQuery<out T : Any>(
    public val rcId: String,
    public val programKey: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getPlaybackStatusByProgramKey, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(
      identifier = -1110035252,
      sql = """
      |SELECT * FROM PlaybackStatus
      |    WHERE rcId = ? AND programKey = ?
      """.trimMargin(),
      parameters = 2
    ) {
      bindString(1, rcId)
      bindString(2, programKey)
    }

    override fun toString(): String = "PlaybackStatus.sq:getPlaybackStatusByProgramKey"
  }

  /**
   * The literal 1 in this SQL matches the 1L written by insertOrUpdatePlaybackStatus and
   * setPlaybackStatusToSynced.
   */
  private inner class GetSyncedPlaybackStatusesQuery<out T : Any>(
    public val rcId: String,
    public val programKey: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getSyncedPlaybackStatuses, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(
      identifier = 2079480770,
      sql = """
      |SELECT * FROM PlaybackStatus
      |    WHERE rcId = ? AND programKey = ? AND isSyncedWithServer = 1
      """.trimMargin(),
      parameters = 2
    ) {
      bindString(1, rcId)
      bindString(2, programKey)
    }

    override fun toString(): String = "PlaybackStatus.sq:getSyncedPlaybackStatuses"
  }

  /**
   * Binds only rcId, because the filter on 0 is fixed in the SQL text.
   */
  private inner class GetUnsyncedPlaybackStatusQuery<out T : Any>(
    public val rcId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getUnsyncedPlaybackStatus, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(
      identifier = 406928621,
      sql = """
      |SELECT * FROM PlaybackStatus
      |    WHERE rcId = ? AND isSyncedWithServer = 0
      """.trimMargin(),
      parameters = 1
    ) {
      bindString(1, rcId)
    }

    override fun toString(): String = "PlaybackStatus.sq:getUnsyncedPlaybackStatus"
  }

  /**
   * Binds only rcId, so it returns rows of every episodeUrl and programKey for that rcId.
   */
  private inner class SelectAllQuery<out T : Any>(
    public val rcId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectAll, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(
      identifier = -860046884,
      sql = """
      |SELECT * FROM PlaybackStatus
      |    WHERE rcId = ?
      """.trimMargin(),
      parameters = 1
    ) {
      bindString(1, rcId)
    }

    override fun toString(): String = "PlaybackStatus.sq:selectAll"
  }
}
