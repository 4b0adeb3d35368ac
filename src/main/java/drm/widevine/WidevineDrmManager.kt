package drm.widevine

import android.media.MediaDrm
import androidx.media3.common.C
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import app.drm.DrmLicenseFetcher
import app.drm2.DrmSessionProvider
import app.player.DrmInfoSource
import app.player.PlayerEventListener
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.drm.models.DrmInfo
import com.syvetro.fx.player.drm.models.DrmSecurityLevel
import com.syvetro.fx.player.media.models.MediaInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import player.events.PlaybackEventListener
import player.events.PlayerListener
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Handles everything to provide [DrmSessionManager] in order to decrypt and render
 * [MediaProtectionScheme.Widevine] content.
 *
 * @property datasourceFactory - The [HttpDataSource.Factory] used to fetch the license.
 * @property analyticsNotifier - The [PlaybackEventListener] to provide playback events to.
 * @property eventsNotifierService - The [PlayerEventListener] to provide errors to host.
 * @property contentProviderService - The [DrmInfoSource] used to get the license URI needed to
 * fetch the drm license.
 * @property onDrmPlayerError - The callback to trigger on error [PlayerException.DrmException].
 * @property provideMediaInfoFromCurrentRequest - The  callback to provide the current [MediaInfo].
 */
internal class WidevineDrmManager<T : MediaInfo>(
    private val datasourceFactory: HttpDataSource.Factory,
    private val analyticsNotifier: PlaybackEventListener,
    private val eventsNotifierService: PlayerEventListener,
    private val contentProviderService: DrmInfoSource<T>,
    private val onDrmPlayerError: (PlayerException) -> Unit,
    private val provideMediaInfoFromCurrentRequest: () -> T?,
) : DrmSessionProvider, PlayerListener {
    /**
     * Total frames dropped over consecutive reports of at least 6 per second; a slower report or a
     * notification resets it.
     */
    private var droppedFrameCount = 0

    /**
     * Makes up to maxAttempt + 1 tries: the first, then one retry per allowed attempt after a
     * delay. The defaults give four tries and at most 30 ms of blocking.
     */
    private fun attemptWidevineMediaDrm(
        maxAttempt: Int = 3,
        attemptDelayMs: Long = 10L
    ): FrameworkMediaDrm? {
        var attempt = 1
        while (true) {
            try {
                return FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID)
            } catch (e: UnsupportedDrmException) {
                if (attempt <= maxAttempt) {
                    // Blocks the calling thread before the next attempt.
                    runBlocking { delay(attemptDelayMs) }
                    attempt++
                } else {
                    // Reached only once the retries are used up; the host gets the error before
                    // null is returned.
                    onDrmPlayerError(e.toDrmException())
                    return null
                }
            }
        }
    }

    override fun provideSession(drmInfo: DrmInfo): DrmSessionManager {
        // After a null result, whose error has already been reported, this falls back to the
        // default framework provider, so a session manager is still built.
        // Every request gets back the single instance created up front, acquired once more.
        val exoMediaDrmProvider = attemptWidevineMediaDrm()?.let { exoMediaDrm ->
            ExoMediaDrm.AppManagedProvider(exoMediaDrm)
        } ?: FrameworkMediaDrm.DEFAULT_PROVIDER

        val drmLicenseFetcher = DrmLicenseFetcher(
            contentProviderService = contentProviderService,
            dataSourceFactory = datasourceFactory,
            analyticsNotifier = analyticsNotifier,
            drmInfo = drmInfo,
            provideMediaInfoFromCurrentRequest = provideMediaInfoFromCurrentRequest,
            onPlayerError = onDrmPlayerError
        )

        // One session at a time; clear samples play before keys arrive; released sessions stay
        // alive for 12 hours (43,200,000 ms).
        return DefaultDrmSessionManager
            .Builder()
            .setMultiSession(false)
            .setUuidAndExoMediaDrmProvider(
                C.WIDEVINE_UUID,
                exoMediaDrmProvider
            )
            .setPlayClearSamplesWithoutKeys(true)
            .setSessionKeepaliveMs(
                sessionRenewalInterval.inWholeMilliseconds
            )
            .build(
                drmLicenseFetcher
            )
    }


    companion object {
        private val sessionRenewalInterval = 12.toDuration(DurationUnit.HOURS)

        fun UnsupportedDrmException.toDrmException(): PlayerException.DrmException =
            when (reason) {
                UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME -> {
                    PlayerException.DrmException.WidevineNotSupportedException(
                        "Widevine drm is not supported on this device.",
                        this
                    )
                }

                UnsupportedDrmException.REASON_INSTANTIATION_ERROR -> {
                    PlayerException.DrmException.UnexpectedDrmException(
                        "Widevine drm scheme could not get instantiated.",
                        this
                    )
                }

                else -> {
                    PlayerException.DrmException.UnexpectedDrmException(
                        "Unexpected drm exception.",
                        this
                    )
                }
            }
    }

    override fun onDroppedVideoFrames(
        eventTime: AnalyticsListener.EventTime,
        droppedFrames: Int,
        elapsedMs: Long
    ) {
        // Whole seconds by integer division: reports under 1000 ms are skipped, and 4500 ms counts
        // as 4 s, so 30 dropped frames give a rate of 7.
        val elapsedSeconds = (elapsedMs / 1000).takeIf { it > 0 } ?: return
        (droppedFrames / elapsedSeconds).let { dropRate ->
            if (dropRate >= 6.0) {
                // Notification happens only on a fast-dropping report that arrives after the total
                // has reached 120; the report that crosses 120 only adds to it.
                if (droppedFrameCount >= 120) {
                    eventsNotifierService.notifyTooManyDroppedFramesDetected()
                    droppedFrameCount = 0
                } else droppedFrameCount += droppedFrames
            } else droppedFrameCount = 0
        }
    }

    private val cryptoSchemeSupported = MediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)
    private var securityLevel = DrmSecurityLevel.L1

}
