/*
 * Decides for each media item whether to wrap it in a PlayableMediaSource, which loads its
 * playable details first, or to hand it straight to a shared default factory. Wrapping happens
 * only while setPlaying has last been given false, or has never been called, and the item's tag
 * yields the media info. In every other case the default factory builds the source. The same
 * default factory is passed into each wrapper, so settings made on it here also apply to the child
 * sources built after loading.
 */
package app.player.adapter

import androidx.annotation.OptIn
import androidx.media3.common.AdViewProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory as AppMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import app.player.DrmInfoSource
import app.player.MediaPlaybackSink
import com.syvetro.fx.player.media.models.MediaInfo
import com.syvetro.fx.player.media.models.PlayableMedia
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@OptIn(UnstableApi::class)
class PlayableMediaSourceFactory<T : MediaInfo>(
    dataSourceFactory: DataSource.Factory,
    private val contentProviderService: DrmInfoSource<T>,
    private val ioCoroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val onPlayableMediaReady: (T, PlayableMedia) -> Unit
) : MediaSource.Factory, MediaPlaybackSink {

    private val defaultFactory = AppMediaSourceFactory(dataSourceFactory)
    /**
     * This flag is set from setPlaying, and while it is true createMediaSource skips wrapping.
     */
    private var prepared = false

    private fun shouldCreateSource() = !isPrepared()

    @Suppress("UNCHECKED_CAST")
    private fun MediaItem.getMediaInfo() = this.localConfiguration?.tag as? T

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        return when {
            shouldCreateSource() ->
                mediaItem.getMediaInfo()?.let { mediaInfo ->
                    PlayableMediaSource(
                        defaultFactory,
                        contentProviderService,
                        ioCoroutineDispatcher,
                        mediaInfo,
                        onPlayableMediaReady
                    )
                }
            else -> null
        } ?: defaultFactory.createMediaSource(mediaItem)
    }

    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory {
        return defaultFactory.setDrmSessionManagerProvider(drmSessionManagerProvider)
    }

    override fun getSupportedTypes(): IntArray {
        return defaultFactory.getSupportedTypes()
    }

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory {
        return defaultFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
    }

    override fun setPlaying(isPlaying: Boolean) {
        prepared = isPlaying
    }

    fun isPrepared() = prepared

    fun initAds(
        adsLoaderProvider: AdsLoader.Provider,
        adViewProvider: AdViewProvider
    ) {
        // These components apply to sources the default factory builds, including the children
        // each wrapper creates after its load completes.
        defaultFactory.setLocalAdInsertionComponents(adsLoaderProvider, adViewProvider)
    }
}
