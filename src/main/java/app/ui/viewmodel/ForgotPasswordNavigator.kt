/*
 * Lets the forgot-password view model trigger navigation, progress display and opening an email
 * app.
 */
package app.ui.viewmodel

import android.view.View

interface ForgotPasswordNavigator {
    fun dismiss2()
    fun showProgress(view: View)
    fun hideProgress(view: View)
    fun goBack()
    fun openEmailApp(view: View, email: String?, onDismiss: (() -> Unit)?)
}
