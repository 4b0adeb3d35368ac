/*
 * Wraps a media item whose playable details are fetched asynchronously. Preparing the source
 * starts a Loader that runs the loadable on a background thread. When the load completes with a
 * result, the caller's callback is notified and a real child source is built from that result and
 * prepared. Until then the current child is a placeholder built from an empty-URI item, and period
 * creation, period release and the media item are delegated to whichever child is current. Child
 * timelines are passed straight through, and load errors are held back until the loader is idle.
 */
package app.player.adapter

import android.annotation.SuppressLint
import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.source.CompositeMediaSource
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.Loader
import app.media.util.applyPlayableMedia
import app.player.DrmInfoSource
import com.syvetro.fx.player.media.models.MediaInfo
import com.syvetro.fx.player.media.models.PlayableMedia
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.io.IOException

@OptIn(UnstableApi::class)
class PlayableMediaSource<T : MediaInfo>(
    private val mediaSourceFactory: MediaSource.Factory,
    contentProviderService: DrmInfoSource<T>,
    ioCoroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    mediaInfo: T,
    private val onPlayableMediaReady: (T, PlayableMedia) -> Unit
) : CompositeMediaSource<Void>() {

    /**
     * A successful load replaces this source. Calls that reach it before then act on the
     * placeholder, which is never prepared as a child.
     */
    private var mediaSource: MediaSource = mediaSourceFactory.createMediaSource(PLACEHOLDER_ITEM)

    /**
     * A new loader is created on each prepare, so this field is only initialised once
     * prepareSourceInternal has run.
     */
    private lateinit var loader: Loader

    private val loadable =
        LoadablePlayableMedia(contentProviderService, ioCoroutineDispatcher, mediaInfo)

    /**
     * Holds the last load error for maybeThrowSourceInfoRefreshError and is cleared on each
     * prepare.
     */
    private var loadError: IOException? = null

    private val loaderCallback: Loader.Callback<LoadablePlayableMedia<T>> =
        object : Loader.Callback<LoadablePlayableMedia<T>> {
            override fun onLoadError(
                loadable: LoadablePlayableMedia<T>,
                elapsedRealtimeMs: Long,
                loadDurationMs: Long,
                error: IOException,
                errorCount: Int
            ): Loader.LoadErrorAction {
                loadError = error
                // errorCount includes this failure, so errors one to three are retried and the
                // fourth ends the load.
                return if (errorCount <= 3) {
                    Loader.RETRY
                } else {
                    Loader.DONT_RETRY
                }
            }

            override fun onLoadCompleted(
                loadable: LoadablePlayableMedia<T>,
                elapsedRealtimeMs: Long,
                loadDurationMs: Long
            ) {
                // If a load completes with no result, no child is prepared, so no timeline is
                // published.
                loadable.playableMedia?.let { playableMedia ->
                    onPlayableMediaReady(loadable.mediaInfo, playableMedia)
                    val mediaItem = MediaItem.Builder()
                        .applyPlayableMedia(playableMedia)
                        .build()
                    mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
                    // Preparing the child makes its timeline arrive through
                    // onChildSourceInfoRefreshed, which republishes it as this source's timeline.
                    prepareChildSource(EMPTY, mediaSource)
                }
            }

            override fun onLoadCanceled(
                loadable: LoadablePlayableMedia<T>,
                elapsedRealtimeMs: Long,
                loadDurationMs: Long,
                released: Boolean
            ) {
                if (!released) {
                    releaseSourceInternal()
                }
            }
        }

    override fun prepareSourceInternal(mediaTransferListener: TransferListener?) {
        super.prepareSourceInternal(mediaTransferListener)
        loadError = null
        loader = Loader("PlayableMedia")
        // The third argument is the loader's default minimum retry count.
        loader.startLoading(loadable, loaderCallback, 3)
    }

    override fun releaseSourceInternal() {
        // Cancels a load still running, so it never prepares a child on this released source.
        loader.release()
        super.releaseSourceInternal()
    }

    override fun onChildSourceInfoRefreshed(id: Void?, mediaSource: MediaSource, timeline: Timeline) {
        refreshSourceInfo(timeline)
    }

    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod {
        return mediaSource.createPeriod(id, allocator, startPositionUs)
    }

    override fun getMediaItem(): MediaItem {
        return mediaSource.getMediaItem()
    }

    override fun releasePeriod(mediaPeriod: MediaPeriod) {
        mediaSource.releasePeriod(mediaPeriod)
    }

    @SuppressLint("MissingSuperCall")
    override fun maybeThrowSourceInfoRefreshError() {
        // While a load or retry is still running, nothing is thrown, because a later success may
        // still arrive. Once the loader is idle, child errors are thrown first and then the stored
        // load error.
        if(!loader.isLoading()) {
            super.maybeThrowSourceInfoRefreshError()
            loadError?.let { throw it }
        }
    }

    companion object {
        /**
         * Void has no instances, so null is the only id the single child can take.
         */
        private val EMPTY = null
        private val PLACEHOLDER_ITEM = MediaItem.Builder()
            .setUri(Uri.EMPTY)
            .build()
    }
}
