/*
 * Adapts a cast session controller to the PlayerViewModel contract. The controller's flows are
 * turned into LiveData once at construction and exposed through the overriding properties. Every
 * playback command is forwarded straight to the controller. Rewind and fast-forward work out an
 * absolute target from the caller's position and then go through seek.
 */
package player

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.cast2.CastSessionController
import com.syvetro.fx.cast.models.PlayerProgress
import com.syvetro.fx.cast.models.PlayerState
import com.syvetro.fx.cast.models.PlayingMedia
import com.syvetro.fx.cast.models.PvrSeekableRange

class CastPlayerViewModel(private val castService: CastSessionController) :PlayerViewModel()
{
    companion object
    {
        // Step applied by rewind and fastForward; rewind(60000) seeks to 45000 and
        // fastForward(60000) seeks to 75000.
        private const val SEEK_JUMP_MILLIS = 15000
    }

    /**
     * Each flow is converted once here, so the getters below return the same LiveData instance on
     * every read rather than a new one per access.
     */
    private val titleData = castService.connectedDeviceName.asLiveData()
    private val playingMediaData = castService.playingMediaState.asLiveData()
    private val playerStateData = castService.playerState.asLiveData()
    private val progressData: LiveData<PlayerProgress?> = castService.playerProgress.asLiveData()
    private val pvrRangeData = castService.pvrSeekableRange.asLiveData()

    override val volume = castService.serviceConfiguration.mediaImagePlaceholder
    override val playerState: LiveData<PlayerState>
        get() = playerStateData

    override val playingMedia: LiveData<PlayingMedia?>
        get() = playingMediaData

    override val pvrSeekableRange: LiveData<PvrSeekableRange?>
        get() = pvrRangeData

    override fun rewind(currentPosition: Long) = seek(currentPosition - SEEK_JUMP_MILLIS)

    override fun fastForward(currentPosition: Long) = seek(currentPosition + SEEK_JUMP_MILLIS)

    override fun seek(position: Long)
    {
        castService.seek(position)
    }

    override fun stop()
    {
        castService.stopCasting()
    }

    override fun next()
    {
        castService.startSession()
    }

    override fun togglePlayPause()
    {
        // Pauses when playing, resumes only while a cast is active, and does nothing otherwise.
        if (castService.isPlaying)
        {
            castService.pause()
        }
        else if (castService.isCasting)
        {
            castService.play()
        }
    }

    override fun toggleClosedCaptions()
    {
        castService.toggleClosedCaptions()
    }

    override fun toggleDescriptiveAudio()
    {
        castService.toggleDescribedVideo()
    }

    override val title: LiveData<String?>
        get() = titleData

    override val progress: LiveData<PlayerProgress?>
        get() = progressData
}
