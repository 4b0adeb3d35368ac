/*
 * Validates first and last names separately, each returning a ValidationResult.
 */
package app.profile.names

import app.validation.ValidationResult

interface ProfileNameValidator {
    fun validateFirstName(firstName: String): ValidationResult

    fun validateLastName(lastName: String): ValidationResult
}
