/*
 * Turns player analytics callbacks into Logstash PlayerEvent objects, with one override per event
 * kind. Each override first builds the shared LogstashMediaInfo through buildMediaInfo and then
 * adds its event-specific fields. Ad events derive their roll type from adPlacement. Buffer, error
 * and prepared events look up the player by media id in the registry to read bitrate or manifest
 * state. The mapper holds no mutable state: its three retained dependencies are read each time an
 * event is built.
 */
package app.analytics15

import analytics.logstash.AnalyticsLogstashPlayerEventService
import android.net.Uri
import android.util.Log
import connectivity.ConnectionStatusService
import app.errors.displayErrorCode
import app.errors.isFatal
import app.errors.mapError
import app.lifecycle2.AppStateTracker
import logging.Logger
import logstash.LogstashService
import settings2.AppSettings
import app.ui.state.ScreenView
import com.syvetro.fx.analytics.player.models.AdBreakCompletedInfo
import com.syvetro.fx.analytics.player.models.AdBreakStartedInfo
import com.syvetro.fx.analytics.player.models.AdCompletedInfo
import com.syvetro.fx.analytics.player.models.AdStartedInfo
import com.syvetro.fx.analytics.player.models.AdTappedInfo
import com.syvetro.fx.analytics.player.models.BufferUnderRunInfo
import com.syvetro.fx.analytics.player.models.DrmSessionExpiredInfo
import com.syvetro.fx.analytics.player.models.MediaErrorOccurredInfo
import com.syvetro.fx.analytics.player.models.MediaPreparedInfo
import com.syvetro.fx.analytics.player.models.MediaRequestedInfo
import com.syvetro.fx.analytics.player.models.MediaStartedInfo
import com.syvetro.fx.analytics.player.models.MediaStoppedInfo
import com.syvetro.fx.logstash.player.models.AdsContext
import com.syvetro.fx.logstash.player.models.ErrorAction
import com.syvetro.fx.logstash.player.models.LogstashMediaInfo
import com.syvetro.fx.logstash.player.models.MediaType
import com.syvetro.fx.logstash.player.models.PlayerEvent
import com.syvetro.fx.player.ads.models.AdsConfiguration
import com.syvetro.fx.player.media.models.MediaContentType
import com.syvetro.fx.player.media.models.PlayableMedia
import com.syvetro.fx.player.media.models.isDai
import video.player.Bitrate
import video.player.ErrorDialogAction
import video.player.OttMediaInfo
import video.player.ValidationMediaMeta
import video.player.VideoPlayerServiceRegistry

/**
 * Only the registry, the screen history and the settings are kept as fields; the other services go
 * straight to the base class. The base is typed to OttMediaInfo, so every event info handed to the
 * overrides carries that media model.
 */
class PlayerEventMapper(
    private val videoPlayerServiceProvider: VideoPlayerServiceRegistry,
    private val historyRepository: ScreenView,
    logstashService: LogstashService,
    connectivityService: ConnectionStatusService,
    logger: Logger,
    appStateService: AppStateTracker,
    private val preferences: AppSettings
) : AnalyticsLogstashPlayerEventService<OttMediaInfo>(logstashService, connectivityService, logger, appStateService) {

    /**
     * Live streams are always reported as MidRoll, whatever the offset. For on-demand media, an
     * offset of exactly 0.0 is PreRoll, a negative offset is EndRoll and anything else is MidRoll.
     * For example, VOD with offset -1.0 gives EndRoll and 120.0 gives MidRoll. A NaN offset fails
     * both comparisons and falls to MidRoll.
     */
    private fun adPlacement(isLive: Boolean, adTimeOffset: Double) = if (isLive) {
        "MidRoll"
    } else when {
        adTimeOffset == 0.0 -> "PreRoll"
        adTimeOffset < 0 -> "EndRoll"
        else -> "MidRoll"
    }

    /**
     * The branch order matters. A null configuration is NO_ADS, a configuration with a live DAI
     * asset key is DAI, and every other configuration, even one without a URL, counts as IMA.
     */
    private fun adsContext(adsConfiguration: AdsConfiguration?) = when {
        adsConfiguration == null -> AdsContext.NO_ADS
        adsConfiguration.liveDaiAssetKey != null -> AdsContext.DAI
        else -> AdsContext.IMA
    }

    /**
     * Non-DAI media report the raw query of the configured ad URL, so a URL ending in
     * ?sz=640&pos=1 yields sz=640&pos=1; a missing URL or one without a query gives an empty
     * string. DAI media instead join customParameters as key=value pairs separated by &, and a
     * missing configuration or parameter map gives an empty string.
     */
    private fun PlayableMedia.adsQueryString() = when (isDai) {
        false -> Uri.parse(adsConfiguration?.url ?: "").query.orEmpty()
        true -> adsConfiguration?.customParameters
            ?.map { (key, value) -> "$key=$value" }
            ?.joinToString(separator = "&")
            .orEmpty()
    }

    /**
     * A null playableMedia yields UNKNOWN media type, isSecure false, drmType "clear" and NO_ADS.
     * isVideo is always true here, whatever the event.
     */
    private fun buildMediaInfo(
        media: OttMediaInfo,
        playableMedia: PlayableMedia?,
        sessionId: String,
        validationMediaMeta: ValidationMediaMeta?,
        triggerSource: String?
    ): LogstashMediaInfo {
        // Only the three known content types are mapped; any other or missing type becomes
        // UNKNOWN.
        val mediaType = when (playableMedia?.contentType) {
            MediaContentType.HLS -> MediaType.HLS
            MediaContentType.DASH -> MediaType.DASH
            MediaContentType.LOCAL_FILE -> MediaType.LOCAL_FILE
            else -> MediaType.UNKNOWN
        }
        // DRM is inferred only from the presence of drmInfo, and this one flag drives both isDrm
        // and the drmType property below.
        val isSecure = playableMedia?.drmInfo != null
        // triggerFrom is always present and is empty when no source is given. The manifest and
        // SD-restriction keys are added only when their values exist.
        val properties = buildMap {
            put("rc.media.tier", media.tier)
            put("rc.context.triggerFrom", triggerSource.orEmpty())
            put("rc.media.streamType", media.mediaType.streamTypeLabel())
            validationMediaMeta?.requestedManifestVersionCode?.let {
                put("rc.media.manifestVersionRequested", it)
            }
            // The stored setting is inverted: HD protection active true is reported as
            // isSdRestricted false. A null setting value leaves the key out entirely.
            preferences.drmHdProtectionActive.value?.let {
                put("rc.drm.device.isSdRestricted", (!it).toString())
            }
            put("rc.drm.drmType", if (isSecure) "widevine" else "clear")
        }
        // Only the actual manifest version goes into the top-level field; the requested one stays
        // in extendedInfo.
        return LogstashMediaInfo(
            id = media.mediaId,
            description = media.analyticsInfo?.description.orEmpty(),
            type = mediaType,
            isDrm = isSecure,
            isLive = media.isLive,
            isVideo = true,
            appCode = media.appCode,
            adsContext = adsContext(playableMedia?.adsConfiguration),
            sessionId = sessionId,
            manifestVersion = validationMediaMeta?.actualManifestVersionCode,
            extendedInfo = properties
        )
    }

    /**
     * Ad break events carry no validation meta or trigger source. adBreakDuration is converted
     * without scaling, unlike the per-ad events, which multiply adDuration by 1000.
     */
    override fun createAdBreakCompletedEvent(eventInfo: AdBreakCompletedInfo<OttMediaInfo>) = PlayerEvent.AdBreakCompleted(
        media = buildMediaInfo(
            media = eventInfo.mediaInfo,
            playableMedia = eventInfo.playableMedia,
            sessionId = eventInfo.sessionId,
            validationMediaMeta = null,
            triggerSource = null
        ),
        adBreakRollType = adPlacement(eventInfo.mediaInfo.isLive, eventInfo.adTimeOffset),
        adBreakPosition = eventInfo.adBreakPosition,
        numberOfAds = eventInfo.totalAdsInAdBreak,
        adBreakDurationMs = eventInfo.adBreakDuration.toLong()
    )

    /**
     * Built the same way as the completed variant, so changes to the ad break fields should be
     * made to both.
     */
    override fun createAdBreakStartedEvent(eventInfo: AdBreakStartedInfo<OttMediaInfo>) = PlayerEvent.AdBreakStarted(
        media = buildMediaInfo(
            media = eventInfo.mediaInfo,
            playableMedia = eventInfo.playableMedia,
            sessionId = eventInfo.sessionId,
            validationMediaMeta = null,
            triggerSource = null
        ),
        adBreakRollType = adPlacement(eventInfo.mediaInfo.isLive, eventInfo.adTimeOffset),
        adBreakPosition = eventInfo.adBreakPosition,
        numberOfAds = eventInfo.totalAdsInAdBreak,
        adBreakDurationMs = eventInfo.adBreakDuration.toLong()
    )

    /**
     * adDuration is converted to Long before the multiply, so the reported milliseconds are a
     * whole number of units times 1000; for example, 30 becomes 30000.
     */
    override fun createAdCompletedEvent(eventInfo: AdCompletedInfo<OttMediaInfo>) = PlayerEvent.AdCompleted(
        media = buildMediaInfo(
            media = eventInfo.mediaInfo,
            playableMedia = eventInfo.playableMedia,
            sessionId = eventInfo.sessionId,
            validationMediaMeta = null,
            triggerSource = null
        ),
        adId = eventInfo.adId,
        adBreakRollType = adPlacement(eventInfo.mediaInfo.isLive, eventInfo.adTimeOffset),
        adPosition = eventInfo.adPosition,
        adBreakPosition = eventInfo.adBreakPosition,
        numberOfAds = eventInfo.totalAdsInAdBreak,
        adDurationMs = eventInfo.adDuration.toLong() * 1000
    )

    /**
     * Same field mapping as AdCompleted, including the 1000 multiplier on adDuration.
     */
    override fun createAdStartedEvent(eventInfo: AdStartedInfo<OttMediaInfo>) = PlayerEvent.AdStarted(
        media = buildMediaInfo(
            media = eventInfo.mediaInfo,
            playableMedia = eventInfo.playableMedia,
            sessionId = eventInfo.sessionId,
            validationMediaMeta = null,
            triggerSource = null
        ),
        adId = eventInfo.adId,
        adBreakRollType = adPlacement(eventInfo.mediaInfo.isLive, eventInfo.adTimeOffset),
        adPosition = eventInfo.adPosition,
        adBreakPosition = eventInfo.adBreakPosition,
        numberOfAds = eventInfo.totalAdsInAdBreak,
        adDurationMs = eventInfo.adDuration.toLong() * 1000
    )

    /**
     * Same mapping as the other per-ad events.
     */
    override fun createAdTappedEvent(eventInfo: AdTappedInfo<OttMediaInfo>) = PlayerEvent.AdTapped(
        media = buildMediaInfo(
            media = eventInfo.mediaInfo,
            playableMedia = eventInfo.playableMedia,
            sessionId = eventInfo.sessionId,
            validationMediaMeta = null,
            triggerSource = null
        ),
        adId = eventInfo.adId,
        adBreakRollType = adPlacement(eventInfo.mediaInfo.isLive, eventInfo.adTimeOffset),
        adPosition = eventInfo.adPosition,
        adBreakPosition = eventInfo.adBreakPosition,
        numberOfAds = eventInfo.totalAdsInAdBreak,
        adDurationMs = eventInfo.adDuration.toLong() * 1000,
    )

    /**
     * Every field except the two description fields and selectedBitrate is copied straight from
     * the event info.
     */
    override fun createBufferUnderrunEvent(eventInfo: BufferUnderRunInfo<OttMediaInfo>): PlayerEvent.MediaBufferUnderrunResumed {
        val mediaInfo = buildMediaInfo(
            media = eventInfo.mediaInfo,
            playableMedia = eventInfo.playableMedia,
            sessionId = eventInfo.sessionId,
            validationMediaMeta = null,
            triggerSource = null
        )

        // The player is looked up by media id, so the bitrate fields reflect whichever player is
        // registered under that id when the event is built.
        val videoPlayer = videoPlayerServiceProvider.get(eventInfo.mediaInfo.mediaId)

        // The event's currentBitrate is multiplied by 1000 before the lookup, so 2500 searches for
        // 2500000. When no bitrate matches, the description becomes the literal text null.
        val currentBitrateQuality = videoPlayer.controls
            .findBitrate(eventInfo.currentBitrate * 1000L)?.quality

        // The selected bitrate and quality both come from the current audio track. With no track,
        // selectedBitrate becomes -1 and the description falls back to the AUTO label.
        val currentBitrate = videoPlayer.controls.getAudioTrack()?.bitrate?.bitrate
        val selectedQuality = videoPlayer.controls.getAudioTrack()?.bitrate?.quality
        return PlayerEvent.MediaBufferUnderrunResumed(
            media = mediaInfo,
            connectionType = eventInfo.connectionType,
            networkBandwidthKbps = eventInfo.networkBandwidthKbps,
            currentBitrate = eventInfo.currentBitrate,
            currentBitrateDescription = currentBitrateQuality?.qualityLabel() ?: "null",
            // A selected bitrate is only reported when a fixed quality (not AUTO) is chosen
            selectedBitrate = currentBitrate?.toLong()?.takeIf { selectedQuality != Bitrate.Quality.AUTO } ?: -1,
            selectedBitrateDescription = selectedQuality?.qualityLabel() ?: Bitrate.Quality.AUTO.qualityLabel(),
            durationMs = eventInfo.durationMs,
            seekTimeMs = eventInfo.seekTimeMs,
            isSeeking = eventInfo.isSeeking,
            isPlayingAd = eventInfo.isPlayingAd
        )
    }

    /**
     * Carries nothing beyond the shared media info; the parameter named media holds the whole
     * event info.
     */
    override fun createDrmSessionExpiredEvent(media: DrmSessionExpiredInfo<OttMediaInfo>) =
        PlayerEvent.DrmSessionExpired(
            media = buildMediaInfo(
                media = media.mediaInfo,
                playableMedia = media.playableMedia,
                sessionId = media.sessionId,
                validationMediaMeta = null,
                triggerSource = null
            )
        )

    /**
     * The bitrate fields follow the same rules as the buffer underrun event. What this event adds
     * is the dialog action mapping and the exception details.
     */
    override fun createMediaErrorEvent(eventInfo: MediaErrorOccurredInfo<OttMediaInfo>): PlayerEvent.MediaErrorOccurred {
        val mediaInfo = buildMediaInfo(
            media = eventInfo.mediaInfo,
            playableMedia = eventInfo.playableMedia,
            sessionId = eventInfo.sessionId,
            validationMediaMeta = null,
            triggerSource = null
        )
        val videoPlayer = videoPlayerServiceProvider.get(eventInfo.mediaInfo.mediaId)
        val currentBitrateQuality = videoPlayer.controls
            .findBitrate(eventInfo.currentBitrate * 1000L)?.quality
        val currentBitrate = videoPlayer.controls
            .getAudioTrack()?.bitrate?.bitrate

        val selectedQuality = videoPlayer.controls.getAudioTrack()?.bitrate?.quality
        // The mapped dialog action becomes the logged action. CUSTOM and NONE both collapse to
        // SILENT, so the log cannot tell them apart.
        val action = when (eventInfo.playerException.mapError()) {
            ErrorDialogAction.OK_BUTTON -> ErrorAction.OK
            ErrorDialogAction.RETRY_BUTTON -> ErrorAction.RETRY
            ErrorDialogAction.CUSTOM -> ErrorAction.SILENT
            ErrorDialogAction.NONE -> ErrorAction.SILENT
        }

        // errorCode is the display code as text, and an exception without a message logs an empty
        // errorMessage.
        return PlayerEvent.MediaErrorOccurred(
            media = mediaInfo,
            errorCode = eventInfo.playerException.displayErrorCode().toString(),
            errorMessage = eventInfo.playerException.message.orEmpty(),
            stacktrace = Log.getStackTraceString(eventInfo.playerException),
            isFatal = eventInfo.playerException.isFatal,
            errorAction = action,
            connectionType = eventInfo.connectionType,
            networkBandwidthKbps = eventInfo.networkBandwidthKbps,
            isPlayingAd = eventInfo.isPlayingAd,
            isSeeking = eventInfo.isSeeking,
            seekTimeMs = eventInfo.seekTimeMs,
            currentBitrate = eventInfo.currentBitrate,
            currentBitrateDescription = currentBitrateQuality?.qualityLabel() ?: "null",
            // A selected bitrate is only reported when a fixed quality (not AUTO) is chosen
            selectedBitrate = currentBitrate?.toLong()?.takeIf { selectedQuality != Bitrate.Quality.AUTO } ?: -1,
            selectedBitrateDescription = selectedQuality?.qualityLabel()
                ?: Bitrate.Quality.AUTO.qualityLabel(), codecMimeType = eventInfo.codecMimeType,
            codecIdentifiant = eventInfo.codecIdentifiant,
            codecIsSupported = eventInfo.codecIsSupported
        )
    }

    /**
     * The player's state is passed as the validation meta, so this is the only event whose media
     * info can carry the requested and actual manifest versions.
     */
    override fun createMediaPreparedEvent(media: MediaPreparedInfo<OttMediaInfo>): PlayerEvent.MediaPrepared {
        val videoPlayer = videoPlayerServiceProvider.get(media.mediaInfo.mediaId)
        // adsParameters is empty when there is no playable media.
        return PlayerEvent.MediaPrepared(
            media = buildMediaInfo(
                media = media.mediaInfo,
                playableMedia = media.playableMedia,
                sessionId = media.sessionId,
                validationMediaMeta = videoPlayer.state,
                triggerSource = null
            ),
            durationMs = media.durationMs,
            adsParameters = media.playableMedia?.adsQueryString().orEmpty()
        )
    }

    /**
     * No playable media is passed, so media type, DRM and ads context take their null-media
     * values. This is the only event that sets triggerFrom, taking it from the current screen
     * title in the history repository.
     */
    override fun createMediaRequestedEvent(media: MediaRequestedInfo<OttMediaInfo>) = PlayerEvent.MediaRequested(
        media = buildMediaInfo(
            media = media.mediaInfo,
            playableMedia = null,
            sessionId = media.sessionId,
            validationMediaMeta = null,
            triggerSource = historyRepository.getTitle()
        )
    )

    /**
     * Adds only durationMs to the shared media info.
     */
    override fun createMediaStartedEvent(media: MediaStartedInfo<OttMediaInfo>) = PlayerEvent.MediaStarted(
        media = buildMediaInfo(
            media = media.mediaInfo,
            playableMedia = media.playableMedia,
            sessionId = media.sessionId,
            validationMediaMeta = null,
            triggerSource = null
        ),
        durationMs = media.durationMs
    )

    /**
     * An absent exception counts as a successful stop.
     */
    override fun createMediaStoppedEvent(eventInfo: MediaStoppedInfo<OttMediaInfo>): PlayerEvent.MediaStopped {
        val mediaInfo = buildMediaInfo(
            media = eventInfo.mediaInfo,
            playableMedia = eventInfo.playableMedia,
            sessionId = eventInfo.sessionId,
            validationMediaMeta = null,
            triggerSource = null
        )
        // action is null when there is no exception; otherwise the same mapping as the error event
        // applies.
        val action = eventInfo.playerException?.mapError()?.let {
            when (it) {
                ErrorDialogAction.OK_BUTTON -> ErrorAction.OK
                ErrorDialogAction.RETRY_BUTTON -> ErrorAction.RETRY
                ErrorDialogAction.CUSTOM -> ErrorAction.SILENT
                ErrorDialogAction.NONE -> ErrorAction.SILENT
                else -> null
            }
        }
        // isSuccess is false only for a fatal exception. No exception gives null != false, which
        // is true, and a non-fatal one gives true. With no exception, errorCode is null and
        // errorMessage is empty.
        return PlayerEvent.MediaStopped(
            media = mediaInfo,
            connectionType = eventInfo.connectionType,
            networkBandwidthKbps = eventInfo.networkBandwidthKbps,
            playerState = eventInfo.playerState,
            isPlayingAd = eventInfo.isPlayingAd,
            seekTimeMs = eventInfo.seekTimeMs,
            startTimestamp = eventInfo.firstFrameStartTimestampInSeconds,
            isSuccess = eventInfo.playerException?.let { !it.isFatal } != false,
            errorCode = eventInfo.playerException?.displayErrorCode()?.toString(),
            errorMessage = eventInfo.playerException?.message.orEmpty(),
            stacktrace = Log.getStackTraceString(eventInfo.playerException),
            errorAction = action,
        )
    }
}
