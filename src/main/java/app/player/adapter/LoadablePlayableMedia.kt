/*
 * Fetches the playable media for one media info as a media3 Loader task. load blocks the calling
 * loader thread while the fetch runs on the IO dispatcher, then stores the result in
 * playableMedia. A failed resolution leaves load as a LoadablePlayableMediaException that wraps a
 * content provider exception.
 */
package app.player.adapter

import adobe.result.Try
import androidx.media3.exoplayer.upstream.Loader
import app.player.DrmInfoSource
import com.syvetro.fx.player.controller.models.LoadablePlayableMediaException
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.media.models.MediaInfo
import com.syvetro.fx.player.media.models.PlayableMedia
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Loadable that fetches the playable media of a media info
 * from the content provider service on the IO dispatcher.
 */
internal class LoadablePlayableMedia<T : MediaInfo>(
    private val contentProviderService: DrmInfoSource<T>,
    private val ioCoroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val mediaInfo: T
) : Loader.Loadable {

    /**
     * Stays null until a load finishes successfully; only load and cancelLoad write it.
     */
    var playableMedia: PlayableMedia? = null
        private set

    private suspend fun fetchPlayableMedia(): PlayableMedia {
        // A Success result is passed through unchanged.
        val result = when (val response = contentProviderService.resolvePlayableMedia(mediaInfo)) {
            is Try.Success -> response
            is Try.Failure -> {
                // An error that is already a ContentProviderException is reused as is; any other
                // error becomes the cause of a new one.
                val error = response.exception
                // Failures are wrapped so the loader reports them as content provider errors
                Try.failure(
                    LoadablePlayableMediaException(
                        error as? PlayerException.ContentProviderException
                            ?: PlayerException.ContentProviderException(cause = error)
                    )
                )
            }
        }
        return result.getOrThrow()
    }

    override fun load() {
        // runBlocking with the IO dispatcher runs the suspend fetch on an IO thread while the
        // loader thread waits for it to finish.
        runBlocking(ioCoroutineDispatcher) {
            playableMedia = fetchPlayableMedia()
        }
    }

    override fun cancelLoad() {
        // Clears any stored result so that readers of playableMedia see null after cancellation.
        playableMedia = null
    }
}
