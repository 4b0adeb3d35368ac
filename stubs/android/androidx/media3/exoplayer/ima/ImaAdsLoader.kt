// Stand-in for androidx.media3.exoplayer.ima.ImaAdsLoader (media3-exoplayer-ima is not served; the ad service is
// not rebuilt): called members only. No ad loads: each start reports the failed request to the error listener, as
// the real loader does when the ad tag can't be had, and hands the media source a playback state without ad groups,
// so the content plays without ads.
package androidx.media3.exoplayer.ima

import android.content.Context
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdViewProvider
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import java.io.IOException

class ImaAdsLoader private constructor(
    private val adErrorListener: AdErrorEvent.AdErrorListener?,
) : AdsLoader {

    /**
     * Only the error listener is kept: with no ad loaded, no ad event is ever sent.
     */
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var adErrorListener: AdErrorEvent.AdErrorListener? = null

        fun setAdEventListener(@Suppress("UNUSED_PARAMETER") adEventListener: AdEvent.AdEventListener): Builder = this

        fun setAdErrorListener(adErrorListener: AdErrorEvent.AdErrorListener): Builder = apply {
            this.adErrorListener = adErrorListener
        }

        fun setDebugModeEnabled(@Suppress("UNUSED_PARAMETER") debugModeEnabled: Boolean): Builder = this

        fun setImaSdkSettings(@Suppress("UNUSED_PARAMETER") imaSdkSettings: ImaSdkSettings): Builder = this

        fun build(): ImaAdsLoader = ImaAdsLoader(adErrorListener)
    }

    // No ad plays, so the player is not needed and there is nothing to release.
    override fun setPlayer(player: Player?) = Unit

    override fun release() = Unit

    override fun setSupportedContentTypes(vararg contentTypes: Int) = Unit

    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener
    ) {
        val error = AdError(
            AdError.AdErrorType.LOAD,
            AdError.AdErrorCode.FAILED_TO_REQUEST_ADS,
            "No ad service: ${adTagDataSpec.uri}"
        )
        adErrorListener?.onAdError(object : AdErrorEvent {
            override fun getError(): AdError = error
            override fun getUserRequestContext(): Any? = null
        })
        eventListener.onAdPlaybackState(AdPlaybackState(adsId))
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) = Unit

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) = Unit

    override fun handlePrepareError(
        adsMediaSource: AdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: IOException
    ) = Unit
}
