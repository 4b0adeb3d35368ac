package start

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.databinding.AccountSettingsBinding
import app.live.fragment.LiveChannelsDialogFragment
import tv.tou.android.R
import tv.tou.android.authentication.views.SignInFragmentTv
import tv.tou.android.home.views.MainPageFragment
import tv.tou.android.live.LiveFragmentTv
import tv.tou.android.liveEvent.LiveEventFragmentTv
import tv.tou.android.live.views.OttLiveEventFragment
import tv.tou.android.video.VideoActivityTv
import ui.dialogs.PasswordDialog

/** A live event's countdown, as its page shows it. */
private val countdown = Regex("""(\d\d)h (\d\d)m (\d\d)s""")

/** The words the shown buttons in [view] give the user: a button's text, or its hint while it has none. */
private fun buttonWords(view: View?): List<String> = when {
    view == null || !view.isShown -> emptyList()
    view is android.widget.Button -> listOf(view.text.ifEmpty { view.hint ?: "" }.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { buttonWords(view.getChildAt(it)) }
    else -> emptyList()
}

/** The TV live page, opened from the main menu, and a live event page opened by its link, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class LiveTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    private fun clickables(view: View): List<View> =
        listOfNotNull(view.takeIf { it.isClickable && it.isShown }) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { clickables(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun theLivePageShowsTheCurrentChannelAndAChannelPickedFromItsSelectorPlays() {
        val main = Launch.menu(Launch.run(Launch.launcherIntent()), R.string.navigation_section)
        val live = main.mainFragment as LiveFragmentTv
        Launch.waitFor(seconds = 10) { "Le bulletin" in texts(live.view) }
        assertTrue(texts(live.view).toString(), texts(live.view).containsAll(listOf("Canal Un", "Le bulletin", "La météo")))
        // The other channels' row, last: its card shows what Canal Deux airs once the row is selected.
        live.setSelectedPosition(live.adapter.size() - 1)
        Launch.idle(500)
        assertTrue(texts(live.view).toString(), "Le grand film" in texts(live.view))
        live.setSelectedPosition(0)
        Launch.idle(500)

        // The header's buttons: the channel selector is the one that opens the channel list.
        for (button in clickables(live.requireView())) {
            if (live.childFragmentManager.fragments.any { it is LiveChannelsDialogFragment }) break
            button.performClick()
            Launch.idle(1000)
        }
        val dialog = live.childFragmentManager.fragments.filterIsInstance<LiveChannelsDialogFragment>().single()
        val channels = (dialog as DialogFragment).requireDialog().findViewById<RecyclerView>(R.id.vertical_grid)!!
        val labels = (0 until channels.adapter!!.itemCount).map { channels.scrollToPosition(it); Launch.idle(100); texts(channels) }.flatten().toSet()
        assertEquals(setOf("Canal Un", "Canal Deux"), labels)

        // A pick plays the channel: the player opens on it.
        channels.scrollToPosition(0)
        Launch.idle(100)
        clickables(channels).first { "Canal Un" in texts(it) }.performClick()
        Launch.waitFor(seconds = 5) { shadowOf(live.requireActivity().application).peekNextStartedActivity() != null }
        val player = shadowOf(live.requireActivity().application).nextStartedActivity
        assertEquals(VideoActivityTv::class.java.name, player?.component?.className)
        assertTrue(player!!.hasExtra("live_channel_key"))
    }

    @Test
    fun theLivePagesHeaderButtonsEachShowAWord() {
        val main = Launch.menu(Launch.run(Launch.launcherIntent()), R.string.navigation_section)
        val live = main.mainFragment as LiveFragmentTv
        Launch.waitFor(seconds = 10) { "Le bulletin" in texts(live.view) }
        val words = buttonWords(live.requireView())
        assertTrue(words.toString(), words.size >= 2 && words.none { it.isBlank() })
        assertTrue(words.toString(), words.containsAll(listOf(live.getString(R.string.ott_live_watch_now_cta), live.getString(R.string.live_channel_selector))))
    }

    @Test
    fun aLiveEventsPagesButtonsEachShowAWordToAGuest() {
        val guest = Launch.run(Launch.link("https://app.example/evenement-en-direct/101")) // on now, for members
        fun words() = buttonWords((Launch.page(guest) as? LiveEventFragmentTv)?.view)
        Launch.waitFor(seconds = 10) { words().isNotEmpty() }
        assertTrue(words().toString(), words().none { it.isBlank() } && guest.getString(R.string.sign_in_button_text) in words())
    }

    @Test
    fun anEventsCardOnTheLivePageOpensItsPage() {
        val activity = Launch.run(Launch.launcherIntent())
        val main = Launch.menu(activity, R.string.navigation_section)
        val live = main.mainFragment as LiveFragmentTv
        Launch.waitFor(seconds = 10) { "Événements" in texts(live.view) }
        live.setSelectedPosition(1) // the events' row, under the current channel
        Launch.idle(500)
        clickables(live.requireView()).first { "Gala d'hiver" in texts(it) }.performClick()
        Launch.waitFor(seconds = 10) { Launch.page(activity) is LiveEventFragmentTv }
        val event = Launch.page(activity) as LiveEventFragmentTv
        Launch.waitFor(seconds = 10) { "Gala d'hiver" in texts(event.view) }
        assertTrue(texts(event.view).toString(), "Gala d'hiver" in texts(event.view))
    }

    @Test
    fun anUpcomingLiveEventsLinkOpensItsPageWhoseCountdownRunsDown() {
        val link = Launch.link("https://app.example/evenement-en-direct/102")
        val activity = Launch.run(link)
        fun shown() = texts((Launch.page(activity) as? LiveEventFragmentTv)?.view).firstNotNullOfOrNull { countdown.matchEntire(it) }
        Launch.waitFor(seconds = 10) { shown() != null }
        // The event starts in 90 minutes (the server's catalogue): the countdown reads 1 h 29 min, then runs down.
        val first = shown()!!
        assertEquals(listOf("01", "29"), first.groupValues.subList(1, 3))
        Launch.waitFor(seconds = 3) { shown()!!.value != first.value }
        assertTrue(shown()!!.value < first.value)
    }

    @Test
    fun backFromTheSignInAMembersChannelOpensReturnsToTheLivePage() {
        val activity = Launch.run(Launch.launcherIntent())
        val live = Launch.menu(activity, R.string.navigation_section).mainFragment as LiveFragmentTv
        Launch.waitFor(seconds = 10) { "Canal Un" in texts(live.view) }
        live.setSelectedPosition(live.adapter.size() - 1) // the other channels' row
        Launch.idle(500)
        clickables(live.requireView()).first { "Canal Deux" in texts(it) }.performClick() // a members' channel: a guest signs in
        Launch.waitFor(seconds = 5) { Launch.page(activity) is SignInFragmentTv }
        assertTrue("${Launch.page(activity)}", Launch.page(activity) is SignInFragmentTv)

        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        fun shown() = texts((Launch.page(activity) as? MainPageFragment)?.mainFragment?.view)
        Launch.waitFor(seconds = 10) { shown().containsAll(listOf("Canal Un", "Le bulletin")) }
        assertTrue(shown().toString(), shown().containsAll(listOf("Canal Un", "Le bulletin")))
    }
}

/** The phone live event page, opened by its link, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class PhoneLiveEventTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    @Test
    fun anUpcomingLiveEventsLinkOpensItsPage() {
        val link = Launch.link("https://app.example/evenement-en-direct/102")
        val activity = Launch.run(link)
        fun shown() = texts((Launch.page(activity) as? OttLiveEventFragment)?.view)
        Launch.waitFor(seconds = 10) { "Gala d'hiver" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("Gala d'hiver", "Les artistes de la saison.")))
        // The guest closes the login dialog the first start leaves over the page.
        val dialogs = Launch.page(activity)!!.parentFragmentManager
        fun login() = dialogs.findFragmentByTag("LoginDialog") as PasswordDialog?
        login()!!.dismiss()
        Launch.idle(1000)

        // A guest gets the sign-in button in the play block's place; a member gets the play block, whose countdown runs down.
        assertTrue(shown().none { countdown.matches(it) })
        fun words() = buttonWords((Launch.page(activity) as? OttLiveEventFragment)?.view)
        assertTrue(words().toString(), words().none { it.isBlank() } && activity.getString(R.string.sign_in_button_text) in words())
        // The page's "Se connecter" opens the login dialog over it; signed in there, the member is back on the page.
        viewWithText(Launch.page(activity)!!.requireView(), activity.getString(R.string.sign_in_button_text))!!.performClick()
        Launch.idle(1000)
        assertTrue("${Launch.page(activity)}", Launch.page(activity) is OttLiveEventFragment)
        val form = binding<AccountSettingsBinding>(login()!!)
        form.emailInput.setText("lucie@example.net")
        form.passwordInput.setText("abeille22")
        form.nextButton.performClick()
        Launch.waitFor(seconds = 20) { login() == null && shown().any { countdown.matches(it) } }
        assertEquals(null, login())
        val first = shown().first { countdown.matches(it) }
        assertTrue(first, first.startsWith("01h 29m"))
        assertTrue(words().toString(), words().isNotEmpty() && words().none { it.isBlank() })
        Launch.waitFor(seconds = 3) { shown().first { countdown.matches(it) } != first }
        assertTrue(shown().first { countdown.matches(it) } < first)
    }

    @Test
    fun aMembersUpcomingEventsAirDateLineReadsItsPlayLabel() {
        val activity = Launch.run(Launch.link("https://app.example/evenement-en-direct/102"))
        fun page() = (Launch.page(activity) as? OttLiveEventFragment)?.view
        Launch.waitFor(seconds = 10) { "Gala d'hiver" in texts(page()) }
        // Lucie signs in through the login dialog the first start leaves over the page.
        val dialogs = Launch.page(activity)!!.parentFragmentManager
        val form = binding<AccountSettingsBinding>(dialogs.findFragmentByTag("LoginDialog") as PasswordDialog)
        form.emailInput.setText("lucie@example.net")
        form.passwordInput.setText("abeille22")
        form.nextButton.performClick()
        Launch.waitFor(seconds = 20) { dialogs.findFragmentByTag("LoginDialog") == null && texts(page()).any { countdown.matches(it) } }
        fun described(view: View?): List<String> = if (view == null || !view.isShown) emptyList() else
            listOfNotNull(view.contentDescription?.toString()) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { described(g.getChildAt(it)) } } ?: emptyList())
        // The air date line is read with its caption, the play label, not with the countdown (its title).
        assertTrue(described(page()).toString(), activity.getString(R.string.play_cta_label) in described(page()) && described(page()).none { countdown.matches(it) })
    }
}
