/*
 * Builds the IMA ad machinery for a player and hands it out, acting as the media3
 * AdsLoader.Provider by delegating to an SSAI controller. A DAI wrapper, an SSAI controller, one
 * ad event handler and one ImaSdkSettings are each created on first use through their getters and
 * then reused, so both controllers share the same handler and settings. Timed stream metadata
 * reaches the DAI wrapper through a player listener that callers add and remove. release resets or
 * releases only the instances that already exist.
 */
package ads.dai

import androidx.media3.common.AdViewProvider
import ads.ImaAdEventHandler
import android.content.Context
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.media3.extractor.metadata.scte35.SpliceCommand
import com.google.ads.interactivemedia.v3.api.AdProgressInfo
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.syvetro.fx.player.ads.models.AdsMarker
import com.syvetro.fx.player.ads.models.AdsPlayerState
import com.syvetro.fx.player.ads.models.PlayerInteractionExecutables
import com.syvetro.fx.player.controller.models.PlayerConfiguration
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.skins.views.PlayerView

class AdsManager(
    private val appContext: Context,
    private val playerConfig: PlayerConfiguration,
    private val playerInteractionExecutablesBuilder: () -> PlayerInteractionExecutables,
    private val adsEventCallbackBuilder: () -> ImaAdEventHandler,
    private val onAdsError: (PlayerException) -> Unit,
    private val onAdPlayerStateChanged: (AdsPlayerState) -> Unit,
    ) : AdsLoader.Provider {

    private val debugConfig = playerConfig.debugConfiguration

    /**
     * These four fields stay null until the matching getter first runs; nothing sets them back to
     * null.
     */
    private var daiController: DaiAdsWrapper? = null
    private var ssaiController: SsaiController? = null
    private var eventCallback: ImaAdEventHandler? = null
    private var sdkSettings: ImaSdkSettings? = null

    // Forwards timed stream metadata to the DAI controller and logs it when IMA debugging is on.
    private val metadataListener = object : Player.Listener {
        override fun onMetadata(metadata: Metadata) {
            // Each entry takes the first matching branch, so the TXXX check must come before the
            // general Id3Frame branch, which a TextInformationFrame would also match. Other text
            // frames reach that branch and are only logged.
            for (i in 0 until metadata.length()) {
                val entry = metadata[i]
                when {
                    entry is TextInformationFrame && "TXXX" == entry.id -> {
                        if (debugConfig.isDebugImaSdkEnabled()) android.util.Log.d("ID3 TextInformation", entry.values.first())
                        // Only the frame's first value is sent; this call creates the DAI wrapper
                        // if no one has asked for it yet.
                        getDaiController().dispatchUserText(entry.values.first())
                    }

                    entry is EventMessage -> {
                        if (debugConfig.isDebugImaSdkEnabled()) android.util.Log.d("ID3 EventMessage", entry.messageData.toString(Charsets.UTF_8))
                        // Event message bytes are decoded as UTF-8 before dispatch.
                        getDaiController().dispatchUserText(entry.messageData.toString(Charsets.UTF_8))
                    }
                    // SCTE-35 commands and other ID3 frames are logged at most, never dispatched.
                    entry is SpliceCommand -> if (debugConfig.isDebugImaSdkEnabled()) android.util.Log.d("ID3 SpliceCommand", entry.toString())
                    entry is Id3Frame -> if (debugConfig.isDebugImaSdkEnabled()) android.util.Log.d("ID3 Frame", entry.toString())
                }
            }
        }
    }

    /**
     * The ads configuration is ignored; every media item gets the SSAI controller's loader, which
     * may be null.
     */
    override fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration): AdsLoader? {
        return getSsaiController().getAdsLoader()
    }

    fun attachPlayer(player: Player) {
        getSsaiController().attachPlayer(player, getSdkSettings())
    }

    /**
     * DAI progress wins; SSAI is asked only when the DAI wrapper is absent or returns null.
     */
    fun getAdProgressInfo(): AdProgressInfo? {
         return daiController?.getAdProgressInfo() ?: ssaiController?.getAdProgressInfo()
    }

    /**
     * Neither branch creates a controller; a missing one gives an empty list. Timeline and index
     * matter only for SSAI.
     */
    fun getAdMarkers(timeline: Timeline?, playlistItemIndex: Int?, isDai: Boolean): List<AdsMarker> {
        return if (isDai) {
            daiController?.getAdsMarkers() ?: emptyList()
        } else {
            ssaiController?.getAdMarkers(timeline, playlistItemIndex) ?: emptyList()
        }
    }

    internal fun getDaiController(): DaiAdsWrapper {
        return daiController ?: createDaiController().also { daiController = it }
    }

    fun getSsaiController() = ssaiController ?: createSsaiController().also { ssaiController = it }

    /**
     * Returns false while no DAI wrapper exists, without creating one.
     */
    fun isDaiActive(): Boolean = daiController?.isAdPlaying() ?: false

    fun attachView(view: PlayerView) {
        // Attaches the view's player only while the SSAI controller has no loader yet, so later
        // calls leave the attached player alone.
        if (getSsaiController().getAdsLoader() == null) {
            getSsaiController().attachPlayer(view.player, getSdkSettings())
        }
    }

    fun addMetadataListener(player: Player) {
        // The same listener instance is added here and removed in removeMetadataListener.
        player.addListener(metadataListener)
    }

    fun release() {
        // Fields keep their objects afterwards, so later getter calls reuse these reset instances.
        eventCallback?.reset()
        daiController?.reset()
        ssaiController?.release()
    }

    fun attachAdViews(
        adSkinViews: List<ViewGroup>,
        adViewProvider: AdViewProvider,
    ) {
        // Clears the display container before attaching the new views; both calls create the DAI
        // wrapper if needed.
        getDaiController().clearDisplayContainer()
        getDaiController().attachAdViews(adSkinViews, adViewProvider)
    }

    fun removeMetadataListener(player: Player) {
        player.removeListener(metadataListener)
    }

    private fun createDaiController(): DaiAdsWrapper {
        // Gets the shared event handler and settings, creating them if this is the first use.
        return DaiAdsWrapper(
            appContext = appContext,
            player = playerInteractionExecutablesBuilder.invoke(),
            onAdsError = onAdsError,
            onAdPlayerStateChanged = { onAdPlayerStateChanged.invoke(it) },
            adsEventCallback = getEventCallback(),
            imaSdkSettings = getSdkSettings()
        )
    }

    private fun createSsaiController(): SsaiController {
        return SsaiController(
            context = appContext,
            eventsCallback = getEventCallback(),
            isDebugModeEnabled = debugConfig.isDebugImaSdkEnabled,
            onAdsError = onAdsError
        )
    }

    private fun createImaSdkSettings(): ImaSdkSettings {
        return ImaSdkFactory.getInstance().createImaSdkSettings().apply {
            ppid = playerConfig.publisherProvidedId()
            isDebugMode = debugConfig.isDebugImaSdkEnabled()
            // Caps the SDK's redirect chain at 10; the language is set only when a code is
            // configured, leaving the SDK default otherwise.
            maxRedirects = 10
            playerConfig.imaLanguageCode?.let { language = it }
        }
    }

    private fun getEventCallback(): ImaAdEventHandler {
        return eventCallback ?: adsEventCallbackBuilder.invoke().also { eventCallback = it}
    }

    private fun getSdkSettings(): ImaSdkSettings {
        // A cached instance gets its ppid refreshed on every call, so a changed publisher-provided
        // id is picked up, while debug mode and language stay as first created.
        val s = sdkSettings
        return (s?.let {
            s.apply { ppid = playerConfig.publisherProvidedId() }
        } ?: createImaSdkSettings()).also { sdkSettings = it }
    }

    companion object
}
