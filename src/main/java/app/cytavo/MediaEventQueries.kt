package app.cytavo

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface MediaEventQueries: Transacter {
  /**
   * Select all of the InterruptedMediaLogstashEvent table.
   */
  fun selectAll(): Query<InterruptedMediaLogstashEvent>

  fun <T : Any> selectAll(mapper: (
    id: String,
    eventType: String,
    description: String,
    type: String,
    isDrm: Int,
    isLive: Int,
    isVideo: Int,
    isAdPlaying: Int,
    appCode: String,
    adsContext: String,
    sessionId: String,
    manifestVersion: String?
  ) -> T): Query<T>

  /**
   * Delete all of the InterruptedMediaLogstashEvent table.
   */
  fun clear()

  /**
   * Update the isAdPlaying for the InterruptedMediaLogstashEvent where id matches the :id parameter.
   */
  fun updateAdPlaying(isAdPlaying: Int, id: String)

  /**
   * Update the manifest version for the InterruptedMediaLogstashEvent with :id
   */
  fun updateManifestVersion(manifestVersion: String?, id: String)

  /**
   * Insert a row into the InterruptedMediaLogstashEvent table.
   */
  fun insertFullEvent(
    id: String,
    eventType: String,
    description: String,
    type: String,
    isDrm: Int,
    isLive: Int,
    isVideo: Int,
    isAdPlaying: Int,
    appCode: String,
    adsContext: String,
    sessionId: String,
    manifestVersion: String?
  )

  /**
   * Delete from the InterruptedMediaLogstashEvent table.
   */
  fun deleteById(id: String)
}
