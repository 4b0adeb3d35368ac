/*
 * Plays an episode, then a live channel, through the graph's player controller. From the ad errors
 * it reports, the test checks which ad tag each playback requested: the tag's URL, its kind and
 * the ids it carries. The player is attached to an ad view, and the error listener is registered,
 * before anything loads. The live request is captured by LiveService's change listener, which is
 * expected to fire once reload follows the channel selection.
 */
package playback

import android.widget.FrameLayout
import androidx.media3.common.AdViewProvider
import app.live.playback.LiveService
import app.player.PlayerController
import app.player.TvPlayerController
import com.syvetro.fx.player.controller.models.PlayerControllerState
import com.syvetro.fx.player.controller.models.PlayerException
import com.syvetro.fx.player.media.models.MediaRequest
import com.syvetro.fx.player.media.models.PlaylistInfo
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.AdvertisingIdOnDevice
import start.Launch
import video.player.MediaType2
import video.player.OttMediaInfo
import video.player.TechHolder
import video.player.VideoRequest

/** The ads of what the player plays, through the objects the app's root component builds, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AdvertisingIdOnDevice::class])
class AdsTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    @Test
    fun theAdsOfAnEpisodeAndOfALiveChannelReachTheAdsManager() {
        // The player screen attaches the player to its ad view; each ad tag then goes to the ads manager's loader,
        // whose stand-in fails the request: the error names the tag, and the content plays without ads.
        val controller: PlayerController = Launch.graph("playerController")
        val context = RuntimeEnvironment.getApplication()
        (controller as TvPlayerController).getTvPlayerAdapter(context, 500, AdViewProvider { FrameLayout(context) })
        // A thread-safe list, since the listener appends to it while the test reads it in its
        // waits.
        val adErrors = CopyOnWriteArrayList<String>()
        // Keeps only ImaAdsException errors; a null message is stored as an empty string.
        controller.mediaRegistry.addErrorListener("ads") { if (it is PlayerException.ImaAdsException) adErrors += it.message.orEmpty() }

        // The item and show URLs are expected to reach the tag as program=la-maison-bleue and
        // content=S01E01.
        val episode = OttMediaInfo(mediaId = "1001", appCode = "toutv", tech = TechHolder.getDefaultTech(), title = "1001", mediaType = MediaType2.VOD, tier = "Standard",
            itemUrl = "la-maison-bleue/S01E01", showUrl = "la-maison-bleue")
        controller.load(MediaRequest(PlaylistInfo(listOf(episode)), shouldStartPlaybackWhenReady = true))
        // The content must still reach PLAYING_CONTENT after the ad request fails.
        Launch.waitFor(30) { controller.state == PlayerControllerState.PLAYING_CONTENT }
        assertEquals(PlayerControllerState.PLAYING_CONTENT, controller.state)
        // single() asserts that exactly one ad error has been reported so far, and that it names
        // the vod tag under the server's base URL.
        assertTrue(adErrors.toString(), adErrors.single().startsWith("No ad service: ${server.backend.baseUrl()}ads/vast?kind=vod"))
        assertTrue(adErrors.single(), "program=la-maison-bleue&content=S01E01&" in adErrors.single())

        // The live page's request for its current channel.
        val live: LiveService = Launch.graph("liveService")
        Launch.await { live.loadInitialData() }.getOrThrow()
        // Set by the change listener; the !! below fails the test if reload has not reported a
        // request by then.
        var request: VideoRequest? = null
        live.addChangeListener("ads") { request = it }
        live.setSelectedLive(live.currentItem!!.toPlayerLiveContent())
        live.reload()
        controller.load(MediaRequest(PlaylistInfo(request!!.playlist), shouldStartPlaybackWhenReady = true))
        // Waits for the second error, which must name the live tag and carry liveId=1.
        Launch.waitFor(30) { adErrors.size > 1 }
        assertTrue(adErrors.toString(), adErrors.last().startsWith("No ad service: ${server.backend.baseUrl()}ads/vast?kind=live"))
        assertTrue(adErrors.last(), "liveId=1" in adErrors.last())
    }
}
