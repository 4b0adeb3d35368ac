/*
 * Holds one stored playback record: the episode, program key, seek position in percent and
 * seconds, completion time, counter type, creation time, sync flag, the number of saves still
 * unsynced and a minimal percentage.
 */
package app.playback2

data class PlaybackStatus(
    private val rcId: String,
    val episodeUrl: String,
    private val programKey: String,
    val seekInPercent: Long,
    val seekInSeconds: Long,
    val completionTimeInSeconds: Long,
    val streamCounterType: String,
    val createdAt: String,
    val isSyncedWithServer: Boolean,
    val numberOfUnsyncedSaves: Long,
    val minimalPercentage: Long,
) {
    /**
     * Prints every field, the private ones included, one per line; trimMargin strips everything up
     * to and including each leading bar.
     */
    override fun toString(): String = """
  |PlaybackStatus [
  |  rcId: $rcId
  |  episodeUrl: $episodeUrl
  |  programKey: $programKey
  |  seekInPercent: $seekInPercent
  |  seekInSeconds: $seekInSeconds
  |  completionTimeInSeconds: $completionTimeInSeconds
  |  streamCounterType: $streamCounterType
  |  createdAt: $createdAt
  |  isSyncedWithServer: $isSyncedWithServer
  |  numberOfUnsyncedSaves: $numberOfUnsyncedSaves
  |  minimalPercentage: $minimalPercentage
  |]
  """.trimMargin()
}
