/*
 * Starts the app from its launcher intent on a Robolectric phone whose Play services check
 * succeeds, and checks the sign-in wall dialog over the home page. The first test reads the wall's
 * texts, taps sign-in, then fills the login dialog the wall leaves open and waits until the
 * account manager reports the member. The second test taps dismiss and expects the home page still
 * in place.
 */
package start

import androidx.fragment.app.Fragment
import app.account.AccountManager2
import app.databinding.AccountSettingsBinding
import ott.android.component.renvitec.presentation.RenviTecDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.tou.android.R
import tv.tou.android.home.views.OttHomeFragment
import ui.dialogs.PasswordDialog

/** The sign-in wall (RenviTec) that a phone's first start shows over the home page, with the login dialog it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class RenviTecTest {
    companion object {
        /**
         * As a class rule, one server runs for both tests; here it gets no device argument, where
         * the TV tests pass "tv".
         */
        @ClassRule @JvmField val server = Launch.Server()
    }

    @Test
    fun theWallShowsItsMessagesAndSignInClosesItOverTheLoginDialog() {
        val main = Launch.run(Launch.launcherIntent())
        // Looked up afresh on each call from the page's parent fragment manager, so it turns null
        // once the dialog is removed; singleOrNull also gives null if two walls were attached.
        fun wall(): Fragment? = Launch.page(main)!!.parentFragmentManager.fragments.filterIsInstance<RenviTecDialogFragment>().singleOrNull()
        val shown = Composed.texts(wall()!!.requireView())
        val expected = listOf(R.string.sign_in_wall_title, R.string.sign_in_wall_text_message, R.string.sign_in_wall_link_message,
            R.string.sign_in_wall_image_message, R.string.sign_in_wall_sign_in, R.string.sign_in_wall_dismiss).map { main.getString(it) }
        // The failure message is the whole list of shown texts, so a missing string comes with
        // what was there instead.
        assertTrue(shown.toString(), shown.containsAll(expected))
        Composed.click(wall()!!.requireView(), main.getString(R.string.sign_in_wall_sign_in))
        assertEquals(null, wall())
        assertEquals(OttHomeFragment::class.java, Launch.page(main)?.javaClass)
        // The login dialog the wall opened (the router's sign-in) stays, and signs the member in.
        val login = Launch.page(main)!!.parentFragmentManager.findFragmentByTag("LoginDialog") as PasswordDialog
        val form = binding<AccountSettingsBinding>(login)
        form.emailInput.setText("membre@example.org")
        form.passwordInput.setText("motdepasse")
        form.nextButton.performClick()
        val accounts = Launch.graph<AccountManager2>("accountManager")
        // Polls for up to 20 seconds until both hold, the account authenticated and the login
        // dialog gone from its manager, so the email read next belongs to the signed-in member.
        Launch.waitFor(20) { accounts.isAuthenticated && !login.isAdded }
        assertEquals("membre@example.org", accounts.user?.email)
        assertFalse(login.isAdded)
    }

    @Test
    fun laterClosesTheWallOverTheHomePage() {
        val main = Launch.run(Launch.launcherIntent())
        fun wall(): Fragment? = Launch.page(main)!!.parentFragmentManager.fragments.filterIsInstance<RenviTecDialogFragment>().singleOrNull()
        Composed.click(wall()!!.requireView(), main.getString(R.string.sign_in_wall_dismiss))
        Launch.idle(1000)
        assertEquals(null, wall())
        assertEquals(OttHomeFragment::class.java, Launch.page(main)?.javaClass)
    }
}
