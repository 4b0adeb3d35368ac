/*
 * Drives a guest through sign-up on the TV build, from the launcher to a stored postal code. The
 * first start's sign-in wall is closed, then the account tab's guest screen opens the sign-up
 * form. Submitting that form leads to the mandatory-fields form. That form is submitted once with
 * values it must refuse and once corrected. The test then expects the main page back and reads the
 * user with a forced fetch.
 */
package start

import account.view.AccountGuestFragmentTv
import app.databinding2.AccountGuestBinding
import app.databinding2.SignUpMandatoryFieldsBinding
import app.databinding2.SignUpTvBinding
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.tou.android.R
import tv.tou.android.authentication.views.AccountFragmentTv
import tv.tou.android.authentication.views.SignUpFragmentTv
import tv.tou.android.authentication.views.SignUpMandatoryFieldsFragmentTv
import tv.tou.android.home.views.MainPageFragment
import tv.tou.android.home.views.activities.MainActivityTv

/** A TV sign-up from the main menu's account tab, then the account's mandatory fields. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class SignUpTest {
    companion object {
        @ClassRule @JvmField val server = Launch.Server("tv")
    }

    @Test
    fun aSignUpAsksForTheMandatoryFieldsAndRefusesAnInvalidPostalCodeOrBirthDate() {
        val main = Launch.run(Launch.launcherIntent()) as MainActivityTv
        // The first start's sign-in wall is closed first.
        main.onBackPressedDispatcher.onBackPressed()
        Launch.idle(1000)
        val page = Launch.menu(main, R.string.navigation_settings)
        // The account page shows its tab content as a child fragment in tab_content. For a guest
        // that is AccountGuestFragmentTv, and its secondary button opens the sign-up form cast
        // below.
        val guest = (page.mainFragment as AccountFragmentTv).childFragmentManager.findFragmentById(R.id.tab_content) as AccountGuestFragmentTv
        binding<AccountGuestBinding>(guest).secondaryButton.performClick()
        Launch.idle(1000)
        val form = binding<SignUpTvBinding>(Launch.page(main) as SignUpFragmentTv)
        form.emailInput.setText("nouveau@example.org")
        form.passwordInput.setText("Marie")
        form.confirmInput.setText("Tremblay")
        form.phoneInput.setText("motdepasse")
        form.button.performClick()
        // The next page follows the submission's work rather than a fixed delay, so the test polls
        // for up to 20 seconds.
        Launch.waitFor(20) { Launch.page(main) is SignUpMandatoryFieldsFragmentTv }
        val fields = binding<SignUpMandatoryFieldsBinding>(Launch.page(main) as SignUpMandatoryFieldsFragmentTv)
        fields.countrySpinner.setSelection(1)
        fields.emailInput.setText("06")
        fields.passwordInput.setText("2020")
        fields.confirmInput.setText("H2X 1Y")
        fields.submitButton.performClick()
        Launch.idle(1000)
        // After the first submission both layouts must show an error. The one holding "H2X 1Y"
        // shows email_invalid_error, and the one holding "2020" shows birth_date_too_young.
        assertEquals(main.getString(R.string.email_invalid_error), fields.confirmLayout.error.toString())
        assertEquals(main.getString(R.string.birth_date_too_young), fields.passwordLayout.error.toString())
        // The corrected values are 1990 in place of 2020, and the postal code with its last
        // character added.
        fields.passwordInput.setText("1990")
        fields.confirmInput.setText("H2X 1Y4")
        fields.submitButton.performClick()
        // Leaving the mandatory-fields page is the sign the form was accepted, and the page in
        // front must then be the main page.
        Launch.waitFor(20) { Launch.page(main) !is SignUpMandatoryFieldsFragmentTv }
        assertEquals(MainPageFragment::class.java, Launch.page(main)?.javaClass)
        // The cast on the next line fails the test on any result other than ApiResult.Success, so
        // only a fetched user with the corrected postal code passes.
        val user = Launch.await { main.identifiedUserService.accountManager!!.fetchUser(forceFetch = true) }
        assertEquals("H2X 1Y4", (user as adobe.result.ApiResult.Success).value.postalCode)
    }
}
