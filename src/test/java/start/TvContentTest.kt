/*
 * Exercises the TV content pages the way a viewer reaches them: through the main menu, a deep
 * link, clicks and remote keys. Every test starts the app against the class's shared server. The
 * tests read Leanback ObjectAdapters as plain lists, through row header names or the items of each
 * ListRow, and find cards by their visible text. Content loads asynchronously, so each test polls
 * with Launch.waitFor before it asserts. Several tests make a round trip, such as carousel to show
 * and back, or a sign-in opened from a home row and left again.
 */
package start

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import androidx.leanback.widget.Row
import androidx.leanback.widget.SearchEditText
import app.databinding2.SignInTvBinding
import app.browse.menu.BrowseCellModel
import app.content.base.Card
import app.carousel.ui.CarouselFragment
import ott.android.feature.hubpage.HubFragmentTV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search3.SearchFragmentTV
import tv.tou.android.R
import tv.tou.android.authentication.views.SignInFragmentTv
import tv.tou.android.browse.BrowseFragmentTV
import tv.tou.android.catchup.views.CatchupFragmentTV
import tv.tou.android.category.CategoryFragmentTv
import tv.tou.android.category.CategoryLineupFragmentTv
import tv.tou.android.home.views.HomeFragmentTV
import tv.tou.android.home.views.MainPageFragment
import tv.tou.android.show.ShowFragmentTv
import ui.lineup.IxmeTroRow

/** The TV content pages, opened from the main menu as a user does, against the catalogue of the replacement server.backend. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class TvContentTest {
    companion object {
        /**
         * One server for the whole class, as a JUnit class rule exposed as a static field.
         */
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    /** Starts the app and opens a page of the main menu (home through another one: the sign-in wall of the first start covers it). */
    private fun open(item: Int): MainPageFragment {
        // For home the list is [navigation_catchup, navigation_home], so focus moves away and
        // back. For any other item takeIf gives null, listOfNotNull drops it, and the list is just
        // [item].
        val items = listOfNotNull(R.string.navigation_catchup.takeIf { item == R.string.navigation_home }, item)
        return Launch.menu(Launch.run(Launch.launcherIntent()), *items.toIntArray())
    }

    /**
     * Copies an adapter's items in index order; an empty adapter gives an empty list.
     */
    private fun ObjectAdapter.all() = (0 until size()).map { get(it) }

    /**
     * Header names in row order; items that are not Rows, or have no header, are skipped.
     */
    private fun titles(rows: ObjectAdapter) = rows.all().mapNotNull { (it as? Row)?.headerItem?.name }

    /** The items of each list row. */
    private fun items(rows: ObjectAdapter) = rows.all().filterIsInstance<ListRow>().map { it.adapter.all() }

    /** Clicks the card that shows [text], as the remote's centre key does on the focused card. */
    private fun click(view: View, text: String) {
        var card = viewWithText(view, text)
        // Climbs from the view holding the text to its nearest clickable ancestor, so the click
        // lands on the card and not on a label inside it. The loop ends with null if no ancestor
        // is clickable.
        while (card != null && !card.isClickable) card = card.parent as? View
        // The failure message lists every text found under the view, so a missing card shows what
        // was on screen.
        assertTrue("no card $text in ${texts(view)}", card != null)
        card!!.performClick()
    }

    @Test
    fun aHubPageShowsItsLineups() {
        val hub = open(R.string.navigation_category).mainFragment as HubFragmentTV
        // The assertion repeats the wait's condition, with a message of the row titles and screen
        // texts for when it does not hold.
        Launch.waitFor(seconds = 10) { "Pour les petits" in titles(hub.adapter) }
        assertTrue("${titles(hub.adapter)} ${texts(hub.view)}", "Pour les petits" in titles(hub.adapter))
    }

    @Test
    fun exploreShowsNetworksAndGenres() {
        val main = open(R.string.navigation_browse)
        val browse = main.mainFragment as BrowseFragmentTV
        // The items of the ListRow whose header equals the given string resource, or null until
        // that row exists.
        fun row(title: Int) = browse.adapter.all().filterIsInstance<ListRow>().firstOrNull { it.headerItem?.name == main.getString(title) }?.adapter?.all()
        // Only the genres row is awaited; the networks row is read right after it.
        Launch.waitFor(seconds = 10) { row(R.string.genres_title) != null }
        // Each row's items are cast to their cell model type and compared as ordered title lists,
        // so a wrong order or type fails.
        assertEquals(listOf("Canal Un", "Canal Deux"), row(R.string.networks_title)?.map { (it as BrowseCellModel.BrowseNetworkCellModel).title })
        assertEquals(listOf("Drame", "Comédie", "Documentaire"), row(R.string.genres_title)?.map { (it as BrowseCellModel.BrowseGenreCellModel).title })
    }

    @Test
    fun aTypeOnExploreOpensItsCategoryWithItsLineups() {
        val main = open(R.string.navigation_browse)
        // Until the page loads, mainFragment, its view or the card may be missing, hence the safe
        // calls.
        Launch.waitFor(seconds = 10) { main.mainFragment?.view?.let { viewWithText(it, "Séries") } != null }
        click(main.mainFragment!!.requireView(), "Séries")
        Launch.waitFor(seconds = 10) { Launch.page(main.requireActivity()) is CategoryFragmentTv }
        val category = Launch.page(main.requireActivity()) as CategoryFragmentTv
        // single() requires exactly one lineup child fragment on the category page.
        val lineups = category.childFragmentManager.fragments.filterIsInstance<CategoryLineupFragmentTv>().single()
        // One list of card titles per list row, so the expected value below names one show per
        // row.
        fun cards() = items(lineups.adapter).map { row -> row.map { (it as Card).title } }
        Launch.waitFor(seconds = 10) { cards().isNotEmpty() }
        // The message carries the category state's string form, to show what the page held if the
        // rows differ.
        assertEquals(category.viewModel.categoryState.value.toString(), listOf(listOf("La maison bleue"), listOf("Rires en cuisine")), cards())
    }

    @Test
    fun catchUpShowsTheLatestEpisodes() {
        val catchUp = open(R.string.navigation_catchup).mainFragment as CatchupFragmentTV
        Launch.waitFor(seconds = 10) { "Ajouts récents" in titles(catchUp.adapter) }
        // The first Card across all list rows in order must be the named episode. firstOrNull
        // gives null when there is none, and the assertion then fails with the page's texts.
        assertEquals(texts(catchUp.view).toString(), "Rires en cuisine", items(catchUp.adapter).flatten().filterIsInstance<Card>().firstOrNull()?.title)
    }

    @Test
    fun searchShowsResultsAndNoResult() {
        val search = open(R.string.navigation_search).mainFragment as SearchFragmentTV
        // The search field is looked up by an id from Leanback's own resources.
        val field = search.requireView().findViewById<SearchEditText>(androidx.leanback.R.id.lb_search_text_editor)
        val grid = search.requireView().findViewById<View>(R.id.results_grid)
        fun type(term: String) {
            field.setText(term)
            // The term is submitted through the search editor action, as the keyboard's search key
            // does.
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        type("phare")
        Launch.waitFor(seconds = 10) { "Le phare" in texts(grid) }
        assertTrue(texts(search.view).toString(), "Le phare" in texts(grid))

        // A second search on the same page must show the no-results message and must leave the
        // earlier result out of the grid.
        type("introuvable")
        val noResult = search.getString(R.string.no_results_message)
        Launch.waitFor(seconds = 10) { noResult in texts(search.view) }
        assertTrue(texts(search.view).toString(), noResult in texts(search.view) && "Le phare" !in texts(grid))
    }

    @Test
    fun theCarouselPageOpensItsShow() {
        val main = open(R.string.navigation_home)
        val activity = main.requireActivity()
        // Only a resumed CarouselFragment in the activity's fragment manager is taken as the page
        // on screen.
        Launch.waitFor(seconds = 10) { activity.supportFragmentManager.fragments.any { it is CarouselFragment && it.isResumed } }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CarouselFragment>().first { it.isResumed }
        page.requireView().performClick()
        Launch.waitFor(seconds = 10) { Launch.page(activity) is ShowFragmentTv }
        val show = Launch.page(activity)
        assertEquals(ShowFragmentTv::class.java, show?.javaClass)
        // The show page must have received its program through the "program" argument.
        assertEquals("la-maison-bleue", show!!.requireArguments().getString("program"))
    }

    @Test
    fun theSectionLinkOpensItsHub() {
        // The app is started from a deep link rather than the launcher, so the hub opens without
        // the main menu.
        val main = Launch.run(Launch.link("https://app.example/section/jeunesse"))
        Launch.waitFor(seconds = 10) { Launch.page(main) is HubFragmentTV }
        val hub = Launch.page(main) as HubFragmentTV
        Launch.waitFor(seconds = 10) { "Pour les petits" in titles(hub.adapter) }
        assertTrue("${titles(hub.adapter)} ${texts(hub.view)}", "Pour les petits" in titles(hub.adapter))
    }

    @Test
    fun backFromTheShowTheCarouselOpenedShowsTheCarouselAgain() {
        val activity = open(R.string.navigation_home).requireActivity()
        // Looked up again on each call, so after back it finds whichever carousel page is resumed
        // at that moment.
        fun page() = activity.supportFragmentManager.fragments.filterIsInstance<CarouselFragment>().firstOrNull { it.isResumed }
        Launch.waitFor(seconds = 10) { page() != null }
        page()!!.requireView().performClick()
        Launch.waitFor(seconds = 10) { Launch.page(activity) is ShowFragmentTv }
        assertTrue("${Launch.page(activity)}", Launch.page(activity) is ShowFragmentTv)

        activity.onBackPressedDispatcher.onBackPressed()
        // Back from the show must lead to a resumed carousel page whose texts include the show's
        // title.
        Launch.waitFor(seconds = 10) { "La maison bleue" in texts(page()?.view) }
        assertTrue("${Launch.page(activity)} ${texts(Launch.page(activity)?.view)}", "La maison bleue" in texts(page()?.view))
    }

    @Test
    fun theContinueWatchingButtonTakesAndLeavesTheFocusWithItsTint() {
        val home = open(R.string.navigation_home).mainFragment as HomeFragmentTV
        // indexOfFirst gives -1 while no IxmeTroRow is present, so row() > 0 waits for the row and
        // also needs it not to be the first one.
        fun row() = home.adapter.all().indexOfFirst { it is IxmeTroRow }
        Launch.waitFor(seconds = 10) { row() > 0 }
        val button = home.requireView().findViewById<View>(R.id.action_button)
        // The default colour of the button's background tint, or null when it has no tint list.
        fun tint() = button.backgroundTintList?.defaultColor
        // The remote moves down onto the row, then onto the next one.
        home.setSelectedPosition(row(), false)
        Launch.idle(500)
        // requestFocus returns true only when the button really takes focus, which the tint check
        // after it relies on.
        assertTrue(button.requestFocus())
        Launch.idle(500)
        assertEquals(ContextCompat.getColor(button.context, R.color.focused_container), tint())
        // focusSearch(FOCUS_DOWN) finds the view a remote's down key would reach. Focus moving
        // there must bring back the default tint.
        assertTrue(button.focusSearch(View.FOCUS_DOWN)!!.requestFocus())
        Launch.idle(500)
        assertEquals(ContextCompat.getColor(button.context, R.color.default_container), tint())
    }

    @Test
    fun tryPremiumOnTheContinueWatchingRowOpensTheSignInAndComesBackHomeWithTheMenu() {
        val activity = open(R.string.navigation_home).requireActivity()
        // Read again on each call, because the page in front alternates between the main page and
        // the sign-in.
        fun main() = Launch.page(activity) as MainPageFragment
        /** The remote moves onto the row's button and presses it: the sign-in opens. */
        fun tryPremium() {
            val home = main().mainFragment as HomeFragmentTV
            fun row() = home.adapter.all().indexOfFirst { it is IxmeTroRow }
            Launch.waitFor(seconds = 10) { row() > 0 }
            home.setSelectedPosition(row(), false)
            Launch.idle(500)
            assertTrue(home.requireView().findViewById<View>(R.id.action_button).requestFocus())
            // A down then an up event of the centre key are sent through the activity, as a remote
            // press arrives, instead of calling performClick.
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
            activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
            Launch.waitFor(seconds = 5) { Launch.page(activity) is SignInFragmentTv }
            assertTrue("${Launch.page(activity)}", Launch.page(activity) is SignInFragmentTv)
        }
        // Texts of the main page's navigation view. The two checks below expect a sign-in entry
        // for a guest and an account entry once signed in.
        fun menu() = texts(main().navigationView)
        // The guest leaves the sign-in with back: the home shows its menu.
        tryPremium()
        activity.onBackPressedDispatcher.onBackPressed()
        Launch.waitFor(seconds = 5) { Launch.page(activity) is MainPageFragment }
        // The extra idle after the main page returns gives the menu time to update before it is
        // read.
        Launch.idle(1000)
        assertTrue(menu().toString(), main().isShowingTitle && activity.getString(R.string.sign_in) in menu())
        // Lucie signs in: the home shows its menu, signed in.
        tryPremium()
        val form = binding<SignInTvBinding>(Launch.page(activity)!!)
        form.emailInput.setText("lucie@example.net")
        form.passwordInput.setText("abeille22")
        form.signInButton.performClick()
        // After the sign-in button the test waits up to 20 seconds for the main page to come back.
        Launch.waitFor(seconds = 20) { Launch.page(activity) is MainPageFragment }
        Launch.idle(1000)
        assertTrue(menu().toString(), main().isShowingTitle && activity.getString(R.string.account_menu) in menu())
    }
}
