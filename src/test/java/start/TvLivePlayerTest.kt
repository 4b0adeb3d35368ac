/*
 * Plays a live channel in the TV player, and refuses one above the user's tier, starting from the
 * main menu's live page. livePage opens that page and waits until Canal Un shows, so both tests
 * start from loaded content. The player is a separate activity. Robolectric only records its
 * start, so the tests take the recorded intent and start it through Launch.run. The refusal is
 * checked twice: no player starts, and the channel's card leads to the sign-in.
 */
package start

import android.app.Activity
import android.view.View
import app.live.playback.LiveService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.tou.android.R
import tv.tou.android.authentication.views.SignInFragmentTv
import tv.tou.android.live.LiveFragmentTv
import tv.tou.android.video.VideoActivityTv

/** The TV player on a live channel, opened from the live page as a pick in its channel list does. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class TvLivePlayerTest {
    companion object {
        /**
         * One server for all tests, as a JUnit class rule.
         */
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    /** The live page from the main menu, loaded. */
    private fun livePage(main: Activity): LiveFragmentTv {
        val live = Launch.menu(main, R.string.navigation_section).mainFragment as LiveFragmentTv
        Launch.waitFor(seconds = 10) { "Canal Un" in texts(live.view) }
        return live
    }

    @Test
    fun aChannelPickedOnTheLivePagePlaysInThePlayer() {
        val main = Launch.run(Launch.launcherIntent())
        val live = livePage(main)
        // The pick goes through the live page's view model rather than through its views.
        live.viewModel.onFeedSelected(true, 1)
        Launch.waitFor(seconds = 5) { shadowOf(main.application).peekNextStartedActivity() != null }
        // peekNextStartedActivity only looks at Robolectric's record of started activities.
        // nextStartedActivity removes that intent from the record, and Launch.run then starts it
        // as the player.
        val player = Launch.run(shadowOf(main.application).nextStartedActivity) as VideoActivityTv
        Launch.waitFor(seconds = 10) { player.playerController.isPlaying() }
        assertTrue(player.playerController.isPlaying() && player.playerController.isLive())
        assertEquals("9001", player.playerController.playlistController.getCurrentMediaInfo().mediaId)
    }

    @Test
    fun aChannelAboveTheUsersTierIsNotPlayed() {
        val main = Launch.run(Launch.launcherIntent())
        val live = livePage(main)
        // Canal Deux is for members; the user is a guest.
        val canalDeux = Launch.graph<LiveService>("liveService").getFeed(2)!!
        live.videoLiveContentService.playLineupItem(canalDeux)
        // Three seconds are given for a start that must not happen, and the assertion after the
        // wait requires that no activity was recorded.
        Launch.waitFor(seconds = 3) { shadowOf(main.application).peekNextStartedActivity() != null }
        assertNull(shadowOf(main.application).peekNextStartedActivity())

        // Its card on the live page sends the guest to sign in.
        live.setSelectedPosition(live.adapter.size() - 1)
        Launch.idle(500)
        var card = viewWithText(live.requireView(), "Canal Deux")
        // Climbs to the nearest clickable ancestor so the click reaches the card itself.
        while (card != null && !card.isClickable) card = card.parent as? View
        card!!.performClick()
        Launch.waitFor(seconds = 5) { Launch.page(main) is SignInFragmentTv }
        assertTrue(Launch.page(main) is SignInFragmentTv)
    }
}
