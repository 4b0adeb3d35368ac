/*
 * Drives the app under Robolectric, with the Play Services and cast-receiver shadows, against a
 * server started once for the whole class, and checks three cast paths. First, an episode played
 * while connected is queued on the receiver, and a user-info message carries the visitor id.
 * Second, the home window holds one route button, and a connection sends a tracking message.
 * Third, the cast controller names the receiver and sends play. Each test starts by resetting the
 * shadow's lists and flows, which live in a companion object and would otherwise carry over from
 * the test before.
 */
package cast

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.mediarouter.app.MediaRouteButton
import app.analytics.visitor.AnalyticIdsService
import app.cast2.CastStateObserver
import com.syvetro.fx.cast.models.AccessibilityOptionState
import com.syvetro.fx.cast.models.AccessibilityOptions
import com.syvetro.fx.cast.models.PlayerState
import com.syvetro.fx.cast.models.PlayingMedia
import databinding.FragmentCastControllerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Launch
import start.PlayServicesOnDevice
import tv.tou.android.R
import tv.tou.android.show.views.OttShowFragment

/** Casting from the phone to the receiver [CastReceiverOnNetwork] stands for, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, CastReceiverOnNetwork::class], instrumentedPackages = ["cast"])
class CastTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    /**
     * Runs before every test. A message or command left over from an earlier test would make the
     * single() lookups and the exact list comparisons below fail.
     */
    @Before
    fun nothingCastYet() {
        CastReceiverOnNetwork.queues.clear()
        CastReceiverOnNetwork.messages.clear()
        CastReceiverOnNetwork.commands.clear()
        CastReceiverOnNetwork.name.value = null
        CastReceiverOnNetwork.mediaId.value = null
        CastReceiverOnNetwork.media.value = null
        CastReceiverOnNetwork.state.value = PlayerState.UNKNOWN
    }

    /** The cast framework tells the app a receiver is connected (its state code 4). */
    private fun connect() = Launch.graph<CastStateObserver>("castStateObserver").onCastStateChanged(4)

    /**
     * The visitor id that the analytics service holds, which both cast messages are expected to
     * carry.
     */
    private fun visitorId() = Launch.graph<AnalyticIdsService>("analyticIdsService").visitorId

    @Test
    fun anEpisodePlayedWhileConnectedIsCastWithTheEpisodesThatFollowIt() {
        val link = Launch.link("https://app.example/la-maison-bleue")
        val show = Launch.page(Launch.run(link)) as OttShowFragment
        // The show page must have selected an episode before the connection and the click, so the
        // test waits on the view model first.
        Launch.waitFor(10) { show.viewModel.selectedEpisode.value != null }
        connect()
        // With a receiver connected, this click is expected to go to the cast session, not to a
        // local player; the last assertion checks that no activity was started.
        show.viewModel.onItemClickedForPlayback("la-maison-bleue/S01E01")
        // The queue is loaded asynchronously, so the test polls until the shadow has recorded one.
        Launch.waitFor(10) { CastReceiverOnNetwork.queues.isNotEmpty() }
        // The next episode follows; the season 2 episode after it is premium, which a guest can't cast.
        assertEquals(listOf("1001", "1002"), CastReceiverOnNetwork.queues.single().map { it.mediaId })
        // single() also asserts that exactly one user-info message was sent.
        val userInfo = CastReceiverOnNetwork.messages.single { it.first == CastKeys.userInfoNamespace }.second
        assertEquals(visitorId(), userInfo[CastKeys.visitorIdKey])
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) // no local player
    }

    @Test
    fun theHomeCastButtonIsShownAndAConnectionReachesThePagesListener() {
        val main = Launch.run(Launch.launcherIntent())
        // Walks the view tree depth first and collects every MediaRouteButton, so single() below
        // asserts there is exactly one in the whole window.
        fun buttons(view: View): List<MediaRouteButton> = when (view) {
            is MediaRouteButton -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
            else -> emptyList()
        }
        val button = buttons(main.window.decorView).single()
        // Shown; the stub's session never reports the cast framework initialized (it can't load here), so the
        // button waits for it to find receivers.
        assertTrue(button.isShown)
        connect()
        // The connection alone must produce exactly one tracking-namespace message, carrying the
        // same visitor id.
        val tracking = CastReceiverOnNetwork.messages.single { it.first == CastKeys.trackingNamespace }.second
        assertEquals(visitorId(), tracking[CastKeys.visitorIdKey])
    }

    @Test
    fun theCastControllerNamesTheReceiverAndItsPlayButtonResumesAPausedMedia() {
        val main = Launch.run(Launch.launcherIntent())
        // The receiver, Salon, has the first episode paused.
        CastReceiverOnNetwork.name.value = "Salon"
        // The shadow's flows are set before the idle, so the controller reads name, media and
        // paused state when the main looper runs.
        CastReceiverOnNetwork.mediaId.value = "1001"
        CastReceiverOnNetwork.media.value = PlayingMedia("1001", "La maison bleue", "L'arrivée", null, 60_000, false, false, false,
            AccessibilityOptions(AccessibilityOptionState.UNAVAILABLE, AccessibilityOptionState.UNAVAILABLE))
        CastReceiverOnNetwork.state.value = PlayerState.PAUSED
        Launch.idle(1000)
        // Finds the controller fragment by its container id; the !! makes the test fail outright
        // if the main activity has none.
        val fragment = (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.cast_controller_fragment)!!
        val controller = FragmentCastControllerBinding.bind(fragment.requireView())
        assertEquals(main.getString(R.string.cast_connected_to_device, "Salon"), controller.expandedController.deviceName.text.toString())
        assertTrue(controller.miniController.playPauseButton.isShown)
        controller.miniController.playPauseButton.performClick()
        // Because the player state is PAUSED, the shared play/pause button must send play, and
        // nothing else.
        assertEquals(listOf("play"), CastReceiverOnNetwork.commands)
    }
}
