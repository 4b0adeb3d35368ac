/*
 * Starts the app from its launcher intent under Robolectric and checks the dialogs and prompts the
 * start brings up: in-app messages, the update announcement, reminder and forced update, the
 * review prompt, newsletter toggles and a push deep link. Each test gets an activity from
 * Launch.run, polls with Launch.waitFor until a fragment with a known tag exists, then reads the
 * dialog's window by flattening its view tree into TextView strings. The server is one class rule
 * shared by all tests, so the tests that set a mandatory update clear it again in a finally block.
 */
package start

import android.app.Instrumentation
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.player.PlayerController
import app.text3.MyAccountFragment
import app.update3.SharedPrefsUpdateStore
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import com.google.android.material.bottomnavigation.BottomNavigationView
import inappmessaging.InAppMessageDialogFragment
import java.time.Instant
import java.time.temporal.ChronoUnit.DAYS
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ott.android.component.shared.authentication.viewmodels.NewsletterViewModel
import settings2.AppSettings
import stats.ViewingStats
import tv.tou.android.R
import tv.tou.android.catchup.views.OttCatchUpFragment
import tv.tou.android.interactors.navigation.models.OttAccountTab
import tv.tou.android.show.views.OttShowFragment
import video.player.EventDispatcher
import video.player.PlayerEvent2

/** In-app messages, the mandatory update, the review prompt, the newsletter and a push, from the phone app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class MessagesTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    /**
     * The cast to FragmentActivity gives the dialog lookups their supportFragmentManager; it
     * throws ClassCastException if the launched activity is not one.
     */
    private fun start(): FragmentActivity = Launch.run(Launch.launcherIntent()) as FragmentActivity

    /** A later start than the first: the app keeps its messages back on a first start. */
    private fun laterStart(): FragmentActivity {
        // Sets the graph's AppSettings appFirstLaunch to false before launching, so the start that
        // follows counts as a later one.
        Launch.graph<AppSettings>("appSettings").appFirstLaunch.setValue(false)
        return start()
    }

    /**
     * Polls up to 10 seconds for a fragment with the tag, then looks it up again; if none exists
     * by then the lookup yields null, and a fragment of another type under the tag makes the cast
     * throw.
     */
    private fun dialog(main: FragmentActivity, tag: String): DialogFragment? {
        Launch.waitFor(10) { main.supportFragmentManager.findFragmentByTag(tag) != null }
        return main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
    }

    /**
     * Depth-first and parent-first: the view, then each child's subtree in child order; a view
     * that is not a ViewGroup gives a one-element list. Example: a group holding two TextViews
     * gives [group, first text, second text].
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Has no visibility check, so hidden TextViews count too; requireDialog throws if the fragment
     * has no dialog, and window!! throws if the dialog has no window.
     */
    private fun texts(dialog: DialogFragment): List<String> =
        views(dialog.requireDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun aMessageShowsOnceForTheUsersTierAndIsMarkedRead() {
        val shown = dialog(laterStart(), InAppMessageDialogFragment.getTag()) as InAppMessageDialogFragment?
        // A guest has the standard tier: the welcome message is for it, the paid offer only for members.
        assertEquals("Bienvenue", shown?.inAppMessage?.title)
        // A second start in the same test must find no in-app message: the message shown once is
        // not shown again.
        assertNull(dialog(start(), InAppMessageDialogFragment.getTag()))
    }

    @Test
    fun aShownMessageIsShownAgainWhenTheSystemRestoresTheApp() {
        val main = laterStart()
        // Waits for the message dialog so that the state saved below already holds it.
        dialog(main, InAppMessageDialogFragment.getTag())
        // The system stops the app, keeps its saved state and starts it again from that state.
        Launch.background()
        val state = Bundle()
        Instrumentation().callActivityOnSaveInstanceState(main, state)
        // Writing the bundle into a Parcel and reading it back makes the saved state go through
        // parcelling as a process restore does; setDataPosition(0) rewinds so readBundle starts at
        // the beginning.
        val saved = Parcel.obtain().apply { writeBundle(state); setDataPosition(0) }
        // A new activity of the same class and intent is set up with the read-back bundle as its
        // savedInstanceState.
        val restored = Robolectric.buildActivity(main.javaClass, main.intent).setup(saved.readBundle(main.classLoader)).get()
        Launch.idle(1000)
        val shown = restored.supportFragmentManager.findFragmentByTag(InAppMessageDialogFragment.getTag()) as InAppMessageDialogFragment?
        assertEquals("Bienvenue", shown?.inAppMessage?.title)
        // Being in the fragment manager is not enough: the restored dialog must actually be
        // showing.
        assertTrue(shown!!.requireDialog().isShowing)
    }

    @Test
    fun aForcedUpdateBlocksTheApp() {
        // A deadline one day in the past makes the update already required at this start.
        server.backend.mandatoryUpdate("version-23", Instant.now().minus(1, DAYS))
        try {
            val main = start()
            val forced = dialog(main, "Fullscreen Dialog")!!
            // Passing the list as the message prints every string found when the check fails.
            assertTrue(texts(forced).toString(), "Mise à jour requise" in texts(forced))
            assertFalse(forced.isCancelable)
            // Back is pressed on a non-cancelable dialog; after idling it must still be added, so
            // back did not dismiss it.
            main.onBackPressedDispatcher.onBackPressed()
            Launch.idle(1000)
            assertTrue(forced.isAdded)
        } finally {
            // Runs even when an assertion fails, so the shared server does not force the update on
            // later tests.
            server.backend.mandatoryUpdate(null, null)
        }
    }

    @Test
    fun anUpdateIsAnnouncedThenAReminderCanBeDismissed() {
        // A deadline 30 days ahead means the update is announced but not yet required.
        server.backend.mandatoryUpdate("version-23", Instant.now().plus(30, DAYS))
        try {
            val onboarding = dialog(start(), "Dialog")!!
            assertTrue(texts(onboarding).toString(), "Nouvelle version" in texts(onboarding))
            // A week later the reminder is due.
            SharedPrefsUpdateStore(RuntimeEnvironment.getApplication()).setLastReminderShownDate("version-23", Date.from(Instant.now().minus(8, DAYS)))
            // With the stored reminder date eight days back, a day past the week, this second
            // start shows the reminder instead of the first announcement.
            val main = start()
            val reminder = dialog(main, "Dialog")!!
            assertTrue(texts(reminder).toString(), "Mise à jour bientôt requise" in texts(reminder))
            // Finds the "Plus tard" text by exact equality; first throws NoSuchElementException if
            // it is absent.
            views(reminder.requireDialog().window!!.decorView).filterIsInstance<TextView>().first { it.text == "Plus tard" }.performClick()
            Launch.idle(1000)
            // Once "Plus tard" is clicked, no fragment tagged "Dialog" remains.
            assertNull(main.supportFragmentManager.findFragmentByTag("Dialog"))
        } finally {
            server.backend.mandatoryUpdate(null, null)
        }
    }

    @Test
    fun theReviewPromptShowsAfterEnoughViewsAndNotAgainTooSoon() {
        val main = start()
        val stats: ViewingStats = Launch.graph("viewingStats")
        // Two media start playing, as the player tells its event hub.
        repeat(2) { Launch.graph<EventDispatcher>("videoEventHub").dispatch(PlayerEvent2.IdleEvent) }
        // Two passes of open and leave a show page; the count must be 1 after each, so the second
        // leave does not show the prompt again.
        repeat(2) {
            // Leaving a show's page is when the app asks for a review.
            Launch.waitFor(10) { views(main.window.decorView).any { it is TextView && it.text == main.getString(R.string.info_cta_text) } }
            var cta: View? = views(main.window.decorView).first { it is TextView && it.text == main.getString(R.string.info_cta_text) }
            // Climbs from the text to its nearest clickable ancestor, since the listener may be on
            // a parent; if none is clickable cta ends null and the !! fails.
            while (cta != null && !cta.isClickable) cta = cta.parent as? View
            cta!!.performClick()
            Launch.idle(1000)
            assertEquals(OttShowFragment::class.java, Launch.page(main)?.javaClass)
            main.onBackPressedDispatcher.onBackPressed()
            Launch.idle(1000)
            // 1 after the first pass and still 1 after the second, the "not again too soon" half
            // of the test.
            assertEquals(1, stats.appReviewPromptViewedCount)
        }
    }

    @Test
    fun anEpisodePlayedPastItsCompletionPointCountsForTheReviewPrompt() {
        val main = start()
        // signIn returns whether the sign-in succeeded; the episode plays as this member.
        assertTrue(Launch.signIn(main, "membre@example.org"))
        val stats: ViewingStats = Launch.graph("viewingStats")
        val controller: PlayerController = Launch.graph("playerController")
        // L'arrivée, picked on its show page (the carousel's show), plays.
        Launch.pick(main, Launch.openShow(main), "L'arrivée")
        // Read before the seek, so the check below counts only the view this playback adds.
        val viewed = stats.mediaViewedCount
        // Played past its completion point to its end, where the player moves on to Les travaux: one media viewed.
        controller.seekTo(controller.duration - 5000)
        // Waits up to 30 seconds for the playlist to move on to media "1002" and be playing.
        Launch.waitFor(30) { controller.playlistController.getCurrentMediaInfo().mediaId == "1002" && controller.isPlaying() }
        // Exactly one more media viewed, not two.
        assertEquals(viewed + 1, stats.mediaViewedCount)
    }

    @Test
    fun newsletterTogglesReachTheServer() {
        val main = start()
        assertTrue(Launch.signIn(main, "membre@example.org"))
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account
        Launch.idle(1000)
        // Sets the pager's page to the my-account tab's position after the bottom menu selects the
        // account page.
        views(main.window.decorView).filterIsInstance<ViewPager2>().first().currentItem = OttAccountTab.TAB_MY_ACCOUNT.position
        Launch.waitFor(10) { main.findViewById<View>(R.id.newsletter_text) != null }
        // single throws unless exactly one MyAccountFragment is a child of the current page.
        val account = Launch.page(main)!!.childFragmentManager.fragments.filterIsInstance<MyAccountFragment>().single()
        // The box stands for the list once the page has its lists.
        val newsletter = ViewModelProvider(account)[NewsletterViewModel::class.java]
        Launch.waitFor(10) { newsletter.mailingListConfiguration.value != null }
        // Takes the page's first CheckBox in parent-first order as the guide list's box.
        val guide = views(account.requireView()).filterIsInstance<CheckBox>().first()
        guide.isPressed = true // as a finger does
        guide.performClick()
        // Polls the server's lists for the member until "guide" reads true, so the toggle has gone
        // through the app to the backend.
        Launch.waitFor(10) { server.backend.mailingLists("membre@example.org")["guide"] == true }
        assertEquals(true, server.backend.mailingLists("membre@example.org")["guide"])
    }

    @Test
    fun aPushWithADeepLinkOpensItsPage() {
        val main = start()
        // The push holds one action, keyed "^d", whose value is the link.
        val push = PushMessage(bundleOf(PushMessage.EXTRA_ACTIONS to """{"^d": "https://app.example/rattrapage"}"""))
        Launch.background()
        UAirship.shared().pushManager.openNotification(main.application, push)
        // nextStartedActivity returns the intent the application started and consumes it.
        val link = shadowOf(main.application).nextStartedActivity
        // Resolves the intent's component through the package manager and launches it, so the
        // app's own handling of the link is what opens the page.
        val opened = Launch.run(link.setComponent(link.resolveActivity(main.packageManager))) as FragmentActivity
        Launch.waitFor(10) { Launch.page(opened) is OttCatchUpFragment }
        assertEquals(OttCatchUpFragment::class.java, Launch.page(opened)?.javaClass)
    }
}
