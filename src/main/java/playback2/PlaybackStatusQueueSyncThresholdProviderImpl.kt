/*
 * Reads the threshold from the API configuration provider on every call and returns its eventCount
 * field; nothing is cached here.
 */
package playback2

import app.playback.sync.PlaybackStatusQueueSyncThreshold
import appconfiguration.ApiConfigurationProvider

class PlaybackStatusQueueSyncThresholdProviderImpl(
        private val apiConfigurationProvider: ApiConfigurationProvider<PlaybackStatusQueueSyncThreshold>
) : PlaybackStatusQueueSyncThresholdProvider {

    override suspend fun getPlaybackStatusQueueSyncThreshold(): Int {
        return apiConfigurationProvider.get().eventCount
    }
}
