/*
 * Declares the navigation, progress, error-display and password-reset actions that
 * LoginDialogViewModel delegates to; the View-taking methods receive the tapped view.
 */
package app.ui.viewmodel

import android.view.View
import app.error3.ErrorInfo

interface LoginInteractor {
    fun goToRegister()
    fun navigateHome()
    fun showSignUp()
    fun showLogoutDialog(v: View, callback: (() -> Unit)?)
    fun showError(error: ErrorInfo)
    fun showProgress(view: View)
    fun hideProgress(view: View)
    fun resetPassword(view: View, identity: String?)

}
