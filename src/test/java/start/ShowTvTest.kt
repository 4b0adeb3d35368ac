/*
 * Drives the TV show page of La maison bleue on a Robolectric device whose Play services check
 * succeeds, against a class-wide server run with "tv". openShow launches the app, optionally signs
 * in, reaches home through the menu, clicks the resumed carousel and waits until "Saison 2" shows.
 * The tests then act on the season pager, the header, the favourites and my-views tabs of the
 * account page, and the paywall. The helpers walk the view tree: click climbs to a clickable
 * ancestor, cards stops at each match, and premiumTags collects lock flags. Each asynchronous page
 * change is polled for with a timeout.
 */
package start

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import app.carousel.ui.CarouselFragment
import androidx.fragment.app.FragmentActivity
import app.myviews.ui.OttMyViewsFragment
import app.playback.status.PlaybackStatusApi
import favoritesui.MyFavoritesFragmentTv
import java.time.ZonedDateTime
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType
import org.junit.Assert.assertFalse
import ott.android.core.ui.widgets.PremiumTagView
import org.junit.Assert.assertEquals
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.tou.android.R
import tv.tou.android.show.ShowContentFragmentTv
import tv.tou.android.show.ShowFragmentTv
import tv.tou.android.show.ShowMoreFragmentTv
import tv.tou.android.subscription.views.SubscriptionMarketingWithIAPFragmentTv
import app.show.bindings.ShowHeaderView
import app.ui.lineup.LineupDetailsCardView

/** The TV show page, opened from the home carousel, against the catalogue of the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class ShowTvTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    /** Opens the home carousel's show, La maison bleue (the sign-in wall of the first start covers home: through catch-up). */
    private fun openShow(signIn: String? = null): ShowFragmentTv {
        val start = Launch.run(Launch.launcherIntent())
        // Sign-in happens on the start activity before any navigation, and the test fails at once
        // if Launch.signIn returns false.
        signIn?.let { assertTrue(Launch.signIn(start as ComponentActivity, it)) }
        val main = Launch.menu(start, R.string.navigation_catchup, R.string.navigation_home)
        val activity = main.requireActivity()
        // More than one CarouselFragment can be attached, so only a resumed one counts, and the
        // click below goes to the first resumed one.
        Launch.waitFor(seconds = 10) { activity.supportFragmentManager.fragments.any { it is CarouselFragment && it.isResumed } }
        activity.supportFragmentManager.fragments.filterIsInstance<CarouselFragment>().first { it.isResumed }.requireView().performClick()
        // Waits for "Saison 2" inside the show page, not just for the page, so its seasons have
        // loaded before the caller uses them.
        Launch.waitFor(seconds = 10) { (Launch.page(activity) as? ShowFragmentTv)?.view?.let { viewWithText(it, "Saison 2") } != null }
        return Launch.page(activity) as ShowFragmentTv
    }

    /** The season page on screen: the resumed one of the season pager. */
    private fun seasonPage(show: ShowFragmentTv) =
        show.childFragmentManager.fragments.filterIsInstance<ShowContentFragmentTv>().single { it.isResumed }

    @Test
    fun aShowAddedToFavouritesIsListedThereAndRemovedFromItsPage() {
        // A var: once the page is reopened from favourites it is reassigned, and toggleFavourite,
        // which captures it, then acts on the new page.
        var show = openShow(signIn = "membre@example.org")
        val activity = show.requireActivity()
        // Waits for the from label, clicks it, then waits for the to label; the first call goes
        // from off to on, the second from on back to off.
        fun toggleFavourite(from: Int, to: Int) {
            // The show's favourite state comes from the server after its page shows.
            Launch.waitFor(seconds = 10) { viewWithText(show.requireView(), activity.getString(from)) != null }
            click(show.requireView(), activity.getString(from))
            Launch.waitFor(seconds = 10) { viewWithText(show.requireView(), activity.getString(to)) != null }
        }
        toggleFavourite(R.string.favorite_off_text, R.string.favorite_on_text)

        activity.onBackPressedDispatcher.onBackPressed()
        Launch.idle(1000)
        val account = Launch.menu(activity, R.string.navigation_settings).mainFragment!!
        var tab = viewWithText(account.requireView(), account.getString(R.string.my_favorites))
        // Climbs from the label to its first focusable ancestor, the tab the remote can land on;
        // with none, tab ends null and the !! below fails.
        while (tab != null && !tab.isFocusable) tab = tab.parent as? View
        tab!!.requestFocus() // the remote moves to the tab
        // Null until the favourites tab's fragment has a view; texts takes that null, so the waits
        // can poll before the tab loads.
        fun favourites() = account.childFragmentManager.fragments.filterIsInstance<MyFavoritesFragmentTv>().singleOrNull()?.view
        Launch.waitFor(seconds = 10) { "La maison bleue" in texts(favourites()) }
        assertTrue(texts(account.view).toString(), "La maison bleue" in texts(favourites()))

        click(favourites()!!, "La maison bleue")
        Launch.waitFor(seconds = 10) { (Launch.page(activity) as? ShowFragmentTv)?.view?.let { viewWithText(it, "Saison 2") } != null }
        show = Launch.page(activity) as ShowFragmentTv
        toggleFavourite(R.string.favorite_on_text, R.string.favorite_off_text)
        activity.onBackPressedDispatcher.onBackPressed()
        // Back returns to the account page, whose favourites list must drop the show once the
        // removal is done.
        Launch.waitFor(seconds = 10) { favourites() != null && "La maison bleue" !in texts(favourites()) }
        assertFalse(texts(favourites()).toString(), "La maison bleue" in texts(favourites()))
    }

    @Test
    fun whatAMemberWatchedIsListedInMyViews() {
        val activity = Launch.run(Launch.launcherIntent()) as FragmentActivity
        assertTrue(Launch.signIn(activity as ComponentActivity, "membre@example.org"))
        // The player reports the position it reached, and the report reaches the server.
        val playback = Launch.graph<PlaybackStatusApi>("playbackStatusApi")
        val episode = "la-maison-bleue/S01E01"
        // The report goes straight through the API with no playback; 600 of 1500 is 40 %, so the
        // numbers agree. Launch.await blocks until the call ends, so the reset runs after it.
        Launch.await { playback.reportPlaybackStatus("", MediaPlaybackStatus(episode, 40, 600, 1500, ZonedDateTime.now()), episode, "la-maison-bleue", VideoStreamCounterType.INCREMENT_UPDATE) }
        Launch.await { playback.resetStatus("") }
        val account = Launch.menu(activity, R.string.navigation_settings).mainFragment!!
        fun myViews() = account.childFragmentManager.fragments.filterIsInstance<OttMyViewsFragment>().singleOrNull()?.view
        Launch.waitFor(seconds = 10) { "La maison bleue" in texts(myViews()) }
        assertTrue(texts(account.view).toString(), "La maison bleue" in texts(myViews()))
    }

    /** Clicks the view that shows [text], as the remote's centre key does on it. */
    private fun click(view: View, text: String) {
        var target = viewWithText(view, text)
        // Climbs from the text view to its nearest clickable ancestor; if there is none, the
        // assertion below fails and lists every text in view.
        while (target != null && !target.isClickable) target = target.parent as? View
        assertTrue("nothing shows $text in ${texts(view)}", target != null)
        target!!.performClick()
        // One second of idling lets the click's navigation or state change run before the caller
        // looks.
        Launch.idle(1000)
    }

    @Test
    fun aPremiumEpisodeIsLockedForAMember() {
        val show = openShow(signIn = "membre@example.org")
        // Each season page is keyed by its first text, its first episode's title, and mapped to
        // one flag per premium tag shown.
        val tags = seasonPages(show).associate { texts(it.view).first() to premiumTags(it.requireView()) }
        // Season 1 shows no tag; season 2 shows exactly one, and it shows the lock.
        assertEquals(mapOf("L'arrivée" to emptyList(), "L'hiver" to listOf(true)), tags)
    }

    /** The season pages the pager holds. */
    private fun seasonPages(show: ShowFragmentTv) = show.childFragmentManager.fragments.filterIsInstance<ShowContentFragmentTv>().filter { it.view != null }

    /** The views under [view] that [isCard] picks, without looking inside a picked one. */
    private fun cards(view: View, isCard: (View) -> Boolean): List<View> =
        if (isCard(view)) listOf(view) else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { cards(g.getChildAt(it), isCard) } }.orEmpty()

    /** The season page's premium tags on screen: whether each shows the lock. */
    private fun premiumTags(view: View): List<Boolean> = when {
        // A tag counts only when shown, and isShown is false if any ancestor is hidden, so a
        // hidden row yields an empty list; true means its start compound drawable, the lock, is
        // set.
        view is PremiumTagView -> listOfNotNull(view.compoundDrawablesRelative[0].let { it != null }.takeIf { view.isShown })
        view is ViewGroup -> (0 until view.childCount).flatMap { premiumTags(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aShowListsItsSeasonsAndASeasonTabShowsItsEpisodes() {
        val show = openShow()
        assertTrue(texts(seasonPage(show).view).toString(), "L'arrivée" in texts(seasonPage(show).view))
        // The remote's centre key on the focused tab.
        var tab = viewWithText(show.requireView(), "Saison 2")
        // Climbs to the enclosing TabLayout.TabView, the view whose click selects the season.
        while (tab != null && tab !is TabLayout.TabView) tab = tab.parent as? View
        tab!!.performClick()
        Launch.idle(1000)
        // Read afresh, because the resumed season page is now season 2's, so only its episodes
        // appear.
        val episodes = texts(seasonPage(show).view)
        assertTrue(episodes.toString(), "L'hiver" in episodes && "L'arrivée" !in episodes)
    }

    @Test
    fun theSeasonsRailShowsItsEpisodesCardOnTheScreen() {
        val show = openShow()
        // cards stops at each LineupDetailsCardView, so each text is matched against a whole card,
        // not against one of its inner views.
        val card = cards(seasonPage(show).requireView()) { it is LineupDetailsCardView }.first { "L'arrivée" in texts(it) }
        val at = IntArray(2).also { card.getLocationInWindow(it) }
        val window = show.requireActivity().window.decorView
        // The card needs a size and must lie wholly inside the decor view: e.g. at x 40 with width
        // 200 in a 960-wide window, 40 + 200 ≤ 960 passes.
        assertTrue("L'arrivée's card at ${at.toList()}, ${card.width}x${card.height} in ${window.width}x${window.height}",
            card.width > 0 && card.height > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + card.width <= window.width && at[1] + card.height <= window.height)
    }

    @Test
    fun theHeadersMoreOpensTheShowsDetails() {
        val show = openShow()
        // Depth-first search that returns the first ShowHeaderView under the view, or null.
        fun header(view: View): ShowHeaderView? =
            view as? ShowHeaderView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { header(g.getChildAt(it)) } }
        header(show.requireView())!!.binding.shareButton.performClick() // the remote's centre key on "more"
        val activity = show.requireActivity()
        val description = "Une famille reprend une vieille auberge au bord d'un lac."
        // Passes only once the page is a ShowMoreFragmentTv whose view shows the description.
        Launch.waitFor(seconds = 5) { (Launch.page(activity) as? ShowMoreFragmentTv)?.view?.let { description in texts(it) } == true }
        val more = Launch.page(activity)
        assertTrue("$more ${texts(more?.view)}", more is ShowMoreFragmentTv && description in texts(more.view))
    }

    @Test
    fun backFromThePaywallReturnsToTheShowsSeasons() {
        val show = openShow()
        var tab = viewWithText(show.requireView(), "Saison 2")
        while (tab != null && tab !is TabLayout.TabView) tab = tab.parent as? View
        tab!!.performClick()
        Launch.idle(1000)
        // With isClickable as the test, cards returns the outermost clickable views, so the click
        // lands on the whole card, as a remote selection does.
        cards(seasonPage(show).requireView()) { it.isClickable }.first { "L'hiver" in texts(it) }.performClick() // the premium episode: the paywall opens
        val activity = show.requireActivity()
        Launch.waitFor(seconds = 10) { Launch.page(activity) is SubscriptionMarketingWithIAPFragmentTv }
        assertTrue("${Launch.page(activity)}", Launch.page(activity) is SubscriptionMarketingWithIAPFragmentTv)

        activity.onBackPressedDispatcher.onBackPressed()
        // Back from the paywall must land on the show page with season 2 still the resumed season
        // page, hence the wait for "L'hiver".
        Launch.waitFor(seconds = 10) { (Launch.page(activity) as? ShowFragmentTv)?.let { "L'hiver" in texts(seasonPage(it).view) } == true }
        assertTrue("${Launch.page(activity)}", "L'hiver" in texts(seasonPage(Launch.page(activity) as ShowFragmentTv).view))
    }
}
