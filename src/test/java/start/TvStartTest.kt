/*
 * Checks the start of the TV build from the launcher and from deep links. The splash must hand
 * over to MainActivityTv with the main page in front, while links open their own page or the
 * not-found page. The main menu is checked by focusing each entry in a fixed order and checking
 * the page type that results. The home page is checked to show the catalogue's lineup titles.
 * Every test runs against the class's shared server.
 */
package start

import ott.android.feature.solsaro.SolsaRoFragmentTV
import androidx.leanback.widget.Row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search3.SearchFragmentTV
import tv.tou.android.R
import tv.tou.android.authentication.views.AccountFragmentTv
import ott.android.feature.hubpage.HubFragmentTV
import tv.tou.android.browse.BrowseFragmentTV
import tv.tou.android.catchup.views.CatchupFragmentTV
import tv.tou.android.home.views.HomeFragmentTV
import tv.tou.android.home.views.MainPageFragment
import tv.tou.android.home.views.activities.MainActivityTv
import tv.tou.android.live.LiveFragmentTv
import tv.tou.android.splash.views.DeepLinkNotFoundFragment

/** The start on a TV, from the launcher: the splash fetches the settings and hands over to the TV shell. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class TvStartTest {
    companion object {
        /**
         * One server for all tests, as a JUnit class rule.
         */
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    @Test
    fun theSplashOpensTheMainPage() {
        val shown = Launch.run(Launch.launcherIntent())
        // By the time Launch.run returns, the activity shown must be the TV shell and no longer
        // the splash.
        assertEquals(MainActivityTv::class.java, shown.javaClass)
        assertEquals(MainPageFragment::class.java, Launch.page(shown)?.javaClass)
    }

    @Test
    fun aDeepLinkOpensItsPage() {
        val link = Launch.link("https://app.example/guide/tele")
        val shown = Launch.run(link)
        assertEquals(SolsaRoFragmentTV::class.java, Launch.page(shown)?.javaClass)
    }

    @Test
    fun anUnknownLinkOpensTheNotFoundPage() {
        val link = Launch.link("https://app.example/nothing/is/here")
        // A link path with no matching page must land on DeepLinkNotFoundFragment rather than on
        // the main page.
        assertEquals(DeepLinkNotFoundFragment::class.java, Launch.page(Launch.run(link))?.javaClass)
    }

    @Test
    fun theMainMenuOpensEachPage() {
        val main = Launch.page(Launch.run(Launch.launcherIntent())) as MainPageFragment
        // linkedMapOf keeps insertion order, so each page opens from the one before it and the
        // loop ends back on home.
        val pages = linkedMapOf(
            R.string.navigation_search to SearchFragmentTV::class.java,
            R.string.navigation_catchup to CatchupFragmentTV::class.java,
            R.string.navigation_browse to BrowseFragmentTV::class.java,
            R.string.navigation_section to LiveFragmentTv::class.java,
            R.string.navigation_category to HubFragmentTV::class.java, // the settings turn the kids section on
            R.string.navigation_settings to AccountFragmentTv::class.java,
            R.string.navigation_home to HomeFragmentTV::class.java,
        )
        for ((item, type) in pages) {
            main.navigationView.focusItem(main.getString(item))
            // A second of idling lets the page switch that follows the focus change happen before
            // it is checked.
            Launch.idle(1000)
            // The entry's title is the failure message, naming the page that did not open.
            assertEquals(main.getString(item), type, main.mainFragment?.javaClass)
        }
    }

    @Test
    fun theHomePageShowsItsLineupsFromTheCatalogue() {
        val main = Launch.page(Launch.run(Launch.launcherIntent())) as MainPageFragment
        // The sign-in wall shown over the first start took the focus from the menu: the user moves it back.
        for (item in listOf(R.string.navigation_catchup, R.string.navigation_home)) {
            main.navigationView.focusItem(main.getString(item))
            // Each focus move is followed by a second of idling, so home is the page in front once
            // the loop ends.
            Launch.idle(1000)
        }
        val rows = (main.mainFragment as HomeFragmentTV).adapter
        fun titles() = (0 until rows.size()).mapNotNull { (rows.get(it) as? Row)?.headerItem?.name }
        // Both titles must be among the row headers; other rows may be there too.
        Launch.waitFor(seconds = 10) { titles().containsAll(listOf("Drames", "Documentaires")) }
        assertTrue(titles().toString(), titles().containsAll(listOf("Drames", "Documentaires")))
    }
}
