/*
 * Checks first and last names with the same rules, returning the first failure found.
 */
package app.validation

import app.profile.names.ProfileNameValidator

class NameValidator : ProfileNameValidator {
    override fun validateFirstName(firstName: String): ValidationResult =
        validateName(firstName)

    override fun validateLastName(lastName: String): ValidationResult =
        validateName(lastName)

    companion object {
        // The name must not start with a hyphen or apostrophe. Each character must be a letter,
        // hyphen, straight apostrophe or curly apostrophe, followed by at most one whitespace
        // character. So "Marie-Ève" passes, while "-Anne" and "Jean  Luc" fail.
        private val namePattern = Regex("^(?![-'’])([-'’\\p{L}]\\s?)+$")
    }

    /**
     * The order of the checks matters: "   " gives EMPTY before the regex is tried, and a
     * 51-letter name gives TOO_LONG.
     */
    private fun validateName(name: String): ValidationResult =
        when {
            name.isBlank() -> ValidationResult.EMPTY
            name.length > 50 -> ValidationResult.TOO_LONG
            !namePattern.matches(name) -> ValidationResult.BAD_NAME
            else -> ValidationResult.VALIDATED
        }
}
