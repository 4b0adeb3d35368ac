package start

import account.view.LoginGuestFragment
import android.view.View
import android.content.DialogInterface
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.account.AccountManager2
import app.databinding.AccountSettingsBinding
import app.databinding.BindingBase
import app.databinding.ScreenBinding
import app.databinding2.CarouselPageBinding
import app.databinding2.LoginPageBinding3
import app.home.carousel.CarouselPageFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import myviews.fragments.OttMyViewsFragment
import ott.android.component.renvitec.presentation.RenviTecDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tv.tou.android.R
import tv.tou.android.authentication.views.OttAccountFragment
import tv.tou.android.home.views.OttHomeFragment
import tv.tou.android.home.views.activities.MainActivity
import ui.dialogs.ContactDialog
import ui.dialogs.EmailDialog
import ui.dialogs.PasswordDialog
import java.util.Locale

/** Sign-in on a phone, from the bottom menu's account tab and the home carousel, and sign-up from its link, through the sign-in dialogs' own views. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class PhoneSignInTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server()
    }

    private lateinit var account: OttAccountFragment

    /** Opens the login dialog from the account tab's guest page. */
    private fun openLogin(): PasswordDialog {
        val main = Launch.run(Launch.launcherIntent()) as MainActivity
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account
        Launch.idle(1000)
        account = Launch.page(main) as OttAccountFragment
        val guest = account.childFragmentManager.fragments.filterIsInstance<LoginGuestFragment>().first { it.isResumed }
        binding<LoginPageBinding3>(guest).includedBinding.helpButton.performClick()
        Launch.idle(1000)
        return account.childFragmentManager.findFragmentByTag("LoginDialog") as PasswordDialog
    }

    @Test
    fun theAccountTabSignsInAndAnEmptyEmailIsRefused() {
        val login = openLogin()
        val form = binding<AccountSettingsBinding>(login)
        form.emailInput.setText("")
        form.passwordInput.setText("motdepasse")
        form.nextButton.performClick()
        Launch.idle(1000)
        assertEquals(login.getString(R.string.email_required_error), form.emailLayout.error.toString())
        // A wrong password is refused with the bad-credentials message.
        form.emailInput.setText("membre@example.org")
        form.passwordInput.setText("mauvaismotdepasse")
        form.nextButton.performClick()
        Launch.waitFor(20) { form.errorText.text.isNotEmpty() }
        assertEquals(login.getString(R.string.bad_credentials), form.errorText.text.toString())
        form.passwordInput.setText("motdepasse")
        form.nextButton.performClick()
        val accounts = Launch.graph<AccountManager2>("accountManager")
        Launch.waitFor(20) { accounts.isAuthenticated }
        assertEquals("membre@example.org", accounts.user?.email)
        // The dialog closes and the account tab shows the member's pages.
        Launch.waitFor(10) { account.childFragmentManager.fragments.any { it is OttMyViewsFragment } }
        assertFalse(login.isAdded)
        assertTrue(account.childFragmentManager.fragments.toString(), account.childFragmentManager.fragments.any { it is OttMyViewsFragment })
    }

    @Test
    fun typingTheLoginEmailKeepsOneWatcherOnTheField() {
        val form = binding<AccountSettingsBinding>(openLogin())
        form.emailInput.setText("m")
        Launch.idle(100)
        val watchers = shadowOf(form.emailInput).watchers.size
        // Each letter updates the view model, which binds the field again.
        form.emailInput.setText("me")
        Launch.idle(100)
        form.emailInput.setText("mem")
        Launch.idle(100)
        assertEquals(watchers, shadowOf(form.emailInput).watchers.size)
    }

    @Test
    fun forgotPasswordSendsTheResetRequest() {
        val login = openLogin()
        binding<AccountSettingsBinding>(login).saveButton.performClick()
        Launch.idle(1000)
        val reset = account.childFragmentManager.findFragmentByTag("ForgotPasswordDialog") as EmailDialog
        val screen = binding<ScreenBinding>(reset)
        // An e-mail with no account is answered 404: the dialog says so and stays on its form.
        screen.emailSentBinding.inputField.setText("inconnu@example.org")
        screen.emailSentBinding.actionButton.performClick()
        Launch.waitFor(20) { screen.emailSentBinding.errorText.isShown }
        assertEquals(reset.getString(R.string.forgot_password_email_not_found_message), screen.emailSentBinding.errorText.text.toString())
        screen.emailSentBinding.inputField.setText("membre@example.org")
        screen.emailSentBinding.actionButton.performClick()
        Launch.waitFor(20) { screen.switcher.displayedChild == 1 }
        assertEquals(listOf("inconnu@example.org", "membre@example.org"), server.backend.passwordResets())
        assertEquals(reset.getString(R.string.forgot_password_email_sent_message, "membre@example.org"), screen.inputBinding.messageText.text.toString())
        assertFalse(login.isAdded)
        assertTrue(reset.isAdded)
    }

    @Test
    fun theSignUpLinkOpensTheRegistrationThatSignsTheNewMemberIn() {
        val main = Launch.run(Launch.link("https://app.example/signup-url"))
        val signUp = Launch.page(main)!!.parentFragmentManager.findFragmentByTag("RegistrationDialog") as ContactDialog
        val form = binding<BindingBase>(signUp)
        val dialogs = signUp.parentFragmentManager
        form.firstNameEdittext.setText("Nouveau")
        form.lastNameEdittext.setText("Membre")
        form.emailEditText.setText("nouveau")
        form.passwordEditText.setText("motdepasse")
        form.postalCodeEditTextRegistration.setText("514 555-0123")
        // The gender list's second choice, as the dropdown hands a pick to its listener.
        form.genderDropdown.onItemClickListener.onItemClick(ListView(main), form.genderDropdown, 1, 1)
        form.birthDateInput.performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        (picker.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as DatePicker).updateDate(1990, 4, 1)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog hands the button's click to its listener through the main looper.
        Launch.idle(100)
        form.moreButton.performClick()
        val accounts = Launch.graph<AccountManager2>("accountManager")
        Launch.idle(1000)
        assertEquals(app.ui.viewmodel.R.string.invalid_email_alert, form.viewModel!!.emailError.get())
        assertFalse(accounts.isAuthenticated)
        form.emailEditText.setText("nouveau@example.org")
        // Signed up on a device whose language writes Arabic-Indic digits, the app offers its newsletters; the
        // sign-in completes once that dialog closes.
        val language = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        try {
            form.moreButton.performClick()
            Launch.waitFor(20) { dialogs.findFragmentByTag("NewsletterDialog") != null }
        } finally {
            Locale.setDefault(language)
        }
        assertEquals("1990-05-01", server.backend.birthDate("nouveau@example.org"))
        (dialogs.findFragmentByTag("NewsletterDialog") as DialogFragment).dismiss()
        Launch.waitFor(20) { accounts.isAuthenticated }
        assertEquals("nouveau@example.org", accounts.user?.email)
    }

    @Test
    fun theCarouselsLoginAndFavouriteOpenTheLoginThatSignsInOnTheHomePage() {
        val main = Launch.run(Launch.launcherIntent())
        val home = Launch.page(main) as OttHomeFragment
        val dialogs = home.parentFragmentManager
        fun login() = dialogs.findFragmentByTag("LoginDialog") as PasswordDialog?
        // The guest passes the first start's sign-in wall and closes the login dialog it leaves.
        Composed.click(dialogs.fragments.filterIsInstance<RenviTecDialogFragment>().single().requireView(), main.getString(R.string.sign_in_wall_sign_in))
        login()!!.dismiss()
        Launch.idle(1000)
        assertEquals(null, login())
        // The favourite "+" of the carousel's first show (La maison bleue) opens the login dialog.
        val first = home.childFragmentManager.fragments.filterIsInstance<CarouselPageFragment>().single { it.isResumed }
        binding<CarouselPageBinding>(first).actionButton3.performClick()
        Launch.idle(1000)
        login()!!.dismiss()
        Launch.idle(1000)
        // Cancelled, the login leaves the home page with its bottom menu.
        val menu = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        assertTrue(menu.isShown)
        // Swiped to the members' show (Rires en cuisine), its login button opens it too.
        val loginButton = viewWithText(home.requireView(), main.getString(R.string.login_cta_text))!!
        var pager = loginButton
        while (pager !is ViewPager2) pager = pager.parent as View
        pager.currentItem = 1
        Launch.idle(1000)
        assertEquals(null, login())
        loginButton.performClick()
        Launch.idle(1000)
        val form = binding<AccountSettingsBinding>(login()!!)
        form.emailInput.setText("membre@example.org")
        form.passwordInput.setText("motdepasse")
        form.nextButton.performClick()
        val accounts = Launch.graph<AccountManager2>("accountManager")
        Launch.waitFor(20) { accounts.isAuthenticated && login() == null }
        assertEquals("membre@example.org", accounts.user?.email)
        assertEquals(null, login())
        assertEquals(OttHomeFragment::class.java, Launch.page(main)?.javaClass)
        // Signed in, the home page has its bottom menu back and the next back leaves it (no entry left over).
        assertTrue(menu.isShown)
        (main as MainActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
