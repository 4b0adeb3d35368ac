/*
 * Checks the account area on a phone and, through qualifiers, on a tablet: settings switches and
 * their persistence, logout from settings and from "Mon compte", links handed to a browser, the
 * settings deep link and the manage link's icon. The helpers build on each other:
 * lucieOnTheAccountPage signs in and selects the account tab, lucieMyAccount then opens the "Mon
 * compte" tab and returns its card, and openSettings needs the account page to be current.
 * opensInTheBrowser registers a browser activity with the shadow package manager before clicking,
 * so the VIEW intent resolves and can be compared with the server's base URL.
 */
package start

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager2
import app.databinding2.AccountPagerBinding
import app.databinding2.MyAccountBinding5
import app.text3.MyAccountFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.tou.android.R
import tv.tou.android.authentication.views.OttAccountFragment
import tv.tou.android.home.views.activities.MainActivity
import tv.tou.android.interactors.navigation.models.OttAccountTab
import tv.tou.android.shared.views.widgets.UnderlineTextView

/** The account on a phone (and a tablet), from the bottom menu's account page, through the pages' own views. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class PhoneAccountTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    /** Opens the settings from the account page's settings button. */
    private fun openSettings(main: MainActivity): DialogFragment {
        // The cast throws unless the account tab is current, so the bottom menu must select it
        // first.
        val account = Launch.page(main) as OttAccountFragment
        account.requireView().findViewById<View>(R.id.options_button).performClick()
        Launch.idle(1000)
        // The settings dialog is looked up by the tag "settings" among the account fragment's
        // children; if it is absent the cast of null to a non-null type throws.
        return account.childFragmentManager.findFragmentByTag("settings") as DialogFragment
    }

    /** The switch of the settings row labelled [label], among the rows the settings list shows on screen. */
    private fun switchOf(settings: DialogFragment, label: Int): SwitchMaterial {
        // Finds the label's view inside the settings list and takes its parent as the row; the !!
        // fails if that label is not among the list's views.
        val row = viewWithText(settings.requireView().findViewById<RecyclerView>(R.id.settings_list), settings.getString(label))!!.parent as View
        assertTrue("the row is laid out 0 px high", row.isShown && row.height > 0)
        // The switch inside the row found above.
        return row.findViewById(R.id.setting_switch)
    }

    @Test
    fun settingsToggleWifiOnlyAndAutoplayAndTheyPersist() {
        val main = Launch.run(Launch.launcherIntent()) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account
        Launch.idle(1000)
        val labels = listOf(R.string.settings_stream_over_wifi_only, R.string.settings_autoplay_next_episode)
        var settings = openSettings(main)
        // Records each switch's state before any click, in label order.
        val before = labels.map { switchOf(settings, it).isChecked }
        labels.forEach { switchOf(settings, it).performClick() }
        // Dismissing and reopening makes the second read come from a new dialog, so it sees
        // persisted values and not the old views' state.
        settings.dismiss()
        Launch.idle(1000)
        settings = openSettings(main)
        // Each switch must be flipped: before [false, true] means after [true, false].
        assertEquals(before.map { !it }, labels.map { switchOf(settings, it).isChecked })
    }

    @Test
    fun aMembersSettingsLogoutRowSignsOut() {
        val main = Launch.run(Launch.launcherIntent()) as MainActivity
        lucieOnTheAccountPage(main)
        val list = openSettings(main).requireView().findViewById<RecyclerView>(R.id.settings_list)
        // A RecyclerView only binds rows near what it shows, so it scrolls to the last item to
        // bind the logout row.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Launch.idle(500)
        // The row (the list's child) that shows "Se déconnecter" carries the click.
        generateSequence(viewWithText(list, main.getString(R.string.settings_logout))) { it.parent as? View }.first { it.parent === list }.performClick()
        // Signing out is checked through the graph's account manager.
        val accounts = Launch.graph<AccountManager2>("accountManager")
        Launch.waitFor(10) { !accounts.isAuthenticated }
        assertFalse(accounts.isAuthenticated)
    }

    @Test
    fun theSettingsAccessibilityLinksOpenTheirPagesInTheBrowser() {
        val main = Launch.run(Launch.launcherIntent()) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account
        Launch.idle(1000)
        val list = openSettings(main).requireView().findViewById<RecyclerView>(R.id.settings_list)
        // Scrolls to the first position whose view type is type_accessibility so its links get
        // bound; first throws if no such item exists.
        list.scrollToPosition((0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == R.id.type_accessibility })
        Launch.idle(500)
        opensInTheBrowser(main, list, viewWithText(list, main.getString(R.string.settings_accessibility_link))!!, "accessibility")
        opensInTheBrowser(main, list, viewWithText(list, main.getString(R.string.settings_accessibility_comments_link))!!, "accessibilityComments")
    }

    @Test
    fun theSettingsLinkOpensTheSettings() {
        val link = Launch.link("https://app.example/settings-url")
        val main = Launch.run(link) as MainActivity
        // The settings deep link must open OttSettingsFragment inside the nav host rather than the
        // launcher's page.
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val shown = host.childFragmentManager.fragments.map { it.javaClass.simpleName }
        assertTrue(shown.toString(), "OttSettingsFragment" in shown)
    }

    /** Signs Lucie in (her account has no birth year and no postal code) and opens the bottom menu's account page. */
    private fun lucieOnTheAccountPage(main: MainActivity) {
        assertTrue(Launch.signIn(main, "lucie@example.net", "abeille22"))
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account
        Launch.idle(1000)
    }

    /** Signs Lucie in and opens her account's "Mon compte" tab; returns its card. */
    private fun lucieMyAccount(main: MainActivity): ViewGroup {
        lucieOnTheAccountPage(main)
        val account = Launch.page(main) as OttAccountFragment
        (binding<AccountPagerBinding>(account).footerDivider as TabLayout).getTabAt(OttAccountTab.TAB_MY_ACCOUNT.position)!!.view.performClick()
        // Waits until a MyAccountFragment child exists and its view is shown.
        Launch.waitFor(10) { account.childFragmentManager.fragments.any { it is MyAccountFragment && it.view?.isShown == true } }
        // The card is the root of the fragment binding's listView, cast to ViewGroup.
        val card = binding<MyAccountBinding5>(account.childFragmentManager.fragments.filterIsInstance<MyAccountFragment>().single()).listView.root as ViewGroup
        Launch.waitFor(10) { card.isShown }
        return card
    }

    /** [view] and every view under it. */
    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /** Clicks [link] with a browser on the device: the app asks it for the server's [page] and leaves [card] on screen. */
    private fun opensInTheBrowser(main: MainActivity, card: View, link: View, page: String) {
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(main.packageManager).addActivityIfNotPresent(browser)
        // Registers a VIEW filter for http and https with CATEGORY_DEFAULT, which implicit
        // startActivity intents require, so the link's intent resolves to this browser.
        shadowOf(main.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http"); addDataScheme("https") })
        link.performClick()
        // peekNextStartedActivity leaves the intent in place for the read below, while
        // nextStartedActivity consumes it.
        Launch.waitFor(10) { shadowOf(main.application).peekNextStartedActivity() != null }
        val opened = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        // The URL is the server's base URL plus "static/<page>/": page "help" expects baseUrl() +
        // "static/help/".
        assertEquals(server.backend.baseUrl() + "static/$page/", opened?.dataString)
        assertEquals(browser.packageName, opened?.`package`)
        // After the click the app is still on the account page with the card shown.
        assertTrue(Launch.page(main) is OttAccountFragment && card.isShown)
    }

    @Test
    fun myAccountLinksSayWhatTheyDoAndSignOutSignsOut() {
        val main = Launch.run(Launch.launcherIntent()) as MainActivity
        val card = lucieMyAccount(main)
        // The links under the member's name, in the card's order (each word is followed by its icon).
        val links = (0 until card.childCount).map { card.getChildAt(it) }.filterIsInstance<UnderlineTextView>().filter { it.isShown }
        // substringBefore cuts each text at its first non-breaking space, dropping the icon after
        // the words; a text without one is kept whole.
        assertEquals(listOf("Centre des membres", "Se déconnecter", "Politique de confidentialité", "Aide"), links.map { it.text.toString().substringBefore('\u00a0') })
        // "Aide" is the server's page, not the app's: she stays on "Mon compte" and the app asks the system's browser for it.
        opensInTheBrowser(main, card, links.single { it.text.startsWith("Aide") }, "help")
        // The sign-out link is clicked after the browser check, with the card still on screen.
        links.single { it.text.startsWith("Se déconnecter") }.performClick()
        val accounts = Launch.graph<AccountManager2>("accountManager")
        Launch.waitFor(10) { !accounts.isAuthenticated }
        assertFalse(accounts.isAuthenticated)
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h600dp-land")
    fun onATabletMyAccountHidesTheBirthYearAndPostalCodeLinesAndItsPrivacyLinkOpensTheBrowser() {
        val main = Launch.run(Launch.launcherIntent()) as MainActivity
        val card = lucieMyAccount(main)
        Launch.waitFor(10) { "Lucie Apicultrice" in texts(card) }
        val shown = texts(card)
        assertTrue(shown.toString(), "Lucie Apicultrice" in shown && main.getString(R.string.email_label) + " lucie@example.net" in shown)
        // No shown line may begin with the birth-year or postal-code label, as Lucie's account has
        // neither.
        assertTrue(shown.toString(), shown.none { it.startsWith(main.getString(R.string.birth_year_label)) || it.startsWith(main.getString(R.string.postal_code_label)) })
        opensInTheBrowser(main, card, viewWithText(card, main.getString(R.string.settings_privacy_policy))!!, "privacy")
    }

    @Test
    fun myAccountsManageLinkShowsItsIconAfterItsWordsAndSpaces() {
        val main = Launch.run(Launch.launcherIntent()) as MainActivity
        assertTrue(Launch.signIn(main, "abonne@example.org", "motdepasse"))
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account
        Launch.idle(1000)
        val account = Launch.page(main) as OttAccountFragment
        (binding<AccountPagerBinding>(account).footerDivider as TabLayout).getTabAt(OttAccountTab.TAB_MY_ACCOUNT.position)!!.view.performClick()
        Launch.waitFor(10) { account.childFragmentManager.fragments.any { it is MyAccountFragment && it.view?.isShown == true } }
        val page = account.childFragmentManager.fragments.filterIsInstance<MyAccountFragment>().single().requireView()
        val label = main.getString(R.string.manage_button_label)
        // Re-reads the views on each call, so the wait below sees views that appear later; only
        // Spanned texts that start with the label count.
        fun link() = allViews(page).filterIsInstance<android.widget.TextView>().firstOrNull { it.text is android.text.Spanned && it.text.startsWith(label) }
        Launch.waitFor(10) { link() != null }
        // The subscription block's manage link (bound on every page, shown to a subscriber billed outside Google Play)
        // reads its words, two spaces, then its icon.
        val text = link()!!.text as android.text.Spanned
        // single throws unless the text holds exactly one ImageSpan.
        val icon = text.getSpans(0, text.length, android.text.style.ImageSpan::class.java).single()
        // The icon starts right after the label and two non-breaking spaces: a label of n
        // characters puts the span start at n + 2.
        assertEquals(label + "\u00a0\u00a0", text.subSequence(0, text.getSpanStart(icon)).toString())
        // The span ends at the text's end, so the icon is the last thing in the link.
        assertEquals(text.length, text.getSpanEnd(icon))
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h600dp-land")
    fun onATabletMyAccountsMembersCentreLinkOpensTheMembersCentre() {
        val main = Launch.run(Launch.launcherIntent()) as MainActivity
        val card = lucieMyAccount(main)
        Launch.waitFor(10) { allViews(card).any { it is UnderlineTextView && it.isShown && it.text.startsWith("Centre des membres") } }
        // single throws unless exactly one shown link starts with "Centre des membres".
        val link = allViews(card).filterIsInstance<UnderlineTextView>().single { it.isShown && it.text.startsWith("Centre des membres") }
        opensInTheBrowser(main, card, link, "membershipCenter")
    }
}
