/*
 * Collects the mandatory sign-up fields (birth year and month, gender, email) in mutable state
 * flows that the UI writes to. On submit, all error flows are reset and each field is checked.
 * Errors are published through read-only flows, and the profile update runs only if every check
 * passes. The update runs in viewModelScope. isSubmitting reports whether it is in flight, and
 * isCompleted turns true only on ApiResult.Success. The clear methods let the UI drop one field's
 * error on its own.
 */
package tv.tou.android.authentication.viewmodels

import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import birthdate.BirthDateValidator
import app.account.AccountManager2
import com.syvetro.fx.api.login.models.AuthenticationErrorField
import com.syvetro.fx.api.login.models.Gender
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import validation.EmailValidator
import kotlinx.coroutines.launch
import adobe.result.ApiResult
import app.resources3.StringIds
import ott.android.component.shared.viewmodels.OttBaseViewModel
import validation.BirthDateValidationResult

class SignUpMandatoryFieldsViewModelTv(
    private val authenticationService: AccountManager2
) : OttBaseViewModel() {

    /**
     * Year and month stay raw strings. The request joins them with a fixed day, so "1990" and "07"
     * become "1990-07-01".
     */
    val year = MutableStateFlow("")
    val month = MutableStateFlow("")
    /**
     * Gender.NULL means nothing has been picked yet and fails validation. It is left out of
     * genders, so the picker offers only the four real choices.
     */
    val gender = MutableStateFlow<Gender>(Gender.NULL)
    val email = MutableStateFlow("")

    private val emailError = MutableStateFlow<Int?>(null)
    val emailErrorFlow = emailError.asStateFlow()

    private val genderError = MutableStateFlow<Int?>(null)
    val genderErrorFlow = genderError.asStateFlow()

    /**
     * birthdateError holds missing-part or invalid-date results, while birthdateStatus holds the
     * TooOld and TooYoung age results.
     */
    private val birthdateError = MutableStateFlow<BirthDateValidationResult?>(null)
    val birthdateErrorFlow = birthdateError.asStateFlow()

    private val birthdateStatus = MutableStateFlow<BirthDateValidationResult?>(null)
    val birthdateStatusFlow = birthdateStatus.asStateFlow()

    private val errorEvents = ObservableArrayList<AuthenticationErrorField>()

    private val isSubmitting = MutableStateFlow(false)
    val isSubmittingFlow = isSubmitting.asStateFlow()

    private val isCompleted = MutableStateFlow(false)
    val isCompletedFlow = isCompleted.asStateFlow()

    private val countryError = MutableStateFlow<Int?>(null)
    val countryErrorFlow = countryError.asStateFlow()

    val genders = listOf(Gender.FEMALE, Gender.MALE, Gender.OTHER, Gender.UNSPECIFIED)

    private fun updateUserFields() {
        // This is set before the coroutine starts so the UI can react at once.
        isSubmitting.value = true

        viewModelScope.launch {
            // Updates user details with mandatory fields
            val result = authenticationService.updateProfile(
                postalCode = email.value,
                gender = gender.value.value ?: Gender.UNSPECIFIED.value ?: 4,
                birthdate = "${year.value}-${month.value}-01"
            )
            // This is cleared as soon as the request returns, whether or not it succeeded.
            isSubmitting.value = false
            // On failure the result is only logged. isCompleted stays false and no error flow is
            // set, so the form stays as it was.
            if (result !is ApiResult.Success) {
                Log.e("Mandatory Fields", "Could not update user details with mandatory fields: $result")
                return@launch
            }
            Log.d("Mandatory Fields", "Updated user details with mandatory fields!")
            isCompleted.value = true
        }
    }

    private fun validateFields(): Boolean {
        // Every check runs even after an earlier one fails, so all field errors can show at the
        // same time.
        var isValid = true

        if (email.value.isEmpty()) {
            emailError.value = StringIds.emailRequiredError
            isValid = false
        } else if (!EmailValidator.isValidPostalCode(email.value)) {
            emailError.value = StringIds.emailInvalidError
            isValid = false
        }

        // Only month and year are passed, because no day is collected.
        val birthDateValidationResult = BirthDateValidator.validate(month.value, year.value)
        if (birthDateValidationResult !is BirthDateValidationResult.Valid) {
            isValid = false
        }

        // Every result that is not Valid was already marked invalid above. These branches only
        // choose which flow shows it.
        if (birthDateValidationResult == BirthDateValidationResult.TooOld || birthDateValidationResult == BirthDateValidationResult.TooYoung) {
            birthdateStatus.value = birthDateValidationResult
        } else if (birthDateValidationResult == BirthDateValidationResult.MissingYear || birthDateValidationResult == BirthDateValidationResult.MissingMonth
            || birthDateValidationResult == BirthDateValidationResult.MissingDay || birthDateValidationResult is BirthDateValidationResult.InvalidBirthDateResult) {
            birthdateError.value = birthDateValidationResult
        } else if (birthDateValidationResult == BirthDateValidationResult.Valid) {
            //Pass validation
        }

        if (gender.value == Gender.NULL) {
            genderError.value = StringIds.genderRequiredError
            isValid = false
        }

        return isValid
    }

    /**
     * countryError is not reset here; only clearCountryError clears it.
     */
    private fun resetErrors() {
        errorEvents.clear()
        birthdateStatus.value = null
        birthdateError.value = null
        emailError.value = null
        genderError.value = null
    }

    fun clearBirthdateErrors() {
        birthdateStatus.value = null
        birthdateError.value = null
    }

    fun clearGenderError() {
        genderError.value = null
    }

    fun clearEmailError() {
        emailError.value = null
    }

    fun clearCountryError() {
        countryError.value = null
    }

    fun submit() {
        // Old errors are dropped first so that a field fixed since the last attempt does not keep
        // its stale message.
        resetErrors()

        if (validateFields()) {
            updateUserFields()
        }
    }
}
