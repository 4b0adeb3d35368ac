/*
 * Defines the player screen's contract: LiveData streams for title, media, state, progress and
 * seekable range, plus playback commands. Subclasses route these to a backend, as
 * CastPlayerViewModel does with a cast session.
 */
package player

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.syvetro.fx.cast.models.PlayerProgress
import com.syvetro.fx.cast.models.PlayerState
import com.syvetro.fx.cast.models.PlayingMedia
import com.syvetro.fx.cast.models.PvrSeekableRange

abstract class PlayerViewModel : ViewModel() {

    abstract val title: LiveData<String?>

    abstract val playingMedia: LiveData<PlayingMedia?>

    abstract val playerState: LiveData<PlayerState>

    abstract val progress: LiveData<PlayerProgress?>

    abstract val pvrSeekableRange: LiveData<PvrSeekableRange?>

    /**
     * rewind and fastForward take the current position so that implementations can compute an
     * absolute seek target.
     */
    abstract fun rewind(currentPosition: Long)

    abstract fun fastForward(currentPosition: Long)

    abstract fun seek(position: Long)

    abstract fun stop()

    abstract fun next()

    abstract fun togglePlayPause()

    abstract fun toggleClosedCaptions()

    abstract fun toggleDescriptiveAudio()

    abstract val volume: Int
}
