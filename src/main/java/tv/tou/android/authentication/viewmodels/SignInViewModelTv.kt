/*
 * Drives a TV sign-in form. The UI writes emailInput and passwordInput, and onSignInClick
 * validates both fields and signs in only when both pass. Each error flow holds a resource id, or
 * null when there is no error, and the clear methods reset them. A sign-in runs in one coroutine:
 * login, then fetchUser on success to publish whether the email is verified through
 * confirmationStateFlow, with any failure mapped to a message id in signInErrorFlow. isLoadingFlow
 * is true from the start of a sign-in until that coroutine finishes.
 */
package tv.tou.android.authentication.viewmodels

import app.account.AccountManager2
import app.account.StateSource
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.error3.ErrorInfo
import ids.ViewIds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import messages.SignInMessages
import ott.android.component.shared.viewmodels.OttBaseViewModel
import app.resources3.StringIds
import validation.EmailValidator

class SignInViewModelTv(
    private val authenticationService: AccountManager2,
    userAccountServiceProvider: StateSource
) : OttBaseViewModel() {

    init {
        // Accessed only for its side effect; the returned value is not used.
        userAccountServiceProvider.get()
    }

    val emailInput: MutableStateFlow<String> = MutableStateFlow("")
    val passwordInput: MutableStateFlow<String> = MutableStateFlow("")

    private val emailError = MutableStateFlow<Int?>(null)
    val emailErrorFlow: StateFlow<Int?> = emailError.asStateFlow()
    private val passwordError = MutableStateFlow<Int?>(null)
    val passwordErrorFlow: StateFlow<Int?> = passwordError.asStateFlow()
    private val isLoading = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoading.asStateFlow()
    private val confirmationState = MutableStateFlow<SignUpState?>(null)
    val confirmationStateFlow: StateFlow<SignUpState?> = confirmationState.asStateFlow()
    private val signInError = MutableStateFlow<Int?>(null)
    val signInErrorFlow: StateFlow<Int?> = signInError.asStateFlow()

    fun clearEmailError() {
        emailError.value = null
    }

    fun clearPasswordError() {
        passwordError.value = null
    }

    fun clearSignInError() {
        signInError.value = null
    }

    /**
     * Clears the old error first, then sets the required error for an empty address or the invalid
     * error for a non-empty one the validator rejects; returns true only when no error was set.
     */
    private fun validateEmail(): Boolean {
        var isError = false
        emailError.value = null
        val email = emailInput.value

        if (email.isEmpty()) {
            isError = true
            emailError.value = ViewIds.emailRequiredError
        } else if (!EmailValidator.isValidEmail(email)) {
            isError = true
            emailError.value = ViewIds.emailInvalidError
        }
        return isError.not()
    }

    private fun validatePassword(): Boolean {
        var isError = false
        passwordError.value = null
        if (!EmailValidator.isValidPassword(passwordInput.value)) {
            isError = true
            passwordError.value = ViewIds.passwordInvalidError
        }
        return isError.not()
    }

    fun onSignInClick() {
        // The non-short-circuit and runs both validators, so both fields show their errors
        // together; with && an empty email would hide a bad password.
        if (validateEmail() and validatePassword()) {
            performSignIn()
        }
    }

    private fun performSignIn() {
        isLoading.value = true
        viewModelScope.launch {
            // The user is fetched in a separate call below, so a fetch failure after a successful
            // login sets fetchUserFailed rather than a login error.
            authenticationService.login(
                username = emailInput.value,
                password = passwordInput.value,
                fetchRemoteUserInfo = false
            )
                .onSuccess {
                    authenticationService.fetchUser()
                        .onSuccess { user ->
                            confirmationState.value = SignUpState(
                                isConfirmed = user.isEmailVerified
                            )
                        }
                        .onError {
                            Log.d("Sign in:", "Succeeded but fetchUser failed")
                            signInError.value = SignInMessages.fetchUserFailed
                        }
                    Log.d("Sign in:", "Signed in success!")
                }
                .onError { error ->
                    Log.d("Sign in:", "Sign in fail: $error")

                    // Unauthorized, bad-request and default errors all show the
                    // invalid-credentials message; internal errors get their own id, and any other
                    // kind falls to the generic one.
                    when (error) {
                        is ErrorInfo.UnauthorizedErrorInfo,
                        is ErrorInfo.BadRequestErrorInfo,
                        is ErrorInfo.DefaultErrorInfo -> {
                            signInError.value = StringIds.SignIn_Invalid_Authentication_message
                        }

                        is ErrorInfo.InternalErrorInfo -> {
                            signInError.value = ViewIds.signInInternalError
                        }

                        else -> {
                            signInError.value = ViewIds.signInGenericError
                        }
                    }
                }
            // Reached after either branch, so loading ends and sign-in is tracked whether the
            // login succeeded or failed.
            isLoading.value = false
            pageTracking.fireSignIn()
        }
    }

    data class SignUpState(val isConfirmed: Boolean)
}
