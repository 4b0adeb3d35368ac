/*
 * Wraps an event count in an inline value class that serializes as a bare int; default holds 10.
 */
package app.playback.sync

import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = PlaybackStatusQueueSyncThresholdSerializer::class)
value class PlaybackStatusQueueSyncThreshold(val eventCount: Int) {
    companion object {
        val default: PlaybackStatusQueueSyncThreshold = PlaybackStatusQueueSyncThreshold(10)
    }
}
