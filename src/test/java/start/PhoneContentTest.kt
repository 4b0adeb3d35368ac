/*
 * Robolectric tests that drive the phone app's content pages as a user would, starting from the
 * launcher or a deep link through Launch, with one server rule shared by the whole class. Each
 * test reads the visible text of the view tree, clicks what shows a given text, and checks which
 * page fragment is shown or which catalogue titles appear. The texts, listTexts, waitForTexts and
 * click helpers all walk the tree from a given root, and every action is followed by an idle so
 * navigation can settle before the next read. The tests that turn on the kids feature flag reset
 * it in a finally block.
 */
package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import app.databinding2.ShowBinding
import androidx.recyclerview.widget.RecyclerView
import app.favorites.FavoriteService
import base.BaseViewModelFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import flags.FeatureFlagStorage
import ott.android.component.featureflag.FeatureFlagKey
import ott.android.component.shared.views.lineup.LineupView
import ott.android.feature.hubpage.HubFragment
import ott.android.feature.solsaro.SolsaRoFragmentTV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.tou.android.R
import tv.tou.android.catchup.views.OttCatchUpFragment
import tv.tou.android.category.views.OttCategoryFragment
import tv.tou.android.shared.search.views.OttSearchFragment
import tv.tou.android.show.ShowMoreFragmentTv
import tv.tou.android.show.views.OttShowFragment
import ui.dialogs.PasswordDialog

/** The phone's content pages, reached as a user reaches them from the home page, against the catalogue of the replacement server.backend. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class PhoneContentTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    /** The texts on screen. */
    private fun texts(view: View): List<String> = when {
        // A view that is not shown stops the walk, so nothing in a hidden group is read, even when
        // its children are themselves visible.
        !view.isShown -> emptyList()
        // Blank text is dropped, so an empty or whitespace-only label adds nothing rather than an
        // empty string.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // Children are read depth first in child order, so texts keep the tree's order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the page's list, each row scrolled to in turn. */
    private fun listTexts(activity: Activity): Set<String> {
        // The cast and the !! fail the test at once if the current page is not a
        // BaseViewModelFragment or has no list.
        val list = (Launch.page(activity) as BaseViewModelFragment).getRecyclerView()!!
        // A RecyclerView holds only laid-out rows as children, so each position is scrolled to and
        // given 100 ms to bind before it is read. The set merges rows seen from several positions,
        // and an adapter with no items, or none at all, gives an empty set.
        return (0 until (list.adapter?.itemCount ?: 0)).flatMap { list.scrollToPosition(it); Launch.idle(100); texts(list) }.toSet()
    }

    /** Waits until the screen shows all of [wanted]. */
    private fun waitForTexts(activity: Activity, vararg wanted: String, inList: Boolean = false) {
        // Defined as a function so that each call reads the screen as it is now, not as it was at
        // the start.
        fun shown() = if (inList) listTexts(activity) else texts(activity.window.decorView).toSet()
        Launch.waitFor(seconds = 10) { shown().containsAll(wanted.toList()) }
        // Checks the condition again after the wait, so the failure message lists the texts that
        // were actually shown.
        assertTrue(shown().toString(), shown().containsAll(wanted.toList()))
    }

    /** Clicks the view that shows [text], as a finger does: on its nearest clickable view. */
    private fun click(activity: Activity, text: String) {
        // Only a TextView whose whole text equals the target matches, and the first such view in
        // depth-first order wins.
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text?.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(activity.window.decorView) ?: throw AssertionError("nothing shows $text")
        // Climbs from the text to its nearest clickable ancestor, which is the text view itself if
        // it is clickable, because rows usually handle clicks on a container.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        // One second of idle lets the click's navigation or fragment transaction finish before the
        // caller reads the new page.
        Launch.idle(1000)
    }

    private fun openTab(activity: Activity, item: Int) {
        // Setting selectedItemId acts like a tap on that bottom-menu item.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
        Launch.idle(1000)
    }

    @Test
    fun theHomePageShowsItsLineupsFromTheCatalogue() {
        val main = Launch.run(Launch.launcherIntent())
        // inList is set because the lineups sit as rows further down the home list and must be
        // scrolled to before they can be read.
        waitForTexts(main, "La maison bleue", "Rires en cuisine", "Drames", "Documentaires", "Le phare", inList = true)
    }

    @Test
    fun aHomeRowsHeaderButtonSaysSeeAllAndOpensItsCategory() {
        val main = Launch.run(Launch.launcherIntent())
        waitForTexts(main, "Documentaires", inList = true)
        val list = (Launch.page(main) as BaseViewModelFragment).getRecyclerView()!!
        // Walks up from the title's view to the ancestor whose parent is the list itself, which is
        // the row's item view. If no such ancestor exists, first() throws.
        val row = generateSequence(viewWithText(list, "Documentaires")) { it.parent as? View }.first { it.parent === list }
        val button = row.findViewById<TextView>(R.id.header_secondary_button)
        // A width above zero checks that the button is laid out with room to show, not just marked
        // visible.
        assertTrue(button.isShown && button.width > 0 && button.text.toString() == "Voir tout")
        button.performClick()
        Launch.idle(1000)
        assertEquals(OttCategoryFragment::class.java, Launch.page(main)?.javaClass)
        waitForTexts(main, "Le phare")
    }

    @Test
    fun aHomeRowsTitleLiesInsideItsRow() {
        val main = Launch.run(Launch.launcherIntent())
        waitForTexts(main, "Drames", inList = true)
        val title = viewWithText((Launch.page(main) as BaseViewModelFragment).getRecyclerView()!!, "Drames")!!
        // The row is taken as the first LineupView among the title's ancestors.
        val row = generateSequence(title) { it.parent as? View }.first { it is LineupView }
        // Passes only if the row's on-screen area contains the title's area.
        assertTrue("${onScreen(title)} in ${onScreen(row)}", onScreen(row).contains(onScreen(title)))
    }

    @Test
    fun theCarouselOpensItsShow() {
        val main = Launch.run(Launch.launcherIntent())
        waitForTexts(main, "La maison bleue")
        click(main, main.getString(R.string.info_cta_text))
        val page = Launch.page(main)
        assertEquals(OttShowFragment::class.java, page?.javaClass)
        // The show page receives the carousel item's slug under the "program" argument.
        assertEquals("la-maison-bleue", page?.requireArguments()?.getString("program"))
    }

    @Test
    fun aShowMadeAFavouriteElsewhereTurnsTheCarouselsButtonToRemove() {
        val main = Launch.run(Launch.launcherIntent())
        assertTrue(Launch.signIn(main as ComponentActivity, "membre@example.org"))
        // Before the change, the signed-in member sees the carousel's "off" favourite label.
        waitForTexts(main, "La maison bleue", main.getString(R.string.favorite_off_text))
        // As the show page adds it: the home page, still shown, fetches the favourites again.
        Launch.await { Launch.graph<FavoriteService>("favoriteService").toggleFavorite(false, "la-maison-bleue") }
        waitForTexts(main, "La maison bleue", main.getString(R.string.favorite_on_text))
    }

    @Test
    fun theKidsHubShowsItsSection() {
        // The flag is reset to null in the finally block, so the kids tab does not carry over into
        // other tests when an assertion fails.
        FeatureFlagStorage.setState(FeatureFlagKey.KIDS_SECTION_ENABLED, true)
        try {
            val main = Launch.run(Launch.launcherIntent())
            openTab(main, R.id.kids)
            assertEquals(HubFragment::class.java, Launch.page(main)?.javaClass)
            waitForTexts(main, "Pour les petits", "Petits pas")
        } finally {
            FeatureFlagStorage.setState(FeatureFlagKey.KIDS_SECTION_ENABLED, null)
        }
    }

    @Test
    fun exploreShowsTheCategoriesNetworksAndGenres() {
        val main = Launch.run(Launch.launcherIntent())
        openTab(main, R.id.explore)
        waitForTexts(main, "Séries", "Documentaires", "Jeunesse", "Drame", "Comédie", "Documentaire")
        // Networks are found through contentDescription, and this walk includes hidden views,
        // unlike texts().
        val networks = Launch.page(main)!!.requireView().let { root ->
            fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
            all(root).mapNotNull { it.contentDescription?.toString() }
        }
        assertTrue(networks.toString(), networks.containsAll(listOf("Canal Un", "Canal Deux")))
    }

    @Test
    fun aCategoryShowsItsFiltersAndAFilterThatMatchesNothingEmptiesIt() {
        val main = Launch.run(Launch.launcherIntent())
        openTab(main, R.id.explore)
        waitForTexts(main, "Séries")
        click(main, "Séries")
        assertEquals(OttCategoryFragment::class.java, Launch.page(main)?.javaClass)
        // The category page shows its genre filters together with its cards, here "La maison
        // bleue".
        waitForTexts(main, "Drame", "Comédie", "Documentaire", "La maison bleue")
        click(main, "Comédie")
        waitForTexts(main, "Rires en cuisine")
        // The Comédie filter keeps "Rires en cuisine" and drops "La maison bleue".
        assertFalse(texts(main.window.decorView).contains("La maison bleue"))
        click(main, "Documentaire")
        // The wait ends once the earlier comedy result is gone, since no show matches
        // Documentaire.
        Launch.waitFor(seconds = 10) { "Rires en cuisine" !in texts(main.window.decorView) }
        val list = (Launch.page(main) as OttCategoryFragment).getRecyclerView()!!.adapter!!
        // With no matching show, the adapter holds only the header and the filter row, so its
        // count is 2.
        assertEquals("the header and the filters, no card", 2, list.itemCount)
    }

    @Test
    fun catchUpShowsTheLatestEpisodes() {
        // The "rattrapage" path of the app link opens the catch-up page directly.
        val link = Launch.link("https://app.example/rattrapage")
        val main = Launch.run(link)
        assertEquals(OttCatchUpFragment::class.java, Launch.page(main)?.javaClass)
        waitForTexts(main, "Ajouts récents", "Rires en cuisine")
    }

    @Test
    fun searchFindsAShowOrNothing() {
        val main = Launch.run(Launch.launcherIntent())
        openTab(main, R.id.explore)
        click(main, main.getString(R.string.search_hint))
        assertEquals(OttSearchFragment::class.java, Launch.page(main)?.javaClass)
        val query = main.findViewById<SearchView>(R.id.search_view)
        // Passing true submits the query, as the keyboard's search key would.
        query.setQuery("phare", true)
        waitForTexts(main, "Le phare")
        assertFalse(texts(main.window.decorView).contains(main.getString(R.string.no_results_message)))
        query.setQuery("introuvable", true)
        waitForTexts(main, main.getString(R.string.no_results_message))
        assertFalse(texts(main.window.decorView).contains("Le phare"))
    }

    @Test
    fun theSearchPageOpensWithItsFieldShownAndFocused() {
        val main = Launch.run(Launch.launcherIntent())
        openTab(main, R.id.explore)
        click(main, main.getString(R.string.search_hint))
        // search_src_text is the text field inside the appcompat SearchView.
        val field = main.findViewById<SearchView>(R.id.search_view).findViewById<View>(androidx.appcompat.R.id.search_src_text)
        // The field's bottom edge must lie within the window's height, so it is on screen and not
        // merely shown.
        assertTrue(field.isShown && field.width > 0 && field.height > 0 && onScreen(field).bottom <= main.window.decorView.height)
        assertTrue(field.isFocused)
    }

    @Test
    fun theSectionLinkOpensItsHub() {
        val main = Launch.run(Launch.link("https://app.example/section/jeunesse"))
        assertEquals(HubFragment::class.java, Launch.page(main)?.javaClass)
        waitForTexts(main, "Pour les petits", "Petits pas")
    }

    @Test
    fun aGenreCardOpensTheEventGuideFilteredOnIt() {
        val main = Launch.run(Launch.launcherIntent())
        openTab(main, R.id.explore)
        waitForTexts(main, "Comédie")
        click(main, "Comédie")
        val guide = Launch.page(main) as SolsaRoFragmentTV
        // The format argument is a list, so its toString fills the placeholder: listOf("Comédie")
        // becomes "[Comédie]".
        val filtered = main.getString(R.string.selected_filters, listOf("Comédie"))
        // The guide's texts are read through Composed rather than texts().
        Launch.waitFor(10) { filtered in Composed.texts(guide.requireView()) }
        assertTrue(Composed.texts(guide.requireView()).toString(), filtered in Composed.texts(guide.requireView()))
        // The view model holds the tag's slug, "comedie", not the label shown on the card.
        assertEquals(listOf("comedie"), guide.viewModel.selectedTagsFlow.value)
    }

    @Test
    fun aShowsMoreOpensItsPage() {
        val main = Launch.run(Launch.launcherIntent())
        waitForTexts(main, "La maison bleue")
        click(main, main.getString(R.string.info_cta_text))
        val show = Launch.page(main) as OttShowFragment
        // The header is the first child of the show page's list, and its binding is looked up on
        // every call because the row may be rebound.
        fun header() = show.getRecyclerView()?.getChildAt(0)?.let { DataBindingUtil.getBinding<ShowBinding>(it) }
        Launch.waitFor(seconds = 10) { header()?.underlineButton5?.isShown == true }
        header()!!.underlineButton5.performClick() // the header's "more"
        Launch.idle(1000)
        val more = Launch.page(main) as ShowMoreFragmentTv
        val description = "Une famille reprend une vieille auberge au bord d'un lac."
        // The more page must show the show's full description.
        Launch.waitFor(seconds = 5) { description in texts(more.requireView()) }
        assertTrue(texts(more.requireView()).toString(), description in texts(more.requireView()))
    }

    @Test
    fun aGuestOpensAMembersShowAndIsAskedToSignInOnItsEpisode() {
        val main = Launch.run(Launch.link("https://app.example/rires-en-cuisine"))
        assertEquals(OttShowFragment::class.java, Launch.page(main)?.javaClass)
        waitForTexts(main, "Rires en cuisine", "La tarte", inList = true)
        // The episode's card, its row scrolled to.
        Launch.card(Launch.page(main) as OttShowFragment, "La tarte").cardView.performClick()
        Launch.idle(1000)
        // The sign-in request appears as a PasswordDialog among the fragments of the page's
        // fragment manager, and the message lists those fragments if it is missing.
        assertTrue(Launch.page(main)!!.parentFragmentManager.fragments.toString(), Launch.page(main)!!.parentFragmentManager.fragments.any { it is PasswordDialog })
    }
}
