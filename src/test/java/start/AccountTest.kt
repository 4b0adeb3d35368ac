/*
 * Drives the TV account page through its real views: the main menu opens it, and its tabs and
 * buttons are focused or clicked the way a remote would. Helpers find the page's data bindings,
 * walk the view tree for the texts on screen or a view with a given text, and idle or poll after
 * each click so the page transitions settle. The main field is set by openAccount or by a test
 * before any helper runs, and every helper that reads the current page goes through it. Sign-ins
 * go through the sign-in page's own form, apart from one test that uses Launch.signIn.
 */
package start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import account.view.AccountGuestFragmentTv
import account.view.OttMyAccountFragmentTv
import app.databinding2.AccountBinding
import app.databinding2.AccountGuestBinding
import app.databinding2.SignInTvBinding
import app.databinding2.ViewDataBindingBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.tou.android.R
import tv.tou.android.authentication.views.AccountFragmentTv
import tv.tou.android.authentication.views.SignInFragmentTv
import tv.tou.android.authentication.views.SignUpFragmentTv
import tv.tou.android.home.views.MainPageFragment
import tv.tou.android.home.views.activities.MainActivityTv

/** The account on a TV, from the main menu's account page and its tabs, through the pages' own views. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class AccountTest {
    companion object {
        /**
         * The server starts with the "tv" argument, and the whole class shares this one instance.
         */
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    /**
     * Reading this before a test assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivityTv

    /** Starts the app and opens the account page from the main menu. */
    private fun openAccount(): AccountFragmentTv {
        // The cast fails the test if the launcher does not end on the TV main activity.
        main = Launch.run(Launch.launcherIntent()) as MainActivityTv
        Launch.menu(main, R.string.navigation_settings)
        return account()
    }

    /** The account page the main page shows. */
    private fun account(): AccountFragmentTv = (Launch.page(main) as MainPageFragment).mainFragment as AccountFragmentTv

    /** The account page's binding (its view is the page base's frame around the binding's root). */
    private fun accountBinding(account: AccountFragmentTv): AccountBinding =
        DataBindingUtil.findBinding(account.requireView().findViewById(R.id.account_grid))!!

    /**
     * Returns the fragment in the tab_content container, or null when it holds none.
     */
    private fun tabContent(account: AccountFragmentTv): Fragment? = account.childFragmentManager.findFragmentById(R.id.tab_content)

    /** Moves the focus onto the account tab [label], as the remote does. */
    private fun focusTab(account: AccountFragmentTv, label: Int) {
        // Only the grid's direct children are searched, each one down through its own subtree.
        val grid = accountBinding(account).gridView
        // The label's text is compared exactly, and the first match in child order wins.
        val tab = (0 until grid.childCount).map { grid.getChildAt(it) }.firstNotNullOfOrNull { withText(it, main.getString(label)) }
        // On a miss, the message is the label's text.
        assertNotNull(main.getString(label), tab)
        tab!!.requestFocus()
        // Idling lets the focus change swap the tab's content before the caller reads it.
        Launch.idle(1000)
    }

    /**
     * Views that are not shown, along with their children, contribute nothing, so hidden texts
     * never match.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the matching TextView itself, searched depth-first, or null when none matches.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /** Signs in through the sign-in page the account tab's button opens; false if the page refused the form. */
    private fun signIn(account: AccountFragmentTv, email: String): Boolean {
        // The cast fails the test if the tab is not the guest page.
        binding<AccountGuestBinding>(tabContent(account) as AccountGuestFragmentTv).primaryButton.performClick()
        Launch.idle(1000)
        val page = Launch.page(main) as SignInFragmentTv
        val form = binding<SignInTvBinding>(page)
        form.emailInput.setText(email)
        form.passwordInput.setText("motdepasse")
        form.signInButton.performClick()
        // The page stays on the sign-in form when the form is refused, so after 20 s the check
        // below returns false.
        Launch.waitFor(20) { Launch.page(main) !is SignInFragmentTv }
        return Launch.page(main) !is SignInFragmentTv
    }

    @Test
    fun theAccountTabSignsInAndAnEmptyEmailIsRefused() {
        val account = openAccount()
        // The guest page's other button opens the sign-up page.
        binding<AccountGuestBinding>(tabContent(account) as AccountGuestFragmentTv).secondaryButton.performClick()
        Launch.idle(1000)
        // The comparison is on the exact class, and a null page gives null, which doesn't match.
        assertEquals(SignUpFragmentTv::class.java, Launch.page(main)?.javaClass)
        // Back returns from the sign-up page to the account page, where signIn expects the guest
        // tab.
        main.onBackPressedDispatcher.onBackPressed()
        Launch.idle(1000)
        assertFalse(signIn(account, ""))
        // The email field's error text must equal the required-email message.
        assertEquals(main.getString(R.string.email_required_error), binding<SignInTvBinding>(Launch.page(main)!!).emailLayout.error.toString())
        // Back leaves the refused form, so the next signIn starts again from the account page.
        main.onBackPressedDispatcher.onBackPressed()
        Launch.idle(1000)
        assertTrue(signIn(account, "membre@example.org"))
        // Sign-in is checked through the account manager's state, not just through the page
        // change.
        assertTrue(main.identifiedUserService.accountManager!!.isAuthenticated)
    }

    @Test
    fun myAccountShowsTheProfileAndPlanAndLogsOut() {
        assertTrue(signIn(openAccount(), "abonne@example.org"))
        // The account page is fetched again because the sign-in navigation may have replaced it.
        focusTab(account(), R.string.my_account)
        val myAccount = tabContent(account()) as OttMyAccountFragmentTv
        // The profile fills in after its data loads, so the test polls for the email.
        Launch.waitFor(20) { texts(myAccount.requireView()).any { "abonne@example.org" in it } }
        assertTrue(texts(myAccount.requireView()).toString(), texts(myAccount.requireView()).any { "abonne@example.org" in it })
        // The page's action button logs the member out.
        accountBinding(account()).actionButton.performClick()
        Launch.waitFor(10) { !main.identifiedUserService.accountManager!!.isAuthenticated }
        assertFalse(main.identifiedUserService.accountManager!!.isAuthenticated)
        // Once logged out, the grid shows the sign-in label again.
        Launch.waitFor(10) { texts(accountBinding(account()).gridView).contains(main.getString(R.string.sign_in)) }
        assertTrue(texts(accountBinding(account()).gridView).toString(), texts(accountBinding(account()).gridView).contains(main.getString(R.string.sign_in)))
    }

    @Test
    fun myAccountsSubscribeButtonIsOnTheScreen() {
        // This test signs in through Launch.signIn on the main activity, not through the account
        // tab.
        main = Launch.run(Launch.launcherIntent()) as MainActivityTv
        assertTrue(Launch.signIn(main, "lucie@example.net", "abeille22"))
        Launch.menu(main, R.string.navigation_settings)
        focusTab(account(), R.string.my_account)
        // The header and footer bindings are both read from the tab's binding.
        val tab = binding<ViewDataBindingBase>(tabContent(account()) as OttMyAccountFragmentTv)
        val subscribe = tab.headerBinding.secondaryButton
        Launch.waitFor(10) { subscribe.isShown }
        // Lucie never subscribed: the offer line asks her to subscribe, not that her plan ended.
        val offer = main.getString(R.string.planInfoWithEmail, "7,99 $", "mois")
        // Reads the current price text of both the header and the footer on every call.
        fun offers() = listOf(tab.headerBinding.priceText.text, tab.footerBinding.priceText.text).map { "$it" }
        Launch.waitFor(10) { offer in offers() }
        assertTrue(offers().toString(), offer in offers())
        // The button's bounds are checked against the size of the window's decor view.
        val at = onScreen(subscribe)
        val screen = main.window.decorView
        // The button must be shown, focusable and wholly inside the window.
        assertTrue("${subscribe.text} at $at", subscribe.isShown && subscribe.isFocusable && at.top >= 0 && at.bottom <= screen.height && at.right <= screen.width)
    }
}
