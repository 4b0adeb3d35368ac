/*
 * Backs a registration dialog: the form fields and their error messages are observables the layout
 * binds to, and the host is driven through RegistrationDialogListener. A submit clears old errors,
 * trims the text fields and runs both validators in full. Only if both pass does it register
 * through AuthSession. A successful registration goes straight into a login with the same email
 * and password, after which gender, phone and birth date are sent with updateMandatoryFields and
 * the host is told of the success. Network calls run in the coroutine started by launch, and their
 * results are applied on the main dispatcher.
 */
package app.ui.viewmodel

import adobe.result.ApiResult
import app.resources2.ResourceProvider
import app.text2.getLocalizedString
import app.text2.valueOrEmpty
import auth.AuthSession
import com.syvetro.fx.api.login.models.AuthenticationErrorField
import com.syvetro.fx.api.login.models.Gender
import com.syvetro.fx.core.models.LogLevel
import validation.EmailValidator
import logging.Logger
import app.error3.ApiError
import app.error3.ErrorInfo
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RegistrationDialogViewModel(
    private val authService: AuthSession,
    private val interactor: RegistrationDialogListener,
    resourcesService: ResourceProvider,
    private val logger: Logger
) : BaseViewModel() {

    companion object {
        /**
         * Upper bound on first and last name length: a 51-character name fails with the length
         * alert, while 50 characters pass.
         */
        const val MAX_TEXT_LENGTH = 50
    }

    val firstName = ObservableField<String>()
    val lastName = ObservableField<String>()
    val email = ObservableField<String>()
    val password = ObservableField<String>()
    val phone = ObservableField<String>()
    val gender = ObservableField<Int>()
    val birthDate = ObservableField<BirthDate>()
    val birthDateDisplay = ObservableField<String>()
    /**
     * String resource ids shown as gender choices; genderToValue maps each of these ids to the
     * number sent to the server.
     */
    val genderOptions: List<Int> = listOf(
        R.string.gender_female,
        R.string.gender_male,
        R.string.gender_other,
        R.string.gender_hidden
    )

    /**
     * Error fields hold a string resource id, or null for no error; generalError instead holds
     * already localized text.
     */
    val firstNameError = ObservableField<Int>()
    val lastNameError = ObservableField<Int>()
    val phoneError = ObservableField<Int>()
    val emailError = ObservableField<Int>()
    val passwordError = ObservableField<Int>()
    val generalError = ObservableField<String>()
    val genderError = ObservableField<Int>()
    /**
     * Records which fields failed validation; only name, email and password failures are added,
     * and it is emptied at the start of each submit.
     */
    val fieldErrors = ObservableArrayList<AuthenticationErrorField>()
    val registrationError = ObservableField<Int>()
    /**
     * Becomes true only when registration fails with ApiError.Conflict, and clearErrors resets it.
     */
    val accountExists = ObservableBoolean(false)
    var headerRes = ObservableField<Int>(R.string.new_subscriber)
        private set

    /**
     * Checks email and password separately so both errors can show at once. The result is false if
     * the password fails; otherwise it is the email result.
     */
    private fun validateCredentials(): Boolean {
        val emailNotNull = email.valueOrEmpty()
        val passwordNotNull = password.valueOrEmpty()

        // A blank email gets the empty alert rather than the format alert, because the first
        // matching branch wins.
        val emailValid: Boolean = when {
            emailNotNull.isBlank() -> {
                emailError.set(R.string.empty_email_alert)
                fieldErrors.add(AuthenticationErrorField.EMAIL_ERROR)
                false
            }

            !EmailValidator.isValidEmail(emailNotNull) -> {
                emailError.set(R.string.invalid_email_alert)
                fieldErrors.add(AuthenticationErrorField.EMAIL_ERROR)
                false
            }

            else -> true
        }

        return when {
            !EmailValidator.isValidPassword(passwordNotNull) -> {
                passwordError.set(R.string.weak_password_alert)
                fieldErrors.add(AuthenticationErrorField.PASSWORD_ERROR)
                false
            }

            else -> emailValid
        }
    }

    /**
     * Validates names, phone, gender and birth date, setting an error for each failing field and
     * returning false if any fails. Each when stops at its first failing rule, so a field shows at
     * most one message; for example, a 60-character last name gets the length alert even if it
     * also holds characters the name check would reject.
     */
    private fun validateRegistrationInfo(view: View): Boolean {
        val firstNameNotNull = firstName.valueOrEmpty()
        val lastNameNotNull = lastName.valueOrEmpty()
        val birthDateNotNull = birthDate.get()
        val phoneNotNull = phone.valueOrEmpty()

        var fieldsValid = true
        when {
            firstNameNotNull.isBlank() -> {
                firstNameError.set(R.string.empty_name_alert)
                fieldErrors.add(AuthenticationErrorField.FIRST_NAME_ERROR)
                fieldsValid = false
            }

            firstNameNotNull.length > MAX_TEXT_LENGTH -> {
                firstNameError.set(R.string.name_limit_length_alert)
                fieldErrors.add(AuthenticationErrorField.FIRST_NAME_ERROR)
                fieldsValid = false
            }

            !EmailValidator.isValidName(firstNameNotNull) -> {
                firstNameError.set(R.string.invalid_name_alert)
                fieldErrors.add(AuthenticationErrorField.FIRST_NAME_ERROR)
                fieldsValid = false
            }
        }

        when {
            lastNameNotNull.isBlank() -> {
                lastNameError.set(R.string.empty_last_name_alert)
                fieldErrors.add(AuthenticationErrorField.LAST_NAME_ERROR)
                fieldsValid = false
            }

            lastNameNotNull.length > MAX_TEXT_LENGTH -> {
                lastNameError.set(R.string.name_limit_length_alert)
                fieldErrors.add(AuthenticationErrorField.LAST_NAME_ERROR)
                fieldsValid = false
            }

            !EmailValidator.isValidName(lastNameNotNull) -> {
                lastNameError.set(R.string.invalid_name_alert)
                fieldErrors.add(AuthenticationErrorField.LAST_NAME_ERROR)
                fieldsValid = false
            }
        }

        when {
            // Phone errors only set phoneError; unlike the name and email errors, they are not
            // added to fieldErrors.
            phoneNotNull.isBlank() -> {
                phoneError.set(R.string.empty_phone_alert)
                fieldsValid = false
            }

            !EmailValidator.isValidPhone(phoneNotNull) -> {
                phoneError.set(R.string.invalid_phone_alert)
                fieldsValid = false
            }
        }

        // Gender only has to be set here; its value is not checked.
        if (gender.get() == null) {
            genderError.set(R.string.register_gender_required)
            fieldsValid = false
        }

        when {
            // A missing or invalid birth date returns false at once and reports through
            // generalError; errors already set on the fields above stay visible.
            birthDateNotNull==null -> {
                // birth date missing, show general error
                generalError.set(view.context.getLocalizedString(R.string.register_birth_date_required).toString())
                return false
            }
            !EmailValidator.isValidBirthDate(birthDateNotNull.year, birthDateNotNull.month) -> {
                generalError.set(view.context.getLocalizedString(R.string.register_birth_date_invalid).toString())
                return false
            }
        }

        return fieldsValid
    }

    /**
     * Logs in with the form's email and password. The request runs in the coroutine, and the
     * result is handled on the main dispatcher, where the observables and the interactor's views
     * are touched.
     */
    private fun loginWithEmail(view: View) {
        logger.log(LogLevel.DEBUG, "RegistrationVM", "Logging in...")
        interactor.showProgress(view)
        launch {
            val loginResponse = authService.login(email.valueOrEmpty(), password.valueOrEmpty())
            withContext(Dispatchers.Main) {
                when (loginResponse) {
                    is ApiResult.Error -> {
                        logger.log(LogLevel.ERROR, "RegistrationVM", "Log in failure: ${loginResponse.error}")
                        interactor.hideProgress(view)
                        interactor.showLoginError(loginResponse.error)
                        // Maps the error type to the message shown in the form; types not listed
                        // get the generic message.
                        when (loginResponse.error) {
                            is ErrorInfo.DefaultErrorInfo -> registrationError.set(R.string.invalid_email_alert)
                            is ErrorInfo.InternalErrorInfo -> registrationError.set(R.string.login_internal_error)
                            is ErrorInfo.BadRequestErrorInfo -> registrationError.set(R.string.invalid_login_alert)
                            else -> registrationError.set(R.string.generic_api_error)
                        }
                    }
                    is ApiResult.Success -> {
                        // Falls back to 4 when no gender was picked, the same number genderToValue
                        // uses when Gender.UNSPECIFIED has no value.
                        val currentGender: Int = gender.get() ?: 4
                        val mobilePhone: String? = phone.valueOrEmpty()
                        // A missing birth date is sent as an empty string.
                        val currentBirthDate: String? = birthDate.get()?.let { formatBirthDate(it) } ?: ""

                        authService.updateMandatoryFields(
                            gender = currentGender,
                            postalCode = mobilePhone,
                            birthdate = currentBirthDate
                        )
                        logger.log(LogLevel.DEBUG, "RegistrationVM", "Log in success")
                        loading.value = true
                        interactor.onLoginSuccess()
                        interactor.hideProgress(view)
                    }
                }
            }
        }
    }

    /**
     * Registers with the trimmed form values; registrationError is cleared first so an earlier
     * message doesn't stay on screen during the new request.
     */
    private fun registerAccount(view: View) {
        logger.log(LogLevel.DEBUG, "RegistrationVM", "Registering new account...")
        registrationError.set(null)
        interactor.showProgress(view)
        launch {
            val registrationResponse =
                authService.register(email.valueOrEmpty(), password.valueOrEmpty(), firstName.valueOrEmpty(), lastName.valueOrEmpty())
            withContext(Dispatchers.Main) {
                interactor.hideProgress(view)
                when (registrationResponse) {
                    is ApiResult.Success -> {
                        logger.log(LogLevel.DEBUG, "RegistrationVM", "Registration success, updating user information and logging in...")
                        // Success leads into loginWithEmail, which shows progress again and
                        // finishes the flow.
                        loginWithEmail(view)
                    }

                    is ApiResult.Error -> {
                        logger.log(LogLevel.ERROR, "RegistrationVM", "Registration failure: ${registrationResponse.error}")
                        interactor.hideProgress(view)
                        interactor.showRegistrationError(registrationResponse.error)
                        // A conflict means the email is already registered, so it gets its own
                        // message and sets accountExists; other error types map to messages in the
                        // same way as the login path.
                        val isConflictError = registrationResponse.error is ApiError.Conflict
                        registrationError.set(
                            when (isConflictError) {
                                true -> R.string.account_already_exists_error
                                false -> when (registrationResponse.error) {
                                    is ApiError.GenericError -> R.string.login_internal_error
                                    is ApiError.BadRequestWithFields -> R.string.invalid_login_alert
                                    else -> R.string.generic_api_error
                                }
                            }

                        )
                        accountExists.set(isConflictError)
                    }
                }
            }
        }
    }

    /**
     * Resets the per-field errors, fieldErrors and the account-exists flag; generalError and
     * registrationError are not touched here.
     */
    private fun clearErrors() {
        fieldErrors.clear()
        firstNameError.set(null)
        lastNameError.set(null)
        emailError.set(null)
        passwordError.set(null)
        phoneError.set(null)
        genderError.set(null)
        accountExists.set(false)
    }

    /**
     * Formats a year and month as yyyy-MM-dd with the day always 01. Calendar months count from
     * zero, so year 1990 with month 4 gives 1990-05-01.
     */
    private fun formatBirthDate(value: BirthDate): String {
        val calendar = Calendar.getInstance()
        calendar.set(value.year, value.month, 1) // first day of the month
        // A fixed locale, so the digits sent are Latin whatever the device's language.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return formatter.format(calendar.time)
    }

    /**
     * Replaces the field's value with its trimmed text, so surrounding whitespace is gone before
     * validation and before the values are sent.
     */
    private fun ObservableField<String>.trimField() {
        set(this.valueOrEmpty().trim())
    }

    private fun trimFields() {
        firstName.trimField()
        lastName.trimField()
        email.trimField()
        // The password is trimmed too, so leading or trailing spaces are dropped before the
        // strength check and the request.
        password.trimField()
        phone.trimField()
    }

    /**
     * Maps a gender resource id to the number sent to the server. Each fallback applies when the
     * enum entry has no value, and any other id counts as unspecified.
     */
    fun genderToValue(genderRes: Int): Int {
        return when {
            genderRes == R.string.gender_male -> Gender.MALE.value ?: 1
            genderRes == R.string.gender_female -> Gender.FEMALE.value ?: 2
            genderRes == R.string.gender_other -> Gender.OTHER.value ?: 0
            else -> Gender.UNSPECIFIED.value ?: 4
        }
    }

    /**
     * Opens the mail app with the typed email and no dismiss callback, then tells the host the
     * request was sent.
     */
    fun forgotPassword(view: View) {
        loading.value = true
        interactor.openEmailApp(view, email.get(), null)
        interactor.onForgotPasswordSent()
    }

    /**
     * Entry point for the submit action. Both validators always run, with no short-circuit, so
     * every invalid field shows its error in one pass; registration starts only when both return
     * true.
     */
    fun submit(view: View) {
        clearErrors()
        trimFields()
        val areCredentialsValid = validateCredentials()
        val isRegistrationInfoValid = validateRegistrationInfo(view)
        if (areCredentialsValid && isRegistrationInfoValid) {
            registerAccount(view)
        }
    }

    /**
     * Only asks the host to close the dialog; form values and errors are left as they are.
     */
    fun onCancel() {
        interactor.dismissDialog()
    }
}
