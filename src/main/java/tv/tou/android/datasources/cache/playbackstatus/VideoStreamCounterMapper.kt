/*
 * Chooses the stream-counter change to record when an episode's playback status is saved. If the
 * stored row is still unsynced, its pending change is merged with the incoming one. Otherwise the
 * incoming change is used as is. When merging, a new increment or decrement always replaces what
 * was pending, and a new NO_UPDATE keeps the pending change.
 */
package tv.tou.android.datasources.cache.playbackstatus

import app.playback2.PlaybackStatus
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType.DECREMENT_UPDATE
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType.INCREMENT_UPDATE
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType.NO_UPDATE

class VideoStreamCounterMapper {

    /**
     * A missing or already synced row has no pending change to preserve. valueOf throws if the
     * stored string is not a constant name, and inside saveMediaPlaybackStatus that surfaces as a
     * failed Try.
     */
    fun getUpdatedStreamCounterType(playbackStatus: PlaybackStatus?, streamCounterType: VideoStreamCounterType): VideoStreamCounterType{
        return if(playbackStatus != null && !playbackStatus.isSyncedWithServer){
            getModifiedStreamCounterType(
                previousStreamCounterType = VideoStreamCounterType.valueOf(playbackStatus.streamCounterType),
                newStreamCounterType = streamCounterType
            )
        }else{
            streamCounterType
        }
    }

    // Combines a pending, not yet synced counter update with the new one
    private fun getModifiedStreamCounterType(
        previousStreamCounterType: VideoStreamCounterType,
        newStreamCounterType: VideoStreamCounterType
    ): VideoStreamCounterType {
        // The when has no else, so adding a constant to the enum fails compilation until each
        // table handles it. A pending INCREMENT_UPDATE followed by a DECREMENT_UPDATE becomes
        // DECREMENT_UPDATE, not NO_UPDATE.
        return when(previousStreamCounterType){
            INCREMENT_UPDATE -> {
                when(newStreamCounterType){
                    INCREMENT_UPDATE -> INCREMENT_UPDATE
                    NO_UPDATE -> INCREMENT_UPDATE
                    DECREMENT_UPDATE -> DECREMENT_UPDATE
                }
            }
            NO_UPDATE -> {
                when(newStreamCounterType){
                    INCREMENT_UPDATE -> INCREMENT_UPDATE
                    NO_UPDATE -> NO_UPDATE
                    DECREMENT_UPDATE -> DECREMENT_UPDATE
                }
            }
            DECREMENT_UPDATE -> {
                when(newStreamCounterType){
                    INCREMENT_UPDATE -> INCREMENT_UPDATE
                    NO_UPDATE -> DECREMENT_UPDATE
                    DECREMENT_UPDATE -> DECREMENT_UPDATE
                }
            }
        }
    }
}
