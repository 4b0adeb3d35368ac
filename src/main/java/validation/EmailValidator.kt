package validation

import android.util.Patterns
import app.validation.NameValidator
import app.validation.ValidationResult
import birthdate.BirthDateValidator

/** The checks of the sign-in, sign-up and account forms, one per field. */
object EmailValidator {
    private const val MIN_PASSWORD_LENGTH = 8
    // A1A 1A1, the space optional
    private val postalCodePattern = Regex("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$")

    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isValidPassword(password: String): Boolean = password.length >= MIN_PASSWORD_LENGTH

    fun isValidName(name: String): Boolean = NameValidator().validateFirstName(name) == ValidationResult.VALIDATED

    fun isValidPostalCode(postalCode: String): Boolean = postalCodePattern.matches(postalCode.trim())

    /** Ten digits once spaces, dashes, dots and brackets are left out. */
    fun isValidPhone(phone: String): Boolean = phone.filterNot { it in " -.()" }.let { it.length == 10 && it.all(Char::isDigit) }

    fun isValidGender(gender: String): Boolean = gender.isNotBlank() && gender.all { it.isLetter() || it.isWhitespace() || it == '-' }

    fun isValidBirthDate(year: Int, month: Int): Boolean =
        BirthDateValidator.validate("%02d".format(month), year.toString()) == BirthDateValidationResult.Valid
}
