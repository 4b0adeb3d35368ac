package tracks

import com.syvetro.fx.player.tracks.models.Track
import com.syvetro.fx.player.tracks.models.TrackType

/**
 * Lists may hold null entries; only getSelectedTracks is never null.
 */
interface TrackSelector {
    fun getTracks(): List<Track?>?
    fun getSelectedTracks(): List<Track?>
    fun getEnabledTracks(): List<Track?>?
    fun selectTrack(selectedTrack: Track?)
    fun disableTrackType(trackTypeToDisable: TrackType?)
}
