/*
 * Holds one row of the InterruptedMediaLogstashEvent table, with the is-prefixed values held as
 * Int columns and a nullable manifest version.
 */
package app.cytavo

/**
 * The InterruptedMediaLogstashEvent table.
 */
data class InterruptedMediaLogstashEvent (
  val id: String,
  val eventType: String,
  val description: String,
  val type: String,
  val isDrm: Int,
  val isLive: Int,
  val isVideo: Int,
  val isAdPlaying: Int,
  val appCode: String,
  val adsContext: String,
  val sessionId: String,
  val manifestVersion: String?
) {
  /**
   * Prints each field on its own line; trimMargin strips the leading pipe margins.
   */
  override fun toString(): String = """
  |InterruptedMediaLogstashEvent [
  |  id: $id
  |  eventType: $eventType
  |  description: $description
  |  type: $type
  |  isDrm: $isDrm
  |  isLive: $isLive
  |  isVideo: $isVideo
  |  isAdPlaying: $isAdPlaying
  |  appCode: $appCode
  |  adsContext: $adsContext
  |  sessionId: $sessionId
  |  manifestVersion: $manifestVersion
  |]
  """.trimMargin()
}
