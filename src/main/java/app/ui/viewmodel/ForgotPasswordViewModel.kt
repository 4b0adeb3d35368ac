/*
 * Drives the forgot-password screen. It validates the email, calls AuthSession.isEmailRegistered
 * in a coroutine and publishes the outcome through ObservableFields and ForgotPasswordNavigator
 * calls. A first send moves state to EMAIL_SENT and calls dismiss2. A resend keeps the state and
 * shows a Snackbar. Failures map the error type to a label in resetErrorResId.
 */
package app.ui.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import adobe.result.ApiResult
import app.error3.ApiErrorDetail
import app.resources2.ResourceProvider
import app.text2.getLocalizedString
import app.text2.valueOrEmpty
import auth.AuthSession
import com.google.android.material.snackbar.Snackbar
import com.syvetro.fx.core.models.LogLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import res.Label
import validation.EmailValidator

class ForgotPasswordViewModel(
    private val authService: AuthSession,
    private val interactor: ForgotPasswordNavigator,
    private val resourcesService: ResourceProvider,
    private val logger: Logger,
) : BaseViewModel()
{

    val email = ObservableField<String>()
    val message = ObservableField("")
    val emailErrorResId = ObservableField<Int?>()
    val resetErrorResId = ObservableField<Int?>()
    val state = ObservableField(ForgotPasswordState.INPUT_EMAIL)

    private fun isInputValid(): Boolean {
        var error = false
        clearEmailError()
        val email = email.get().orEmpty()
        // Empty and badly formed input get different labels, and the empty check comes first so
        // that "" never reaches the validator.
        if (email.isEmpty()) {
            emailErrorResId.set(Label.enterEmailAddress)
            error = true
        } else if (!EmailValidator.isValidEmail(email)) {
            emailErrorResId.set(Label.enterValidEmail)
            error = true
        }
        return !error
    }

    private fun clearEmailError() {
        emailErrorResId.set(null)
    }

    fun onSendClicked(view: View) {
        if (isInputValid()) {
            sendEmail(view, isResend = false)
        }
    }

    fun onOpenEmailClicked(view: View) {
        loading.value = true
        interactor.openEmailApp(view, email.get(), null)
    }

    fun onResendClicked(view: View) {
        sendEmail(view, isResend = true)
    }

    private fun sendEmail(view: View, isResend: Boolean) {
        logger.log(LogLevel.DEBUG, LOG_TAG, "Resetting password...")
        interactor.showProgress(view)
        // The coroutine runs in the MainScope from BaseViewModel, so onCleared cancels it.
        // withContext(Dispatchers.Main) makes the result handling run on the main thread.
        launch {
            val result = authService.isEmailRegistered(email.valueOrEmpty())
            withContext(Dispatchers.Main) {
                when (result) {
                    is ApiResult.Success -> {
                        val emailIsRegistered = result.value
                        logger.log(LogLevel.DEBUG, LOG_TAG, "Password reset success")
                        interactor.hideProgress(view)
                        // The message contains the entered address. It reads email.get() again, so
                        // the text shows the field as it is after the call returns.
                        message.set(
                            view.context.getLocalizedString(
                                Label.forgotPassword_emailSent_message,
                                email.get().orEmpty()
                            ).toString()
                        )
                        // The isResend flag decides between the first send and a resend, and only
                        // a resend anchors a Snackbar on the view's parent.
                        if (!isResend) {
                            state.set(ForgotPasswordState.EMAIL_SENT)
                            interactor.dismiss2()
                        } else {
                            val v = view.parent as View
                            Snackbar.make(v, Label.forgotPassword_resent_message, Snackbar.LENGTH_LONG).show()
                        }
                    }
                    is ApiResult.Error -> {
                        val error = result.error
                        logger.log(LogLevel.DEBUG, LOG_TAG, "Password reset failure: $error")
                        interactor.hideProgress(view)
                        // For example, a NotFound error shows the email-not-found label. Any error
                        // type not listed falls into else and gets the network error label.
                        resetErrorResId.set(
                            when (error) {
                                is ApiErrorDetail.NotFound -> Label.forgotPassword_emailNotFound_message
                                is ApiErrorDetail.Unspecified -> Label.forgotPassword_authError_message
                                is ApiErrorDetail.BadRequest -> Label.forgotPassword_invalidAppRequestError_message
                                else -> Label.forgotPassword_networkError_message
                            }
                        )
                    }
                }
            }
        }
    }

    fun onBackClicked() {
        interactor.goBack()
    }

    companion object {
        private const val LOG_TAG = "ForgotPwdDialogVM"
    }
}
