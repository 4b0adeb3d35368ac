/*
 * Backs a TV sign-up form. The UI writes the email, password and name text into public mutable
 * flows and reads back read-only flows for loading, signed-in state and error messages given as
 * string resource ids. submit clears old field errors, runs the email/password and name checks,
 * and starts signUp only when both pass. signUp registers the account, refetches the user, turns
 * on the mailing list subscription and then marks the user signed in. Each failure is mapped to
 * one message id in signUpError. A separate coroutine keeps passwordValid tracking the password
 * length.
 */
package tv.tou.android.authentication.viewmodels

import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import app.account.AccountManager2
import app.account.StateSource
import app.environment2.MailingListServiceImpl
import app.error3.ApiError
import appconfiguration.AppConfigurationRepository
import com.syvetro.fx.api.login.models.AuthenticationErrorField
import adobe.result.ApiResult
import adobe.result.Try
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ott.android.component.shared.viewmodels.OttBaseViewModel
import resources.R
import signup.R as SignUpR
import tv.tou.android.interactors.environment.models.MailingListType
import validation.EmailValidator

class SignUpViewModelTv(
    private val authenticationService: AccountManager2,
    userAccountServiceProvider: StateSource,
    private val mailingListService: MailingListServiceImpl,
    private val appConfigurationRepository: AppConfigurationRepository
) : OttBaseViewModel() {

    init {
        userAccountServiceProvider.get()
    }

    /**
     * The UI writes into these input flows directly, and validation and registration read whatever
     * value they hold at the moment they run.
     */
    val email = MutableStateFlow("")
    val password = MutableStateFlow("")
    val firstName = MutableStateFlow("")
    val lastName = MutableStateFlow("")

    /**
     * Each error flow holds a string resource id, or null when there is no message, and only this
     * class can write it.
     */
    private val emailError = MutableStateFlow<Int?>(null)
    val emailErrorFlow: StateFlow<Int?> = emailError.asStateFlow()

    private val passwordError = MutableStateFlow<Int?>(null)
    val passwordErrorFlow: StateFlow<Int?> = passwordError.asStateFlow()

    private val firstNameError = MutableStateFlow<Int?>(null)
    val firstNameErrorFlow: StateFlow<Int?> = firstNameError.asStateFlow()

    private val lastNameError = MutableStateFlow<Int?>(null)
    val lastNameErrorFlow: StateFlow<Int?> = lastNameError.asStateFlow()
    /**
     * Records which fields failed during the current submit, with at most one entry per field per
     * validator pass, and is emptied by clearErrors.
     */
    private val errorFields = ObservableArrayList<AuthenticationErrorField>()

    private val loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()

    private val signedIn = MutableStateFlow(false)
    val signedInFlow: StateFlow<Boolean> = signedIn.asStateFlow()

    private val signUpError = MutableStateFlow<Int?>(null)
    val signUpErrorFlow: StateFlow<Int?> = signUpError.asStateFlow()

    /**
     * This is internal so PasswordLengthCollector can write it. This eight-character check is
     * separate from the EmailValidator.isValidPassword check used on submit.
     */
    internal val passwordValid = MutableStateFlow(false)
    val passwordValidFlow: StateFlow<Boolean> = passwordValid.asStateFlow()


    /**
     * This block must stay below the password and passwordValid declarations, because initializers
     * run in order and the collector writes passwordValid.
     */
    init {
        // Keeps passwordValid in sync with the password's length
        viewModelScope.launch {
            password.collect(PasswordLengthCollector(this@SignUpViewModelTv))
        }
    }

    /**
     * signUpError is left alone here, so a previous sign-up message stays until clearSignUpError
     * is called.
     */
    private fun clearErrors() {
        errorFields.clear()
        firstNameError.value = null
        lastNameError.value = null
        emailError.value = null
        passwordError.value = null
    }

    /**
     * Call this only after validation has passed. loading is set before the coroutine starts so
     * the UI reacts at once, and it is reset at the end of the coroutine on both success and
     * error.
     */
    private fun signUp() {
        loading.value = true

        viewModelScope.launch {
            val signInResult = authenticationService.register(email.value, password.value, firstName.value, lastName.value)
            val result = when (signInResult) {
                is ApiResult.Success -> {

                    // register has succeeded, so the account is refetched. If that fails, the user
                    // sees signUpFailed and signedIn stays false.
                    val refetchTry = authenticationService.fetchUser()
                    if (refetchTry is ApiResult.Error) {
                        Log.d("Sign in:", "Succeeded but fetchUser failed")
                        signUpError.value = SignUpR.string.signUpFailed
                    } else {
                        // Turn on the email subscriptions
                        val configTry = appConfigurationRepository.getConfiguration()
                        // If the configuration cannot be loaded, the mailing list step is skipped
                        // but sign-in still completes.
                        when (configTry) {
                            is Try.Success -> {
                                val config = configTry.value
                                // Turns on the list with the configured id before the
                                // auto-subscribe call.
                                mailingListService.setMailingListEnabled(
                                    MailingListType.MAILING_LIST,
                                    config.mailingListId,
                                    true
                                )
                                mailingListService.autoSubscribeMailingList()
                            }
                            is Try.Failure -> {
                                val error = configTry.exception
                            }
                        }
                        // Set only after both register and fetchUser succeeded.
                        signedIn.value = true
                    }
                    (Log.d("Sign in:", "Signed in success!"))
                    // A successful register always produces Success here, so the error mapping
                    // below handles register failures only. A failed fetchUser has already been
                    // reported above.
                    ApiResult.Success<Unit, ApiError>(Unit)
                }
                is ApiResult.Error -> ApiResult.Error<Unit, ApiError>(signInResult.error)
            }

            if(result is ApiResult.Error<*, *>) {
                var errorModal: Int? = null
                // This cast holds because the only Error built above wraps signInResult.error.
                val error = result.error as ApiError
                Log.d("Sign in:", "Sign in fail: $error")

                // Maps the error to a message, for example Conflict shows account_already_exist
                // and any unlisted error shows unknown_error.
                if (error is ApiError.Conflict) {
                    errorModal = R.string.account_already_exist
                } else if (error is ApiError.GenericError) {
                    errorModal = R.string.signUp421
                } else if (error is ApiError.BadRequestWithFields) {
                    errorModal = R.string.wrong_input
                } else {
                    errorModal = R.string.unknown_error
                }
                signUpError.value = errorModal
            }

            loading.value = false
        }
    }

    /**
     * Checks both the email and the password. The email gets at most one message: empty email
     * gives emptyEmail before any format check.
     */
    private fun validateEmail(): Boolean {
        val email = email.value
        val password = password.value
        var valid = true

        if (email.isEmpty()) {
            emailError.value = R.string.emptyEmail
            errorFields.add(AuthenticationErrorField.EMAIL_ERROR)
            valid = false
        } else if (!EmailValidator.isValidEmail(email)) {
            emailError.value = R.string.invalidEmail
            errorFields.add(AuthenticationErrorField.EMAIL_ERROR)
            valid = false
        }

        // The password is checked even when the email failed, so both messages can show together.
        if (!EmailValidator.isValidPassword(password)) {
            passwordError.value = R.string.invalidPassword
            errorFields.add(AuthenticationErrorField.PASSWORD_ERROR)
            valid = false
        }

        return valid
    }

    /**
     * Each name is checked in order: empty, then longer than 50 characters, then content. A
     * 51-character name gets tooLongNames without the content check.
     */
    private fun validateNames(): Boolean {
        val firstName = firstName.value
        val lastName = lastName.value
        var valid = true
        if (firstName.isEmpty()) {
            firstNameError.value = R.string.emptyFirstName
            errorFields.add(AuthenticationErrorField.FIRST_NAME_ERROR)
            valid = false
        } else if (firstName.length > 50) {
            firstNameError.value = R.string.tooLongNames
            errorFields.add(AuthenticationErrorField.FIRST_NAME_ERROR)
            valid = false
        } else if (!EmailValidator.isValidName(firstName)) {
            firstNameError.value = SignUpR.string.invalidName
            errorFields.add(AuthenticationErrorField.FIRST_NAME_ERROR)
            valid = false
        }

        if (lastName.isEmpty()) {
            lastNameError.value = R.string.emptyLastName
            errorFields.add(AuthenticationErrorField.LAST_NAME_ERROR)
            valid = false
        } else if (lastName.length > 50) {
            lastNameError.value = R.string.tooLongNames
            errorFields.add(AuthenticationErrorField.LAST_NAME_ERROR)
            valid = false
        } else if (!EmailValidator.isValidName(lastName)) {
            lastNameError.value = SignUpR.string.invalidName
            errorFields.add(AuthenticationErrorField.LAST_NAME_ERROR)
            valid = false
        }

        return valid
    }

    fun submit() {
        clearErrors()

        // Both results are stored before the && test, so the name check still runs and shows its
        // errors when the email is invalid.
        val validEmail = validateEmail()
        val validNames = validateNames()

        if (validEmail && validNames) {
            signUp()
        }
    }

    /**
     * These per-field clears let the UI hide one message, for example while a field is being
     * edited, without touching the others or errorFields.
     */
    fun clearEmailError() {
        emailError.value = null
    }

    fun clearFirstNameError() {
        firstNameError.value = null
    }

    fun clearLastNameError() {
        lastNameError.value = null
    }

    fun clearPasswordError() {
        passwordError.value = null
    }

    /**
     * This is the only place signUpError is reset.
     */
    fun clearSignUpError() {
        signUpError.value = null
    }
}
