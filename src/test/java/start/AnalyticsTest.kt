package start

import adobe.result.successOrNull
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import app.analytics.api.MediaAnalyticsService
import app.analytics14.AnalyticsEventProcessor
import app.content.model.Tier
import com.syvetro.fx.analytics.models.media.MediaQos
import com.syvetro.fx.analytics.models.media.MediaType
import app.player.PlayerController
import app.show.ShowServiceKitPool
import app.show.getAllEpisodes
import app.ui.lineup.LineupDetailsCardView
import com.syvetro.fx.player.media.models.MediaRequest
import com.syvetro.fx.player.media.models.PlaylistInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.tou.android.R
import video.player.PlaybackContext2

/** App analytics on a TV (the legacy tier): the app's launch reaches Adobe data insertion with the device's context. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, ComScoreOnDevice::class])
class AnalyticsTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    @Test
    fun theAppLaunchIsSentAndAResumeIsNoLaunch() {
        val launches = { server.backend.adobeRequests().filter { "<linkName>appLaunch</linkName>" in it } }
        val before = launches().size // the class's other tests launch the app too
        Launch.run(Launch.launcherIntent())
        Launch.waitFor(15) { launches().size > before }
        assertTrue("nothing sent: ${server.backend.adobeRequests()}", launches().size > before)
        assertTrue(launches().last(), "<city>Montréal</city>" in launches().last()) // where the geo-IP places the device
        // Back from the background, the app resumes: an appResume, which the TV's legacy tier skips, no second launch.
        Launch.background()
        Launch.run(Launch.launcherIntent())
        Launch.idle(6000) // a launch waits up to 5 s for the sign-in state
        assertEquals(before + 1, launches().size)
    }

    @Test
    fun theHomePageViewTakesItsCmsMetadata() {
        // A TV is no tablet: the page's metadata waits for the Tag Manager's page tag, the tier's tracker gets its name.
        // The remote moves the menu's focus to catch-up, then home: the home page opens.
        val main = Launch.menu(Launch.run(Launch.launcherIntent()), R.string.navigation_catchup, R.string.navigation_home)
        val taken = mutableListOf<Map<String, Any>>()
        Launch.waitFor(15) {
            runCatching { AnalyticsEventProcessor.takePendingEvent() }.onSuccess { taken += it }
            taken.any { it["page.name"] == "featured" }
        }
        assertTrue(taken.toString(), taken.any { it["page.name"] == "featured" && it["page.device"] == "phone_android" })
    }

    @Test
    fun aMediaSessionStartsPingsAndEnds() {
        // The Adobe media collection service the Tag Manager's media tags hand their events and beat to.
        val media: MediaAnalyticsService = Launch.graph("mediaAnalyticsService")
        media.setQosProvider { MediaQos().apply { playbackRatio = 12.0 } }
        val id = Launch.await { media.startSession(0.0, System.currentTimeMillis(), "Petits pas", "1001", 1500.0, mapOf(), MediaType.VIDEO_TOU_TV) }.successOrNull()!!
        val sent = { server.backend.mediaSession(id).map { it["eventType"].asString } }
        media.sendEvent(id, "play", null)
        Launch.waitFor(10) { "play" in sent() }
        media.setBeatFrequency(id, 1.0)
        Launch.waitFor(10) { "ping" in sent() }
        media.setBeatFrequency(id, 0.0)
        media.sendEvent(id, "sessionComplete", null)
        Launch.waitFor(10) { "sessionComplete" in sent() }
        assertEquals(listOf("sessionStart", "play", "ping", "sessionComplete"), sent().distinct())
        val ping = server.backend.mediaSession(id).first { it["eventType"].asString == "ping" }
        assertEquals(12.0, ping.getAsJsonObject("playerTime")["playhead"].asDouble, 0.0)
    }

    @Test
    fun comScoreHearsAStreamPlayAndEnd() {
        ComScoreOnDevice.notified.clear()
        // The show page's request for a show's first episode, as the player gets it.
        val shows = Launch.graph<ShowServiceKitPool>("showServiceKitPool").acquireKit("petits-pas").apply { loadShowUrl("petits-pas") }.showService
        Launch.await { shows.loadShowForTier("petits-pas", null, Tier.STANDARD) }.getOrThrow()
        Launch.waitFor(10) { shows.state.show != null }
        shows.selectItemWithReset(shows.state.getAllEpisodes().first().url)
        shows.setPlaybackContext(PlaybackContext2())
        val controller: PlayerController = Launch.graph("playerController")
        controller.load(MediaRequest(PlaylistInfo(listOf(shows.state.currentVideoRequest!!.startMediaInfoInPlaylist!!)), shouldStartPlaybackWhenReady = true))
        Launch.waitFor(30) { "play" in ComScoreOnDevice.notified }
        controller.seekTo(controller.duration - 1000)
        Launch.waitFor(30) { "end" in ComScoreOnDevice.notified }
        assertEquals(listOf("play", "end"), ComScoreOnDevice.notified.distinct())
    }

    @Test
    @Config(shadows = [ComScoreOnDevice.Content::class])
    fun aLiveEventAndAnEpisodeAreNamedToComScoreAndTheShowPageViewHasAName() {
        // A member's link to the current live event plays it: comScore hears it by its id and title.
        Launch.signIn(Launch.run(Launch.launcherIntent()) as ComponentActivity, "membre@example.org")
        ComScoreOnDevice.notified.clear()
        Launch.run(Launch.link("https://app.example/evenement-en-direct/101"))
        Launch.waitFor(30) { "play" in ComScoreOnDevice.notified }
        assertEquals(listOf("9101", "Concert d'été"), listOf(ComScoreOnDevice.content["uniqueId"], ComScoreOnDevice.content["episodeTitle"]))
        Launch.background()

        // The show page's view is named by its levels; its first episode, picked, is named with its show, season and number.
        val main = Launch.run(Launch.link("https://app.example/la-maison-bleue"))
        val taken = mutableListOf<Map<String, Any>>()
        Launch.waitFor(15) {
            runCatching { AnalyticsEventProcessor.takePendingEvent() }.onSuccess { taken += it }
            taken.any { "${it["page.name"]}".startsWith("show:la-maison-bleue:s01") }
        }
        assertTrue(taken.toString(), taken.any { "${it["page.name"]}".startsWith("show:la-maison-bleue:s01") })
        ComScoreOnDevice.notified.clear()
        fun card(view: View): View? = view.takeIf { it is LineupDetailsCardView && "L'arrivée" in texts(it) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { card(g.getChildAt(it)) } }
        Launch.waitFor(10) { card(main.window.decorView) != null }
        card(main.window.decorView)!!.performClick() // the remote's centre key on the episode's card
        Launch.waitFor(10) { shadowOf(main.application).peekNextStartedActivity() != null }
        Launch.run(shadowOf(main.application).nextStartedActivity)
        Launch.waitFor(30) { "play" in ComScoreOnDevice.notified }
        assertEquals(mapOf("uniqueId" to "1001", "programTitle" to "La maison bleue", "episodeTitle" to "L'arrivée", "season" to "1", "number" to "1"),
            ComScoreOnDevice.content.toMap())
    }

    @Test
    fun aSignInAfterTheSplashIsSentAsALogin() {
        // The splash opens the main page and finishes; the system tears it down, which starts the login tracker.
        val start = Launch.launcherIntent()
        @Suppress("UNCHECKED_CAST")
        val splash = org.robolectric.Robolectric.buildActivity(Class.forName(start.component!!.className) as Class<android.app.Activity>, start).setup()
        Launch.waitFor(20) { shadowOf(splash.get().application).peekNextStartedActivity() != null }
        val next = shadowOf(splash.get().application).nextStartedActivity
        assertTrue(splash.get().isFinishing)
        splash.pause().stop().destroy()
        val logins = { server.backend.adobeRequests().filter { "<linkName>login</linkName>" in it } }
        val before = logins().size
        assertTrue(Launch.signIn(Launch.run(next) as ComponentActivity, "membre@example.org"))
        Launch.waitFor(15) { logins().size > before } // the login is sent 5 s after the sign-in
        assertTrue("no login sent: ${server.backend.adobeRequests().map { it.substringAfter("<linkName>").substringBefore("<") }}", logins().size > before)
    }
}
