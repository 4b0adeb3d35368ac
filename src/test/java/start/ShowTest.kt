package start

import android.app.Activity
import android.graphics.Rect
import androidx.activity.ComponentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.KeyEvent
import app.player.PlayerController
import com.syvetro.fx.logstash.player.models.PlayerEvent
import logstash.sessions.UnfinishedMediaSessionRepositoryImpl
import logstash2.LogstashDatabaseProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ott.android.core.ui.widgets.PremiumTagView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.databinding2.ShowBinding
import app.favorites.FavoriteService
import app.myfavorites.OttMyFavoritesFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import tv.tou.android.interactors.navigation.models.OttAccountTab
import tv.tou.android.R
import tv.tou.android.show.views.OttShowFragment

/** The phone's show page, opened from the home carousel, against the catalogue of the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class ShowTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What [read] finds in the show page's list, each row scrolled to in turn. */
    private fun <T> listed(show: OttShowFragment, read: (View) -> List<T>): Set<T> {
        val list = show.getRecyclerView()!!
        return (0 until (list.adapter?.itemCount ?: 0)).flatMap { list.scrollToPosition(it); Launch.idle(100); read(list) }.toSet()
    }

    private fun listTexts(show: OttShowFragment): Set<String> = listed(show, ::texts)

    /** The list's rows that show a premium tag: the row's texts, and whether its tag shows the lock. */
    private fun premiumRows(list: View): List<Pair<List<String>, Boolean>> {
        fun tag(view: View): PremiumTagView? = when {
            !view.isShown -> null
            view is PremiumTagView -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { tag(view.getChildAt(it)) }
            else -> null
        }
        val rows = (0 until (list as ViewGroup).childCount).map { list.getChildAt(it) }
        return rows.mapNotNull { row -> tag(row)?.let { texts(row) to (it.compoundDrawablesRelative[0] != null) } }
    }

    /** Clicks the view that shows [text], as a finger does: on its nearest clickable view. */
    private fun click(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text?.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view = find(activity.window.decorView) ?: throw AssertionError("nothing shows $text")
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        Launch.idle(1000)
    }

    @Test
    fun aShowListsItsSeasonsAndASeasonPickShowsItsEpisodes() {
        val main = Launch.run(Launch.launcherIntent())
        val show = Launch.openShow(main)
        assertTrue(listTexts(show).toString(), listTexts(show).containsAll(listOf("Saison 1", "Saison 2", "L'arrivée", "Les travaux")))
        pickSecondSeason(main, show)
        val shown = listTexts(show)
        assertTrue(shown.toString(), "L'hiver" in shown && "L'arrivée" !in shown && "Les travaux" !in shown)
        assertEquals(2, show.viewModel.selectedSeasonNumber.value)
    }

    @Test
    fun anEpisodeRowShowsItsTitleSubtitleAndDurationApart() {
        val main = Launch.run(Launch.launcherIntent())
        val show = Launch.openShow(main)
        val card = Launch.card(show, "L'arrivée").root
        val views = listOf("L'arrivée", "Saison 1 · Épisode 1 · L'arrivée", "25 min").map { viewWithText(card, it) }
        assertTrue(views.toString(), views.all { it != null && it.isShown && it.width > 0 && it.height > 0 })
        // Where each sits on the screen: no two share a spot.
        val rects = views.map { onScreen(it!!) }
        for (i in rects.indices) for (j in i + 1 until rects.size) assertFalse("${rects[i]} ${rects[j]}", Rect.intersects(rects[i], rects[j]))
    }

    @Test
    fun anEpisodesCardShowsItsImageAt16To9AndATapPlaysIt() {
        val main = Launch.run(Launch.launcherIntent())
        val show = Launch.openShow(main)
        val card = Launch.card(show, "L'arrivée")
        Launch.waitFor(10) { card.logoView.drawable != null }
        val image = card.logoView
        assertTrue("${image.width}x${image.height}", card.cardView.isShown && image.drawable != null && image.width > 0 && image.height == image.width * 9 / 16)
        Launch.pick(main, show, "L'arrivée") // a tap on the card: the player plays it
        assertEquals("1001", Launch.graph<PlayerController>("playerController").playlistController.getCurrentMediaInfo().mediaId)
    }

    @Test
    fun theHeadersExpandButtonTogglesTheExpandedState() {
        val main = Launch.run(Launch.launcherIntent())
        val show = Launch.openShow(main)
        show.getRecyclerView()!!.scrollToPosition(0)
        Launch.idle(500)
        val button = DataBindingUtil.getBinding<ShowBinding>(show.getRecyclerView()!!.getChildAt(0))!!.underlineButton1
        fun state() = button.text.toString() to button.isSelected
        assertEquals(main.getString(R.string.show_header_expand) to false, state())
        button.performClick()
        assertEquals(main.getString(R.string.show_header_collapse) to true, state())
        button.performClick()
        assertEquals(main.getString(R.string.show_header_expand) to false, state())
    }

    private fun pickSecondSeason(main: Activity, show: OttShowFragment) {
        show.getRecyclerView()!!.scrollToPosition(2) // the header, the content tabs, the seasons
        Launch.idle(100)
        click(main, "Saison 2")
        Launch.waitFor(seconds = 5) { "L'hiver" in listTexts(show) }
    }

    @Test
    fun aPremiumEpisodeIsLockedForAFreeUser() {
        val main = Launch.run(Launch.launcherIntent())
        val show = Launch.openShow(main)
        assertEquals(emptySet<Any>(), listed(show, ::premiumRows)) // the first season has no premium episode
        pickSecondSeason(main, show)
        val premium = listed(show, ::premiumRows).single()
        assertTrue(premium.toString(), "L'hiver" in premium.first && premium.second)
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h600dp-land")
    fun onATabletALockedEpisodeShowsItsPremiumTagInPlaceOfItsPlayCard() {
        val main = Launch.run(Launch.launcherIntent())
        val show = Launch.openShow(main)
        assertTrue(Launch.episode(show, "L'arrivée").cardView.isShown)
        pickSecondSeason(main, show)
        val locked = Launch.episode(show, "L'hiver")
        assertTrue(locked.premiumTag.isShown && !locked.cardView.isShown)
    }

    @Test
    fun aShowAddedToFavouritesIsListedOnTheAccountPageAndRemoved() {
        val main = Launch.run(Launch.launcherIntent())
        assertTrue(Launch.signIn(main as ComponentActivity, "membre@example.org"))
        val show = Launch.openShow(main)
        show.getRecyclerView()!!.scrollToPosition(0)
        Launch.idle(500)
        val header = DataBindingUtil.getBinding<ShowBinding>(show.getRecyclerView()!!.getChildAt(0))!!
        // The header shows no button without a use: its premium button stays hidden, with no "Réessayer" in its place.
        assertFalse(texts(header.root).toString(), header.button1.isShown || main.getString(R.string.retry_button) in texts(header.root))
        // The header's favourite control, as its binding wires it.
        header.constraintLayout1.performClick()
        Launch.waitFor(seconds = 10) { show.viewModel.isFavorite().value }
        assertTrue(show.viewModel.isFavorite().value)

        main.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!.selectedItemId = R.id.account
        Launch.idle(1000)
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        views(main.window.decorView).filterIsInstance<ViewPager2>().first().currentItem = OttAccountTab.TAB_MY_FAVORITES.position
        Launch.idle(1000)
        val favourites = Launch.page(main)!!.childFragmentManager.fragments.filterIsInstance<OttMyFavoritesFragment>().single()
        Launch.waitFor(seconds = 10) { "La maison bleue" in texts(favourites.requireView()) }
        assertTrue(texts(favourites.requireView()).toString(), "La maison bleue" in texts(favourites.requireView()))

        val service = Launch.graph<FavoriteService>("favoriteService")
        fun onServer() = Launch.await { service.isFavorite("la-maison-bleue") }.get()
        assertTrue(onServer())

        val remove = favourites.requireView().findViewById<TextView>(R.id.media_card_button) // the card's remove button says so
        assertEquals(main.getString(R.string.favorite_on_text), remove.text.toString())
        remove.performClick()
        Launch.idle(1000)
        assertFalse(texts(favourites.requireView()).toString(), "La maison bleue" in texts(favourites.requireView()))
        Launch.waitFor(seconds = 10) { !onServer() } // the removal reaches the server once the undo snackbar closes
        assertFalse(onServer())
    }

    @Test
    fun anEpisodeThePlayerMovedOnToPlaysWhenPicked() {
        val main = Launch.run(Launch.launcherIntent())
        val show = Launch.openShow(main)
        val controller: PlayerController = Launch.graph("playerController")
        fun pick(title: String) = Launch.pick(main, show, title)
        // L'arrivée played to its end: the player moves on to Les travaux; back on the show page, Les travaux is picked.
        val player = pick("L'arrivée")
        controller.seekTo(controller.duration - 1000)
        Launch.waitFor(30) { controller.playlistController.getCurrentMediaInfo().mediaId == "1002" && controller.isPlaying() }
        assertEquals("1002", controller.playlistController.getCurrentMediaInfo().mediaId)
        player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        Launch.idle(1000)
        pick("Les travaux")
        assertEquals("1002", controller.playlistController.getCurrentMediaInfo().mediaId)
        assertTrue(controller.isPlaying())
        // Cut off now, its session would read back, at the next start, as a stopped fallback.
        val sessions = UnfinishedMediaSessionRepositoryImpl(LogstashDatabaseProvider(main).createEventStore()).getAll().getOrThrow()
        assertTrue(sessions.toString(), sessions.any { it is PlayerEvent.MediaStoppedFallback && it.media.id == "1002" })
    }

    /** A signed-in member's show page, where [title] was watched to [ms] and the player left with back. */
    private fun memberLeftAt(title: String, ms: Long): Pair<Activity, OttShowFragment> {
        val main = Launch.run(Launch.launcherIntent())
        assertTrue(Launch.signIn(main as ComponentActivity, "membre@example.org"))
        val show = Launch.openShow(main)
        val controller: PlayerController = Launch.graph("playerController")
        val player = Launch.pick(main, show, title, over = true)
        controller.seekTo(ms)
        Launch.waitFor(30) { controller.currentPosition > ms + 3_000 }
        Launch.back(player)
        Launch.waitFor(10) { Launch.card(show, title).progressBar.progress > 0 }
        return main to show
    }

    @Test
    fun anEpisodeWatchedPartlyResumesWhenPickedAgain() {
        // A member watches L'arrivée (1,500 s) to 600 s and leaves the player: its card shows 40 %.
        val (main, show) = memberLeftAt("L'arrivée", 600_000)
        val controller: PlayerController = Launch.graph("playerController")
        assertEquals(40, Launch.card(show, "L'arrivée").progressBar.progress)
        // The show page's header, on the episode to watch, shows the same 40 % on its bar.
        show.getRecyclerView()!!.scrollToPosition(0)
        fun header() = show.getRecyclerView()!!.let { list -> (0 until list.childCount).firstNotNullOfOrNull {
            DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it)) as? ShowBinding } }?.progressBar
        Launch.waitFor(10) { header()?.isShown == true && header()!!.progress > 0 }
        assertTrue(header()?.isShown == true)
        assertEquals(40, header()!!.progress)
        // Picked again, it starts where it was left.
        Launch.pick(main, show, "L'arrivée", over = true)
        assertTrue(controller.currentPosition.toString(), controller.currentPosition in 600_000..620_000)
    }

    @Test
    fun anEpisodeThePlayerMovesOnToResumesWhereItWasLeft() {
        // A member watches Les travaux to 300 s and leaves it.
        val (main, show) = memberLeftAt("Les travaux", 300_000)
        val controller: PlayerController = Launch.graph("playerController")
        // L'arrivée played to its end: the player moves on to Les travaux, where it was left.
        Launch.pick(main, show, "L'arrivée", over = true)
        controller.seekTo(controller.duration - 1000)
        Launch.waitFor(30) { controller.playlistController.getCurrentMediaInfo().mediaId == "1002" && controller.currentPosition >= 300_000 }
        assertEquals("1002", controller.playlistController.getCurrentMediaInfo().mediaId)
        assertTrue(controller.currentPosition.toString(), controller.currentPosition in 300_000..320_000)
    }
}
