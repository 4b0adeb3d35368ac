package start

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.ui.lineup.LineupDetailsCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.tou.android.show.ShowContentFragmentTv
import tv.tou.android.show.ShowFragmentTv
import tv.tou.android.video.PlayerStringResources
import tv.tou.android.video.VideoActivityTv
import tv.tou.android.video.VideoPlaybackControlsFragment

/** The TV player's subtitles, turned on from its skin's option for an episode played from its show page (the replacement server's 3001). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, AdvertisingIdOnDevice::class])
class TvTracksTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    @Test
    fun theCaptionsOptionSelectsTheSubtitleTrackWhoseCueReachesTheSubtitlesViewModel() {
        val main = Launch.run(Launch.link("https://app.example/le-phare"))
        fun episode() = (Launch.page(main) as? ShowFragmentTv)?.childFragmentManager?.fragments?.filterIsInstance<ShowContentFragmentTv>()
            ?.singleOrNull { it.isResumed }?.view?.let { card(it) }
        Launch.waitFor(seconds = 10) { episode() != null }
        episode()!!.performClick()
        Launch.waitFor(seconds = 10) { shadowOf(main.application).peekNextStartedActivity() != null }
        val player = Launch.run(shadowOf(main.application).nextStartedActivity) as VideoActivityTv
        val controls = player.supportFragmentManager.fragments.filterIsInstance<VideoPlaybackControlsFragment>().single()
        Launch.waitFor(seconds = 30) { controls.viewModel.playerController.isPlaying() }

        // A remote key shows the controls with the skin's options; the captions one is enabled once the tracks are known.
        val window = player.window.decorView
        shadowOf(player).setCurrentFocus(window.findFocus() ?: window.takeIf { it.restoreDefaultFocus() }?.findFocus())
        player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN))
        player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN))
        val off = player.getString(PlayerStringResources.closedCaptionOff)
        Launch.waitFor(seconds = 10) { viewWithText(window, off)?.let { it.isShown && it.isEnabled } == true }
        viewWithText(window, off)!!.performClick()

        // The player selects the French WebVTT track; its cue reaches the subtitles view model.
        Launch.waitFor(seconds = 20) { player.subtitlesViewModel.state.value.cues.isNotEmpty() }
        assertEquals(listOf("Le gardien monte allumer la lanterne."), player.subtitlesViewModel.state.value.cues.map { it.text.toString() })
        assertTrue(viewWithText(window, player.getString(PlayerStringResources.closedCaptionOn))?.isShown == true)
    }

    /** The episode card that shows Le phare in [view]. */
    private fun card(view: View): View? =
        view.takeIf { it is LineupDetailsCardView && "Le phare" in texts(it) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { card(g.getChildAt(it)) } }
}
