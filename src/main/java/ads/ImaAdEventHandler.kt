/*
 * Turns IMA ad events into ads-player state callbacks, analytics notifications and typed player
 * exceptions. onAdEvent is the single entry point: it tracks the previous event type, then hands
 * each event type to a private handler. The handlers share one piece of state, currentAd, which is
 * set when the first ad of a break loads or when an ad starts. The send helpers read currentAd to
 * build analytics payloads and do nothing while it is null. Breaks are closed and currentAd is
 * cleared when the last ad of a pod completes, when the break ends, or when reset() is called.
 * Ad-load errors arriving as LOG events become PlayerException subtypes, and a DAI-specific type
 * is used after setDaiEnabled(true).
 */
package ads

import android.util.Log

import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdError.AdErrorCode
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import com.google.ads.interactivemedia.v3.api.AdProgressInfo
import com.syvetro.fx.player.ads.models.AdsPlayerState
import com.syvetro.fx.player.controller.models.PlayerConfiguration
import com.syvetro.fx.player.controller.models.PlayerDebugConfiguration
import com.syvetro.fx.player.controller.models.PlayerException

import player.events.PlaybackEventListener

/**
 * Handles Ad Event callbacks from the IMA SDK
 *
 * onAdEvent is the entry point from which we take action.
 */
class ImaAdEventHandler(
    private val analyticsNotifier: PlaybackEventListener,
    private val onAdsPlayerStateChanged: (AdsPlayerState) -> Unit,
    private val onAdsError: (PlayerException) -> Unit,
    private val adProgressInfoProvider: () -> AdProgressInfo?,
    playerConfig: PlayerConfiguration
) : AdEventListener {
    /**
     * Read once at construction; every debug log in this class is gated on it, except the
     * adPosition log in onAdLoaded.
     */
    private val debugConfig: PlayerDebugConfiguration = playerConfig.debugConfiguration
    /**
     * Starts as TAPPED, so the first event of any other type counts as a change of type in
     * onAdEvent.
     */
    private var lastEventType: AdEventType = AdEventType.TAPPED
    /**
     * The ad whose data goes into every analytics report. onAdLoaded sets it only while it is
     * null, and onAdStarted overwrites it. It is cleared by reset, by break completion, or by a
     * period end that directly follows the break end for the same ad.
     */
    private var currentAd: Ad? = null
    /**
     * Read only by onAdError, where it chooses the DAI exception type instead of mapping IMA error
     * codes.
     */
    private var daiEnabled: Boolean = false


    /**
     * Clears only currentAd. lastEventType and daiEnabled keep their values, so the next LOADED
     * event is treated as the first ad of a new break.
     */
    fun reset() {
        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "reset()")
        }

        this.currentAd = null
    }

    /**
     * Affects only errors raised after this call; errors already reported keep their type.
     */
    fun setDaiEnabled(enabled: Boolean) {
        this.daiEnabled = enabled
    }

    private fun onAdBreakStarted(ad: Ad?) {
        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "onAdBreakStarted() Ad=$ad")
        }
    }

    /**
     * ENDED is reported first, whatever the state. If the ending ad matches currentAd,
     * sendAdCompleted runs. When that ad is last in its pod, e.g. 3 of 3, sendAdCompleted closes
     * the break itself and nulls currentAd, so the check below is skipped. For ad 2 of 3, the
     * check below sends the break completion.
     */
    private fun onAdBreakEnded(ad: Ad?) {
        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "onAdBreakCompleted() Ad=$ad")
        }

        onAdsPlayerStateChanged(AdsPlayerState.ENDED)

        if (currentAd != null && ad?.adId == currentAd?.adId) {
            // Report the current ad as completed before closing its break
            sendAdCompleted()
        }

        // Skipping this when currentAd is null keeps a break from being reported as completed
        // twice.
        if (currentAd != null) {
            sendAdBreakCompleted()
            // Cleared after the report, because sendAdBreakCompleted reads its values from
            // currentAd.
            currentAd = null
        }
    }

    /**
     * Kept only for the debug log; content pausing is not driven from here.
     */
    private fun onContentPauseRequested() {
        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "onContentPauseRequested(), no-op")
        }

        // NO-OP
    }

    private fun onContentResumeRequested() {
        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "onContentResumeRequested(), no-op")
        }

        // NO-OP
    }

    /**
     * Only reached with a non-null ad, because onAdEvent filters nulls out. currentAd must be
     * replaced before sendAdStarted, which reports the ad now stored.
     */
    private fun onAdStarted(ad: Ad?) {
        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "onAdStarted() Ad=$ad")
        }

        onAdsPlayerStateChanged(AdsPlayerState.PLAYING)
        currentAd = ad
        sendAdStarted()
    }

    /**
     * A null ad is ignored. Otherwise the completion report uses currentAd, not the ad passed in.
     */
    private fun onAdCompleted(ad: Ad?) {
        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "onAdCompleted Ad=$ad")
        }

        if (ad == null) {
            return
        }

        sendAdCompleted()
    }

    /**
     * Reports ENDED without touching currentAd. Any clearing of currentAd for a period end has
     * already happened in onAdEvent before dispatch.
     */
    private fun onAdPeriodEnded() {
        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "onAdPeriodEnded(), notifying player state ad is finished")
        }
        onAdsPlayerStateChanged(AdsPlayerState.ENDED)
    }

    private fun onAdPeriodStarted() {
        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "onAdPeriodStarted(), no-op")
        }
    }

    /**
     * The break position is one-based: podIndex 0 is reported as 1. The send helpers use the same
     * convention.
     */
    private fun onAdTapped(ad: Ad) {
        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "onAdTapped() Ad=$ad")
        }

        analyticsNotifier.notifyAdTapped(
            adId = ad.adId,
            adPosition = ad.adPodInfo.adPosition,
            adBreakPosition = ad.adPodInfo.podIndex + 1,
            totalAdsInAdBreak = ad.adPodInfo.totalAds,
            adTimeOffset = ad.adPodInfo.timeOffset,
            adDuration = ad.duration
        )
    }

    /**
     * errorCode is parsed with toInt, so a value that is not numeric throws out of onAdEvent. The
     * error callback fires before the debug log line is written.
     */
    private fun onAdLogEvent(adData: Map<String, String?>) {
        // Check if ad logs represent an adLoadError and notify listeners
        if (adData["type"] == "adLoadError") {
            onAdError(adData["errorMessage"], adData["errorCode"]?.toInt())
        }

        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(
                logTag,
                "Ads Event : Log - ${adData["type"]} - ${adData["errorCode"]} - ${adData["errorMessage"]} - ${adData["innerError"]}"
            )
        }
    }

    /**
     * The code is appended to the message when present. For example, message "Load failed" with
     * code 42 gives "Load failed - 42". With no code the message passes through unchanged and may
     * itself be null.
     */
    private fun onAdError(errorMessage: String?, errorCode: Int?) {
        val augErrorMessage = if (errorCode != null) "$errorMessage - $errorCode" else errorMessage
        val playerException: PlayerException

        // In DAI mode the error code is not used to pick the type; it is only carried in the
        // exception.
        if (daiEnabled) {
            playerException = PlayerException.DaiAdsException.UnexpectedDaiException(
                message = augErrorMessage,
                errorCode = errorCode
            )
        } else {
            // The code is matched against each AdErrorCode's errorNumber. A null code, or a number
            // not listed here, falls through to UnexpectedImaException.
            playerException = when (errorCode) {
                AdErrorCode.ADS_REQUEST_NETWORK_ERROR.errorNumber -> PlayerException.ImaAdsException.AdsRequestNetworkErrorImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.COMPANION_AD_LOADING_FAILED.errorNumber -> PlayerException.ImaAdsException.CompanionAdLoadingFailedImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.FAILED_TO_REQUEST_ADS.errorNumber -> PlayerException.ImaAdsException.FailedToRequestAdsImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.INVALID_ARGUMENTS.errorNumber -> PlayerException.ImaAdsException.InvalidArgumentsImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.OVERLAY_AD_PLAYING_FAILED.errorNumber -> PlayerException.ImaAdsException.OverlayAdPlayingFailedImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.OVERLAY_AD_LOADING_FAILED.errorNumber -> PlayerException.ImaAdsException.OverlayAdLoadingFailedImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.PLAYLIST_NO_CONTENT_TRACKING.errorNumber -> PlayerException.ImaAdsException.PlaylistNoContentTrackingImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.VAST_MALFORMED_RESPONSE.errorNumber -> PlayerException.ImaAdsException.VastMalformedResponseImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.VAST_LOAD_TIMEOUT.errorNumber -> PlayerException.ImaAdsException.VastLoadTimeoutImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.VAST_TOO_MANY_REDIRECTS.errorNumber -> PlayerException.ImaAdsException.VastTooManyRedirectsImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.VAST_MEDIA_LOAD_TIMEOUT.errorNumber -> PlayerException.ImaAdsException.VastMediaLoadTimeoutImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.VAST_LINEAR_ASSET_MISMATCH.errorNumber -> PlayerException.ImaAdsException.VastLinearAssetMismatchImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.VAST_NONLINEAR_ASSET_MISMATCH.errorNumber -> PlayerException.ImaAdsException.VastNonLinearAssetMismatchImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.VAST_EMPTY_RESPONSE.errorNumber -> PlayerException.ImaAdsException.VastEmptyResponseImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.VAST_ASSET_NOT_FOUND.errorNumber -> PlayerException.ImaAdsException.VastAssetNotFoundImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.VAST_TRAFFICKING_ERROR.errorNumber -> PlayerException.ImaAdsException.VastTraffickingException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.VIDEO_PLAY_ERROR.errorNumber -> PlayerException.ImaAdsException.VideoPlayerImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.INTERNAL_ERROR.errorNumber -> PlayerException.ImaAdsException.InternalErrorImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.UNEXPECTED_ADS_LOADED_EVENT.errorNumber -> PlayerException.ImaAdsException.UnexpectedAdsLoadedEventException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.UNKNOWN_ERROR.errorNumber -> PlayerException.ImaAdsException.UnknownErrorImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                AdErrorCode.UNKNOWN_AD_RESPONSE.errorNumber -> PlayerException.ImaAdsException.UnknownAdResponseImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )

                else -> PlayerException.ImaAdsException.UnexpectedImaException(
                    message = augErrorMessage,
                    errorCode = errorCode
                )
            }
        }

        // Each call reports exactly one exception.
        onAdsError.invoke(playerException)
    }

    // Respond to the events we care about.
    override fun onAdEvent(adEvent: AdEvent) {
        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "AdEventListener.onAdEvent() adEvent=$adEvent")
        }

        val adEventType = adEvent.type
        val ad = adEvent.ad

        // The block below runs only on a change of event type; repeats of the same type skip it.
        if (adEvent.type != lastEventType) {
            if (debugConfig.isDebugAdsEventCallbackEnabled()) {
                Log.d(logTag, "previousEventType was = ${lastEventType.name} ... updating to ${adEventType.name}")
            }
            // Handles a period end that comes right after the break end for the same ad id.
            // currentAd is dropped here, before onAdPeriodEnded is dispatched, so a later LOADED
            // event starts a new break.
            if (adEvent.type == AdEventType.AD_PERIOD_ENDED
                && lastEventType == AdEventType.AD_BREAK_ENDED
                && ad?.adId == currentAd?.adId
            ) {
                currentAd = null
            }
            // Updated before dispatch, so this comparison always sees the type of the event before
            // the current one.
            lastEventType = adEvent.type
        }

        // LOADED, STARTED and CLICKED events with no ad are dropped. The break and COMPLETED
        // handlers accept a null ad.
        when (adEventType) {
            AdEventType.LOADED -> ad?.let { onAdLoaded(it) }
            AdEventType.STARTED -> ad?.let { onAdStarted(it) }
            AdEventType.AD_BREAK_STARTED -> onAdBreakStarted(ad)
            AdEventType.AD_BREAK_ENDED -> onAdBreakEnded(ad)
            AdEventType.AD_PERIOD_STARTED -> onAdPeriodStarted()
            AdEventType.AD_PERIOD_ENDED -> onAdPeriodEnded()
            AdEventType.COMPLETED -> onAdCompleted(ad)
            AdEventType.CLICKED -> ad?.let { onAdTapped(it) }
            AdEventType.CONTENT_PAUSE_REQUESTED -> onContentPauseRequested()
            AdEventType.CONTENT_RESUME_REQUESTED -> onContentResumeRequested()
            AdEventType.PAUSED -> onAdsPlayerStateChanged(AdsPlayerState.PAUSED)
            AdEventType.RESUMED -> onAdsPlayerStateChanged(AdsPlayerState.RESUMED)
            AdEventType.AD_BUFFERING -> onAdsPlayerStateChanged(AdsPlayerState.BUFFERING)
            // LOG events without adData are ignored.
            AdEventType.LOG -> adEvent.adData?.let { onAdLogEvent(it) }
            else -> {
                if (debugConfig.isDebugAdsEventCallbackEnabled()) {
                    Log.d(logTag, "Unhandled AdEvent : ${adEventType.name}")
                }
            }
        }
    }

    /**
     * Only a LOADED event that arrives while currentAd is null stores the ad and may report a
     * break start. Later loads in the same break leave currentAd as it is until it is cleared.
     */
    private fun onAdLoaded(ad: Ad) {
        val adPosition = ad.adPodInfo.adPosition

        Log.d(logTag,"adPosition=" + adPosition  )

        // Notify an ad break started for first ad in break
        if (currentAd == null) {
            currentAd = ad
            // With a negative podIndex, currentAd is still set but no break start is reported.
            if (ad.adPodInfo.podIndex >= 0) {
                sendAdBreakStarted()
            }
        }
    }

    /**
     * Notifies the analytics notifier that an ad break started.
     *
     * Fields such as duration and offset are getting mapped here.
     */
    private fun sendAdBreakStarted() {
        // A no-op without currentAd, so a break start can only be reported after onAdLoaded has
        // stored the ad.
        if (currentAd == null) {
            return
        }

        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "notifyAnalyticsAdBreakStarted()")
        }

        val adBreakPosition = currentAd!!.adPodInfo.podIndex + 1
        val totalAds = currentAd!!.adPodInfo.totalAds
        val adTimeOffset = currentAd!!.adPodInfo.timeOffset
        // The provider's break duration is multiplied by 1000, so 30.0 becomes 30000.0. If the
        // provider returns null, or has no duration, 0.0 is sent.
        val adBreakDuration = adProgressInfoProvider()?.adBreakDuration?.times(1000) ?: 0.0
        analyticsNotifier.notifyAdBreakStarted(
            adBreakPosition,
            totalAds,
            adTimeOffset,
            adBreakDuration
        )
    }

    /**
     * Reports currentAd rather than taking an ad argument, so callers must store the ad first, as
     * onAdStarted does.
     */
    private fun sendAdStarted() {
        if (currentAd == null) {
            return
        }

        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "notifyAnalyticsAdStarted()")
        }

        val adId = currentAd!!.adId
        val adPosition = currentAd!!.adPodInfo.adPosition
        val adBreakPosition = currentAd!!.adPodInfo.podIndex + 1
        val totalAds = currentAd!!.adPodInfo.totalAds
        val adDuration = currentAd!!.duration
        val adTimeOffset = currentAd!!.adPodInfo.timeOffset
        analyticsNotifier.notifyAdStarted(
            adId,
            adPosition,
            adBreakPosition,
            adDuration,
            totalAds,
            adTimeOffset
        )

        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "Started ad $adPosition of $totalAds with duration $adDuration")
        }
    }

    /**
     * Reports the ad held in currentAd. If that ad is the last of its pod, the method goes on to
     * close the break and clear currentAd.
     */
    private fun sendAdCompleted() {
        if (currentAd == null) {
            return
        }

        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "notifyAnalyticsAdCompleted()")
        }

        val adPosition = currentAd!!.adPodInfo.adPosition
        val adBreakPosition = currentAd!!.adPodInfo.podIndex + 1
        val totalAdsInBreak = currentAd!!.adPodInfo.totalAds
        val adDurationMs = currentAd!!.duration
        val adTimeOffset = currentAd!!.adPodInfo.timeOffset
        analyticsNotifier.notifyAdCompleted(
            adId = currentAd!!.adId,
            adPosition = adPosition,
            adBreakPosition = adBreakPosition,
            adDuration = adDurationMs,
            totalAdsInAdBreak = totalAdsInBreak,
            adTimeOffset = adTimeOffset
        )

        // Last ad of the pod: close the ad break
        if (adPosition == totalAdsInBreak) {
            if (debugConfig.isDebugAdsEventCallbackEnabled()) {
                Log.d(logTag, "Completing last ad in pod")
            }

            if (currentAd!!.adId == currentAd?.adId) {
                if (debugConfig.isDebugAdsEventCallbackEnabled()) {
                    Log.d(logTag, "Will notify analytics ad break completed")
                }

                sendAdBreakCompleted()

                // Clear current ad
                currentAd = null
                // Emitted after the break completion has been reported and currentAd cleared.
                onAdsPlayerStateChanged(AdsPlayerState.ENDED)
            }
        }
    }

    /**
     * Reads its values from currentAd, so both callers invoke it before nulling currentAd. The
     * duration is computed the same way as in sendAdBreakStarted.
     */
    private fun sendAdBreakCompleted() {
        if (currentAd == null) {
            return
        }

        if (debugConfig.isDebugAdsEventCallbackEnabled()) {
            Log.d(logTag, "notifyAdBreakCompleted()")
        }

        val adBreakPosition = currentAd!!.adPodInfo.podIndex + 1
        val totalAds = currentAd!!.adPodInfo.totalAds
        val adTimeOffset = currentAd!!.adPodInfo.timeOffset
        val adBreakDuration = adProgressInfoProvider()?.adBreakDuration?.times(1000) ?: 0.0
        analyticsNotifier.notifyAdBreakCompleted(
            adBreakPosition,
            totalAds,
            adTimeOffset,
            adBreakDuration
        )
    }

    companion object {
        /**
         * Every log line from this class is tagged with the class's simple name after the SERVICE.
         * prefix.
         */
        private val logTag = "SERVICE.${ImaAdEventHandler::class.java.simpleName}"
    }
}
