/*
 * Drives the authentication dialogs (login, registration, forgot password, newsletter) on one
 * FragmentManager and answers the callbacks those dialogs make. Each show method records the
 * dialog's tag in currentDialogTag. Later progress, loader and dismissal calls look the dialog up
 * by that tag, so they act on the most recently shown one. Login success goes to
 * registrationSuccessCallback, either directly or after the newsletter dialog closes. navigateHome
 * uses loginSuccessCallback.
 */
package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.easteregg.EasterEggUpdateListener
import app.error3.ApiError
import app.error3.ErrorInfo
import app.ui.viewmodel.ForgotPasswordNavigator
import app.ui.viewmodel.LoginInteractor
import app.ui.viewmodel.RegistrationDialogListener
import input.hideKeyboard
import resources.AlertLayout
import resources.ViewIds
import ui.dialogs.ContactDialog
import ui.dialogs.EmailDialog
import ui.dialogs.NewsletterFragment
import ui.dialogs.PasswordDialog

class AuthFlowController(
    private val layoutInflater: LayoutInflater,
    private val container: ViewGroup,
    private val fragmentManager: FragmentManager,
    private val loginSuccessCallback: () -> Unit,
    private val hasNewsletterToRegister: () -> Boolean,
    private val registrationSuccessCallback: () -> Unit,
    private val registrationSuccessToNewsletterCallback: (() -> Unit)? = null,
    private val isForSubscription: Boolean = false
) : LoginInteractor,
    RegistrationDialogListener,
    EasterEggUpdateListener,
    ForgotPasswordNavigator {

    /**
     * Tag of the last dialog shown; null until a show method runs.
     */
    private var currentDialogTag: String? = null

    /**
     * The optional callback runs before the newsletter dialog appears, while
     * registrationSuccessCallback waits for that dialog's removal.
     */
    private fun onRegistrationDone() {
        registrationSuccessToNewsletterCallback?.invoke()
        showNewsletterDialog()
    }

    // Invokes onDismiss once, when the fragment tagged [tag] reports back, then stops listening.
    private fun showDialogWithDismiss(onDismiss: () -> Unit, tag: String) {
        // Registered non-recursively, so fragments in child managers are not observed; the
        // callback stays registered until a matching removal occurs.
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                super.onFragmentDetached(fm, f)
                // Matching is by tag, so any fragment carrying this tag that is being removed
                // triggers the callback; a detach caused by activity recreation or destruction
                // does not.
                if (tag == f.tag && f.isRemoving) {
                    fragmentManager.unregisterFragmentLifecycleCallbacks(this)
                    onDismiss()
                }
            }
        }, false)
    }

    private fun showForgotPasswordDialog() {
        val emailDialog = EmailDialog()
        emailDialog.setInteractor(this)
        emailDialog.show(fragmentManager, "ForgotPasswordDialog")
        currentDialogTag = "ForgotPasswordDialog"
    }

    /**
     * Only hides the overlay and leaves it in the hierarchy for showLoader to reuse; a null or
     * non-ViewGroup view is ignored.
     */
    private fun hideLoader(view: View?) {
        (view as? ViewGroup?)?.apply {
            hideKeyboard()
            val loader = findViewById<View?>(ViewIds.loadingOverlay)
            loader?.visibility = View.GONE
        }
    }

    private fun showLoader(view: View?) {
        (view as? ViewGroup?)?.apply {
            hideKeyboard()
            // Looking the overlay up first keeps repeated calls from stacking several overlays.
            var loader = findViewById<View?>(ViewIds.loadingOverlay)
            if (loader == null) {
                // Inflated with container used only for layout params and attachToRoot false, then
                // added to the dialog's own root view.
                loader = layoutInflater.inflate(
                    AlertLayout.loadingOverlay,
                    container,
                    false
                ).also {
                    addView(it)
                }
            }
            loader.visibility = View.VISIBLE
        }
    }

    private fun showNewsletterDialog() {
        val registrationDialog = NewsletterFragment()
        registrationDialog.setInteractor(this)
        registrationDialog.show(fragmentManager, "NewsletterDialog")
        currentDialogTag = "NewsletterDialog"
        // The tag must match the one passed to show above, since the dismiss listener matches by
        // tag.
        showDialogWithDismiss(
            registrationSuccessCallback, "NewsletterDialog"
        )
    }

    fun showRegistrationDialog() {
        val registrationDialog = ContactDialog()
        registrationDialog.setInteractor(this)
        registrationDialog.show(fragmentManager, "RegistrationDialog")
        currentDialogTag = "RegistrationDialog"
    }

    fun showLoginDialog(email: String? = null) {
        val loginDialog = PasswordDialog()
        loginDialog.setInteractor(this)
        // A null email is stored as a null argument under "email".
        loginDialog.arguments = Bundle().apply {
            putString("email", email)
        }
        loginDialog.show(fragmentManager, "LoginDialog")
        currentDialogTag = "LoginDialog"
    }

    override fun onForgotPasswordSent() {

    }

    override fun goBack() {}

    override fun goToRegister() {}
    override fun dismissDialog(){}

    override fun hideProgress(view: View) {
        // Uses whichever dialog holds the current tag; nothing happens if none is found.
        fragmentManager.findFragmentByTag(currentDialogTag)?.apply {
            hideLoader(this.view)
        } ?: return
    }

    override fun showLoginError(error: ErrorInfo) {
    }

    override fun onLoginSuccess() {
        // Subscription flows skip the newsletter check entirely.
        if (isForSubscription) {
            registrationSuccessCallback.invoke()
            return
        }
        if (hasNewsletterToRegister()) {
            onRegistrationDone()
        } else {
            registrationSuccessCallback.invoke()
        }
    }

    override fun onUpdate() {}

    override fun navigateHome() {
        loginSuccessCallback.invoke()
    }

    override fun dismiss2() {
    }

    /**
     * Reopens the login dialog, prefilled with the given email.
     */
    override fun openEmailApp(view: View, email: String?, onDismiss: (() -> Unit)?) {
        showLoginDialog(email)
    }

    override fun resetPassword(view: View, email: String?) {
        // Closes the current dialog first; if no fragment carries the current tag, the method
        // returns and no forgot-password dialog is shown.
        fragmentManager.findFragmentByTag(currentDialogTag)?.apply {
            if (this is DialogFragment) {
                dismiss()
            }
        } ?: return
        showForgotPasswordDialog()
    }

    override fun showSignUp() {
    }

    override fun showLogoutDialog(view: View, onDismiss:(() -> Unit)?) {
        showRegistrationDialog()
        // The dismiss callback is tied to the registration dialog just shown, through its tag.
        onDismiss?.run {
            showDialogWithDismiss(this, "RegistrationDialog")
        }
    }

    override fun showProgress(view: View) {
        fragmentManager.findFragmentByTag(currentDialogTag)?.apply {
            showLoader(this.view)
        } ?: return
    }

    override fun showError(error: ErrorInfo) {
    }

    override fun showRegistrationError(error: ApiError) {
    }

    companion object
}
