package tracks

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.syvetro.fx.player.tracks.models.ClosedCaptionPreference
import com.syvetro.fx.player.tracks.models.Track
import com.syvetro.fx.player.tracks.models.TrackType

/**
 * The tracks of the current media, read off the ExoPlayer track selector, and the selection made on them.
 */
interface TrackManager {

    val trackSelector: DefaultTrackSelector

    val audioTracks: List<Track>

    val videoTracks: List<Track>

    val closedCaptionTracks: List<Track>

    fun selectTrack(selectedTrack: Track)

    fun disableTrackType(trackTypeToDisable: TrackType)

    fun resetSelection()

    fun clearSelection()

    fun resetTrackParameters()

    /**
     * Returns true when the tracks were loaded by this call.
     */
    fun refreshTracks(previousClosedCaptionPreference: ClosedCaptionPreference): Boolean
}
