package start

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.ui.lineup.LineupDetailsCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.tou.android.show.ShowContentFragmentTv
import tv.tou.android.show.ShowFragmentTv
import tv.tou.android.video.VideoActivityTv
import tv.tou.android.video.VideoPlaybackControlsFragment

/** The TV player, opened from a show page's episode as the app opens it, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, AdvertisingIdOnDevice::class])
class TvPlayerTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    @Test
    fun anEpisodePlaysWithItsControlsSeeksPausesAndBackReturnsToItsShow() {
        val link = Launch.link("https://app.example/la-maison-bleue")
        val main = Launch.run(link)
        fun episode() = (Launch.page(main) as? ShowFragmentTv)?.childFragmentManager?.fragments?.filterIsInstance<ShowContentFragmentTv>()
            ?.singleOrNull { it.isResumed }?.view?.let { card(it) }
        Launch.waitFor(seconds = 10) { episode() != null }
        val show = Launch.page(main) as ShowFragmentTv
        episode()!!.performClick() // the remote's centre key on the episode's card
        Launch.waitFor(seconds = 10) { shadowOf(main.application).peekNextStartedActivity() != null }
        val player = Launch.run(shadowOf(main.application).nextStartedActivity) as VideoActivityTv

        val controls = player.supportFragmentManager.fragments.filterIsInstance<VideoPlaybackControlsFragment>().single()
        val playing = controls.viewModel.playerController
        Launch.waitFor(seconds = 30) { playing.isPlaying() }
        assertTrue(playing.isPlaying())
        // The remote: a key shows the controls; play/pause pauses; fast forward moves the position one step on.
        key(player, KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(controls.isControlsOverlayVisible)
        key(player, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertFalse(playing.isPlaying())
        val paused = playing.currentPosition
        key(player, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
        assertEquals(paused + playing.seekSteps.forwardInMs, playing.currentPosition)

        // Back hides the controls, which keeps the skipped-to position, then leaves the player for the show page.
        key(player, KeyEvent.KEYCODE_BACK)
        assertFalse(player.isFinishing || controls.isControlsOverlayVisible)
        assertEquals(paused + playing.seekSteps.forwardInMs, playing.currentPosition)
        key(player, KeyEvent.KEYCODE_BACK)
        assertTrue(player.isFinishing)
        assertEquals(ShowFragmentTv::class.java, Launch.page(main)?.javaClass)
        assertTrue(card(show.requireView())?.isShown == true)
    }

    /** The episode card that shows L'arrivée in [view]. */
    private fun card(view: View): View? =
        view.takeIf { it is LineupDetailsCardView && "L'arrivée" in texts(it) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { card(g.getChildAt(it)) } }

    /** A press of the remote's [code] key. */
    private fun key(player: VideoActivityTv, code: Int) {
        // A TV's window gives its default view focus; Robolectric's activity reports only the focus a test hands it.
        val window = player.window.decorView
        shadowOf(player).setCurrentFocus(window.findFocus() ?: window.takeIf { it.restoreDefaultFocus() }?.findFocus())
        player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        Launch.idle(500)
    }
}
