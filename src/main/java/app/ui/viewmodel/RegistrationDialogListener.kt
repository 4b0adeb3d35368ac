/*
 * Callbacks through which the registration view model asks its host to show progress, report
 * errors, open the mail app or close the dialog.
 */
package app.ui.viewmodel

import app.error3.ApiError
import app.error3.ErrorInfo
import android.view.View

interface RegistrationDialogListener {
    fun showProgress(view: View)
    fun hideProgress(view: View)
    fun showRegistrationError(error: ApiError)
    fun showLoginError(error: ErrorInfo)
    fun onForgotPasswordSent()
    fun onLoginSuccess()
    fun openEmailApp(view: View, email: String?, onDismiss: (() -> Unit)?)
    fun dismissDialog()
}
