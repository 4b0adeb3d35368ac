/*
 * Checks that an episode a signed-in member watches on the TV appears in the account page's
 * my-views list. The test reaches the show through the home carousel and opens the player from the
 * episode's card. While the player runs, an error listener on the player controller collects ad
 * error messages, so the ad request's parameters can be checked. Playback is then moved to 600
 * seconds and runs past that point, and the player is left with back. Finally the account page
 * must list the show.
 */
package start

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import app.carousel.ui.CarouselFragment
import app.myviews.ui.OttMyViewsFragment
import app.player.PlayerController
import app.ui.lineup.LineupDetailsCardView
import com.syvetro.fx.player.controller.models.PlayerException
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.tou.android.R
import tv.tou.android.show.ShowContentFragmentTv
import tv.tou.android.show.ShowFragmentTv
import tv.tou.android.video.VideoActivityTv

/** What a member watches on the TV, from its show page, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, AdvertisingIdOnDevice::class])
class TvMyViewsTest {
    companion object {
        /**
         * One server for the whole class, as a JUnit class rule.
         */
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    @Test
    fun anEpisodeWatchedFromItsShowPageIsListedInMyViews() {
        val start = Launch.run(Launch.launcherIntent())
        assertTrue(Launch.signIn(start as ComponentActivity, "membre@example.org"))
        val controller: PlayerController = Launch.graph("playerController")
        // A thread-safe list, because the player's listener may add to it off the test thread.
        val adTags = CopyOnWriteArrayList<String>()
        // Only ImaAdsException errors are kept, by their message. The check after playback
        // searches those messages for the ad request's parameters.
        controller.mediaRegistry.addErrorListener("test") { if (it is PlayerException.ImaAdsException) adTags += it.message.orEmpty() }
        // The home carousel's show (through catch-up: the first start's sign-in wall covers home), then L'arrivée on its page.
        val activity = Launch.menu(start, R.string.navigation_catchup, R.string.navigation_home).requireActivity()
        Launch.waitFor(seconds = 10) { activity.supportFragmentManager.fragments.any { it is CarouselFragment && it.isResumed } }
        activity.supportFragmentManager.fragments.filterIsInstance<CarouselFragment>().first { it.isResumed }.requireView().performClick()
        // The episode card in the show page's resumed ShowContentFragmentTv. It is null while the
        // page, the fragment or the card is missing, and singleOrNull also gives null if more than
        // one is resumed.
        fun episode() = (Launch.page(activity) as? ShowFragmentTv)?.childFragmentManager?.fragments?.filterIsInstance<ShowContentFragmentTv>()
            ?.singleOrNull { it.isResumed }?.view?.let { card(it) }
        Launch.waitFor(seconds = 10) { episode() != null }
        episode()!!.performClick() // the remote's centre key on the episode's card
        Launch.waitFor(seconds = 10) { shadowOf(activity.application).peekNextStartedActivity() != null }
        val player = Launch.run(shadowOf(activity.application).nextStartedActivity) as VideoActivityTv
        Launch.waitFor(30) { controller.isPlaying() }
        // Some ad error message must carry this program and episode as query parameters, tying the
        // ad request to the episode being played.
        assertTrue(adTags.toString(), adTags.any { "program=la-maison-bleue&content=S01E01&" in it })
        // Watched to 600 s; back (the controls overlay first, if it shows) leaves the player.
        controller.seekTo(600_000)
        // seekTo takes milliseconds: 600_000 is 600 s. Waiting for more than 603_000 makes
        // playback run over three seconds past the seek before the player is left.
        Launch.waitFor(30) { controller.currentPosition > 603_000 }
        Launch.back(player)
        if (!player.isFinishing) Launch.back(player)
        assertTrue(player.isFinishing)
        // The account page's my views lists its show.
        activity.onBackPressedDispatcher.onBackPressed()
        Launch.idle(1000)
        val account = Launch.menu(activity, R.string.navigation_settings).mainFragment!!
        // The my-views fragment is a child of the account page; this is null while it is absent,
        // or if there is more than one.
        fun myViews() = account.childFragmentManager.fragments.filterIsInstance<OttMyViewsFragment>().singleOrNull()?.view
        Launch.waitFor(seconds = 10) { "La maison bleue" in texts(myViews()) }
        assertTrue(texts(account.view).toString(), "La maison bleue" in texts(myViews()))
    }

    /** The episode card that shows L'arrivée in [view]. */
    private fun card(view: View): View? =
        view.takeIf { it is LineupDetailsCardView && "L'arrivée" in texts(it) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { card(g.getChildAt(it)) } }
}
