/*
 * Signs a member in and checks the account page's my-views and favourites lists against the shared
 * server. Each test makes its state through graph services (playback reports, favourite toggles)
 * or by playing an episode, then selects the account tab in the bottom menu and polls the relevant
 * child fragment until the title shows. Checks read only what a user could see: texts() keeps
 * shown, non-blank TextView strings, and the tablet test also checks each card's size and position
 * on screen.
 */
package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.config2.ConfigRepository
import app.databinding2.AccountPagerBinding
import app.favorites.FavoriteService
import app.myfavorites.OttMyFavoritesFragment
import app.playback.status.PlaybackStatusApi
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.time.ZonedDateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import myviews.fragments.OttMyViewsFragment
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.tou.android.R
import tv.tou.android.authentication.views.OttAccountFragment
import tv.tou.android.interactors.navigation.models.OttAccountTab
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType
import app.player.PlayerController
import com.syvetro.fx.player.controller.models.PlayerException
import java.util.concurrent.CopyOnWriteArrayList

/** My views and favourites on the phone's and the tablet's account page, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, AdvertisingIdOnDevice::class])
class MyViewsTest {
    companion object {
        /**
         * A class rule: all three tests share this one server and whatever state earlier tests
         * left on it.
         */
        @ClassRule @JvmField val server = Launch.Server()
    }

    /**
     * View.isShown is true only when the view and every ancestor are visible, so a hidden parent
     * hides its whole subtree; null or blank text adds nothing.
     */
    private fun texts(view: View?): List<String> = when {
        view == null || !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun whatAMemberWatchedIsListedInMyViewsAndRemoved() {
        val main = Launch.run(Launch.launcherIntent())
        assertTrue(Launch.signIn(main as ComponentActivity, "membre@example.org"))
        // The player reports the position it reached, and the report reaches the server.
        val playback = Launch.graph<PlaybackStatusApi>("playbackStatusApi")
        val episode = "la-maison-bleue/S01E01"
        // Each call runs inside Launch.await, and the status report comes before the reset so the
        // server holds the position before the account page is opened.
        Launch.await { playback.reportPlaybackStatus("", MediaPlaybackStatus(episode, 40, 600, 1500, ZonedDateTime.now()), episode, "la-maison-bleue", VideoStreamCounterType.INCREMENT_UPDATE) }
        Launch.await { playback.resetStatus("") }

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.account
        Launch.idle(1000)
        // single throws unless exactly one OttMyViewsFragment is a child of the account page.
        val myViews = Launch.page(main)!!.childFragmentManager.fragments.filterIsInstance<OttMyViewsFragment>().single()
        Launch.waitFor(seconds = 10) { "La maison bleue" in texts(myViews.view) }
        assertTrue(texts(myViews.view).toString(), "La maison bleue" in texts(myViews.view))

        myViews.requireView().findViewById<View>(R.id.card_show_view)!!.performClick() // the card's remove button
        Launch.idle(1000)
        // The title leaves the list at once after the click, before the server is told.
        assertFalse(texts(myViews.view).toString(), "La maison bleue" in texts(myViews.view))

        // The undo snackbar shows; the removal reaches the server once it closes.
        val repository = Launch.graph<ConfigRepository>("myViewsRepository")
        // Reloads the lineup from the repository on each call, so every check sees the server's
        // current list.
        fun onServer() = "La maison bleue" in Launch.await { repository.loadConfig() }.get().lineupItems.map { it.title }
        val snackbar = main.findViewById<TextView>(R.id.snackbar_text)
        assertTrue(texts(snackbar).toString(), snackbar?.text?.contains("La maison bleue") == true)
        // While the snackbar is up the show is still on the server: the removal waits for the
        // snackbar to close.
        assertTrue(onServer())
        Launch.waitFor(seconds = 10) { !snackbar.isShown }
        assertFalse("the snackbar stays", snackbar.isShown)
        // Polls until the server no longer lists the show after the snackbar closes.
        Launch.waitFor(seconds = 10) { !onServer() }
        assertFalse(onServer())
    }

    @Test
    fun anEpisodeWatchedFromItsShowPageIsListedInMyViews() {
        val main = Launch.run(Launch.launcherIntent())
        assertTrue(Launch.signIn(main as ComponentActivity, "membre@example.org"))
        val controller: PlayerController = Launch.graph("playerController")
        // A thread-safe list, so the error listener can add to it while the test thread reads it.
        val adTags = CopyOnWriteArrayList<String>()
        // Keeps only the messages of ImaAdsException errors; a null message adds an empty string.
        controller.mediaRegistry.addErrorListener("test") { if (it is PlayerException.ImaAdsException) adTags += it.message.orEmpty() }
        // L'arrivée, picked on the carousel's show page, plays: the ad request names its show. Watched to 600 s, back leaves the player.
        val player = Launch.pick(main, Launch.openShow(main), "L'arrivée")
        // The ad error's message must name both the show and the episode.
        assertTrue(adTags.toString(), adTags.any { "program=la-maison-bleue&content=S01E01&" in it })
        controller.seekTo(600_000)
        // 600_000 ms is 600 s; waiting past 603_000 ms means playback ran at least three more
        // seconds after the seek.
        Launch.waitFor(30) { controller.currentPosition > 603_000 }
        Launch.back(player) // back from the player stops it
        // The account page's my views lists its show.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.account
        Launch.idle(1000)
        val myViews = Launch.page(main)!!.childFragmentManager.fragments.filterIsInstance<OttMyViewsFragment>().single()
        Launch.waitFor(seconds = 10) { "La maison bleue" in texts(myViews.view) }
        assertTrue(texts(myViews.view).toString(), "La maison bleue" in texts(myViews.view))
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h600dp-land")
    fun onATabletLuciesFavouritesTabShowsTheShowsSheAdded() {
        val main = Launch.run(Launch.launcherIntent())
        // This sign-in passes a password as well as the address.
        assertTrue(Launch.signIn(main as ComponentActivity, "lucie@example.net", "abeille22"))
        val favourites = Launch.graph<FavoriteService>("favoriteService")
        // toggleFavorite(false, show) runs for each show; getOrThrow rethrows a failed result's
        // exception, and the result must be true.
        for (show in listOf("la-maison-bleue", "rires-en-cuisine")) assertTrue(Launch.await { favourites.toggleFavorite(false, show) }.getOrThrow())

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.account
        Launch.idle(1000)
        // The cast fails if the bottom menu did not bring up OttAccountFragment.
        val account = Launch.page(main) as OttAccountFragment
        (binding<AccountPagerBinding>(account).footerDivider as TabLayout).getTabAt(OttAccountTab.TAB_MY_FAVORITES.position)!!.view.performClick()
        Launch.idle(1000)
        val tab = account.childFragmentManager.fragments.filterIsInstance<OttMyFavoritesFragment>().single().requireView()
        // Waits until both titles are among the tab's shown texts.
        Launch.waitFor(seconds = 10) { texts(tab).containsAll(listOf("La maison bleue", "Rires en cuisine")) }
        // Both cards are on screen, each title with room.
        for (title in listOf("La maison bleue", "Rires en cuisine")) {
            val shown = viewWithText(tab, title)
            // A card counts only when shown and laid out with a non-zero width and height.
            assertTrue(texts(tab).toString(), shown != null && shown.isShown && shown.width > 0 && shown.height > 0)
            val at = onScreen(shown!!)
            // 1024 and 600 are the width and height set in the test's qualifiers, so each title
            // must start inside the screen.
            assertTrue("$title at $at", at.left in 0 until 1024 && at.top in 0 until 600)
        }
    }
}
