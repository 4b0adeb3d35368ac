package tracks

import com.syvetro.fx.player.tracks.models.Track
import com.syvetro.fx.player.tracks.models.TrackType

/**
 * Lists may hold null entries; only selectedTracks is never null.
 */
interface TrackSelector {
    val tracks: List<Track?>?
    val selectedTracks: List<Track?>
    val enabledTracks: List<Track?>?
    fun selectTrack(selectedTrack: Track?)
    fun disableTrackType(trackTypeToDisable: TrackType?)
}
