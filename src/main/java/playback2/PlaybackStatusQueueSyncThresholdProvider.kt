/*
 * Declares a suspending source for an integer playback status queue sync threshold.
 */
package playback2

interface PlaybackStatusQueueSyncThresholdProvider {

    suspend fun getPlaybackStatusQueueSyncThreshold(): Int
}
