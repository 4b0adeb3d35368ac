/*
 * Checks EmailValidator's sign-up rules with one case each for the e-mail, password, name and
 * birth date.
 */
package validation

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailValidatorTest {
    @Test
    fun signUpFieldRules() {
        assertTrue(EmailValidator.isValidEmail("viewer@example.com"))
        assertFalse(EmailValidator.isValidEmail("viewer@"))
        assertFalse(EmailValidator.isValidPassword("short"))
        assertTrue(EmailValidator.isValidName("Marie-Ève"))
        // The birth years are derived from the current year, so the ages 30 and 5 hold whenever
        // the test runs.
        val year = Calendar.getInstance().get(Calendar.YEAR)
        assertTrue(EmailValidator.isValidBirthDate(year - 30, 6))
        assertFalse(EmailValidator.isValidBirthDate(year - 5, 6)) // under the minimum age
    }
}
