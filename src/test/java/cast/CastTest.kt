package cast

import android.view.View
import android.view.ViewGroup
import androidx.mediarouter.app.MediaRouteButton
import app.analytics.visitor.AnalyticIdsService
import app.cast2.CastStateObserver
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
import tv.tou.android.show.views.OttShowFragment

/** Casting from the phone to the receiver [CastReceiverOnNetwork] stands for, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, CastReceiverOnNetwork::class], instrumentedPackages = ["cast"])
class CastTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    @Before
    fun nothingCastYet() {
        CastReceiverOnNetwork.queues.clear()
        CastReceiverOnNetwork.messages.clear()
    }

    /** The cast framework tells the app a receiver is connected (its state code 4). */
    private fun connect() = Launch.graph<CastStateObserver>("castStateObserver").onCastStateChanged(4)

    private fun visitorId() = Launch.graph<AnalyticIdsService>("analyticIdsService").visitorId

    @Test
    fun anEpisodePlayedWhileConnectedIsCastWithTheEpisodesThatFollowIt() {
        val link = Launch.link("https://app.example/la-maison-bleue")
        val show = Launch.page(Launch.run(link)) as OttShowFragment
        Launch.waitFor(10) { show.viewModel.selectedEpisode.value != null }
        connect()
        show.viewModel.onItemClickedForPlayback("la-maison-bleue/S01E01")
        Launch.waitFor(10) { CastReceiverOnNetwork.queues.isNotEmpty() }
        // The next episode follows; the season 2 episode after it is premium, which a guest can't cast.
        assertEquals(listOf("1001", "1002"), CastReceiverOnNetwork.queues.single().map { it.mediaId })
        val userInfo = CastReceiverOnNetwork.messages.single { it.first == CastKeys.userInfoNamespace }.second
        assertEquals(visitorId(), userInfo[CastKeys.visitorIdKey])
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) // no local player
    }

    @Test
    fun theHomeCastButtonIsShownAndAConnectionReachesThePagesListener() {
        val main = Launch.run(Launch.launcherIntent())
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
        val tracking = CastReceiverOnNetwork.messages.single { it.first == CastKeys.trackingNamespace }.second
        assertEquals(visitorId(), tracking[CastKeys.visitorIdKey])
    }
}
