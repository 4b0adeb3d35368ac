/*
 * Drives a login dialog through data-bound observable fields: the view reads and writes email and
 * password, and reads title, per-field error resource ids and an inline error message. A tap on
 * login checks the email first and then the password. Only when both pass does it start an
 * asynchronous AuthSession login. Each result is handled on the main dispatcher, where progress,
 * navigation and error display go to the LoginInteractor and errorMessage is filled for inline
 * display. The other buttons forward straight to the interactor.
 */
package app.ui.viewmodel

import android.view.View
import adobe.result.ApiResult
import androidx.databinding.ObservableField
import app.error3.ErrorInfo
import app.resources2.ResourceProvider
import app.text2.getLocalizedString
import app.text2.localizeString
import app.text2.valueOrEmpty
import auth.AuthSession
import com.syvetro.fx.core.models.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import validation.EmailValidator
import logging.Logger
import app.res.ViewIds

class LoginDialogViewModel(
    authService: AuthSession,
    interactor: LoginInteractor,
    resourcesService: ResourceProvider,
    logger: Logger
) : BaseViewModel() {

    private val email = ObservableField<String>()
    private val password = ObservableField<String>()
    private val title = ObservableField<Int>(ViewIds.loginTitle)
    /**
     * The two error fields hold ViewIds resource ids, not text; null means no error is shown.
     */
    private val emailError = ObservableField<Int>()
    private val passwordError = ObservableField<Int>()
    /**
     * Holds text that is already localized, and is cleared to null at the start of every login
     * attempt.
     */
    private val errorMessage = ObservableField<String>()

    fun getTitle(): ObservableField<Int> {
        return title
    }

    fun getEmail(): ObservableField<String> {
        return email
    }

    fun getEmailError(): ObservableField<Int> {
        return emailError
    }

    fun getErrorMessage(): ObservableField<String> {
        return errorMessage
    }

    fun getPassword(): ObservableField<String> {
        return password
    }

    fun getPasswordError(): ObservableField<Int> {
        return passwordError
    }

    private val authService: AuthSession = authService
    private val interactor: LoginInteractor = interactor
    private val resourcesService: ResourceProvider = resourcesService
    private val logger: Logger = logger

    /**
     * Sets BaseViewModel's loading flag to true; it is called on login success and on cancel, and
     * nothing in this class sets it back.
     */
    private fun showLoading(view: View) {
        loading.value = true
    }

    /**
     * A null email counts as empty through orEmpty and gets emailRequired, so only non-empty text
     * reaches EmailValidator; clearErrors runs first so an earlier message never survives a new
     * check.
     */
    private fun validateEmail(): Boolean {
        clearErrors()
        return if (email.get().orEmpty().isEmpty()) {
            emailError.set(ViewIds.emailRequired)
            false
        } else if (!EmailValidator.isValidEmail(email.get().orEmpty())) {
            emailError.set(ViewIds.invalidEmail)
            false
        } else true
    }

    /**
     * Runs only after validateEmail has passed, so the clearErrors here cannot hide an email
     * error; a null password is checked as an empty string.
     */
    private fun validatePassword(): Boolean {
        clearErrors()
        return if (!EmailValidator.isValidPassword(password.get().orEmpty())) {
            passwordError.set(ViewIds.invalidPassword)
            false
        } else true
    }

    /**
     * Callers validate first; the login call runs inside launch, and both result branches switch
     * to Dispatchers.Main before touching the interactor or the observable fields.
     */
    private fun login(view: View) {
        logger.log(LogLevel.DEBUG, "LoginDialogVM", "Logging in...")
        errorMessage.set(null)
        interactor.showProgress(view)
        launch {
            when (val user = authService.login(
                email.valueOrEmpty(),
                password.valueOrEmpty()
            )) {
                is ApiResult.Success -> {
                    withContext(Dispatchers.Main) {
                        logger.log(LogLevel.DEBUG, "LoginDialogVM", "Log in success")
                        // On success the loading flag is raised before progress is hidden and home
                        // navigation starts.
                        showLoading(view)
                        interactor.hideProgress(view)
                        interactor.navigateHome()
                    }
                }

                is ApiResult.Error -> withContext(Dispatchers.Main) {
                    logger.log(LogLevel.ERROR, "LoginDialogVM", "Log in failure: ${user.error}")
                    interactor.hideProgress(view)
                    // The interactor gets the raw error, and the chain below also maps its type to
                    // inline text: DefaultErrorInfo to the invalid-email string, InternalErrorInfo
                    // to internal error, Unauthorized or BadRequest to a parsed or bad-credentials
                    // message, and anything else to the generic string.
                    interactor.showError(user.error)
                    if (user.error is ErrorInfo.DefaultErrorInfo) {
                        errorMessage.set(view.context.getLocalizedString(ViewIds.invalidEmail).toString())
                    } else if (user.error is ErrorInfo.InternalErrorInfo) {
                        errorMessage.set(view.context.getLocalizedString(ViewIds.internalError).toString())
                    } else if (user.error is ErrorInfo.UnauthorizedErrorInfo || user.error is ErrorInfo.BadRequestErrorInfo) {
                        // Because the message must start with this prefix, the indexOf below
                        // returns 0; for "1132: Try later" followed by a literal
                        // backslash-r-backslash-n, the substring is "Try later", which is then
                        // localized.
                        val pattern = "1132:"
                        if (user.error.message.startsWith(pattern)) {
                            logger.log(LogLevel.ERROR, "LoginDialogVM", "Account is locked")
                            // The text shown to the user follows the "1132: " code in the message
                            val index = user.error.message.indexOf("1132")
                            val lastIndex = user.error.message.indexOf("\\r\\n").let { if (it < 0) user.error.message.length else it }
                            // "1132: " is six characters, so the text starts at index 6 and ends
                            // at the first literal backslash-r-backslash-n, not a real line break,
                            // or at the end of the message when there is none.
                            val msg = user.error.message.substring(index + 6, lastIndex)
                            errorMessage.set(msg.localizeString().toString())
                        } else {
                            // Unauthorized or bad-request errors without the prefix fall back to
                            // the bad-credentials string.
                            errorMessage.set(view.context.getLocalizedString(ViewIds.badCredentials).toString())
                        }
                    } else {
                        errorMessage.set(view.context.getLocalizedString(ViewIds.genericError).toString())
                    }

                }
            }
        }
    }

    private fun clearErrors() {
        emailError.set(null)
        passwordError.set(null)
    }

    fun onLoginClick(view: View) {
        // The && short-circuits, so password errors appear only once the email is valid.
        if (validateEmail() && validatePassword()) {
            login(view)
        }
    }

    fun forgotPassword(view: View) {
        // Passes the current email value as it stands, possibly null and never validated.
        interactor.resetPassword(view, email.get())
    }

    fun onCancel(view: View) {
        // Raises the loading flag, opens the logout dialog with no callback, then asks for
        // sign-up.
        showLoading(view)
        interactor.showLogoutDialog(view, null)
        interactor.showSignUp()
    }

    fun onSignUp() {
        interactor.goToRegister()
    }

    companion object
}
