/*
 * Shows a birth date validation result as the error text of a TextInputLayout. A null result, or
 * one that maps to no resource, clears the error.
 */
@file:JvmName("BirthDateErrorBinder")

package birthdate.validation

import com.google.android.material.textfield.TextInputLayout
import app.mapping.toIconResId
import validation.BirthDateValidationResult

fun setBirthDateError(textInputLayout: TextInputLayout, birthDateValidationResult: BirthDateValidationResult?) {
    val errorResId = birthDateValidationResult?.toIconResId()
    when (birthDateValidationResult) {
        is BirthDateValidationResult.InvalidBirthDateResult -> {
            // Only the invalid date case passes an argument, minBirthYear, to the string resource.
            val minimumAge = birthDateValidationResult.minBirthYear
            textInputLayout.error = errorResId?.let { textInputLayout.context.getString(it, minimumAge) }
        }
        else -> {
            textInputLayout.error = errorResId?.let { textInputLayout.context.getString(it) }
        }
    }
}
