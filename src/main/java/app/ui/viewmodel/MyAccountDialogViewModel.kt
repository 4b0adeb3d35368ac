/*
 * Backs a My Account dialog by copying the current AuthSession user into observable display fields
 * and sending profile actions through MyAccountNavigator. Editing the profile or email, or
 * managing consents, passes bindUser as the navigator callback, so the fields are read again from
 * the session whenever that callback runs. Logout first asks for confirmation in a Material alert.
 * Only the positive button starts the asynchronous logout, which ends on the main dispatcher by
 * raising the loading flag and telling the navigator.
 */
package app.ui.viewmodel

import android.content.DialogInterface
import android.view.View
import androidx.databinding.ObservableField
import app.text2.getLocalizedString
import auth.AuthSession
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.syvetro.fx.api.login.models.Gender
import com.syvetro.fx.core.models.LogLevel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.res.StyleIds
import app.res.ViewIds

class MyAccountDialogViewModel(
    private val authService: AuthSession,
    private val logger: Logger,
    private val navigator: MyAccountNavigator,
) : BaseViewModel() {

    /**
     * Filled from the user's email in bindUser, the same source as email, but left null rather
     * than empty when there is no user.
     */
    private val userId = ObservableField<String>()
    private val email = ObservableField<String>()
    private val genderLabel = ObservableField<String>()
    private val initials = ObservableField<String>()
    private val genderValue = ObservableField<Int>()
    private val nickname = ObservableField<String>()
    /**
     * Set only here, to null, at the start of logout.
     */
    private val memberLevel = ObservableField<Int>()
    private val firstName = ObservableField<String>()
    private val lastName = ObservableField<String>()

    fun getInitials(): ObservableField<String> {
        return initials
    }

    fun getEmail(): ObservableField<String> {
        return email
    }

    fun getUserId(): ObservableField<String> {
        return userId
    }

    fun getGender(): ObservableField<String> {
        return genderLabel
    }

    fun getNickname(): ObservableField<String> {
        return nickname
    }

    fun getMemberLevel(): ObservableField<Int> {
        return memberLevel
    }

    fun getGenderValue(): ObservableField<Int> {
        return genderValue
    }

    fun getFirstName(): ObservableField<String> {
        return firstName
    }

    fun getLastName(): ObservableField<String> {
        return lastName
    }

    /**
     * memberLevel is cleared at once; the logout call and its log line run in launch, and the
     * loading flag and onLoggedOut follow only after logout returns, on the main dispatcher.
     */
    private fun logout(view: View) {
        logger.log(LogLevel.DEBUG, "UpdateEmailFragmentVM", "Logging out...")
        memberLevel.set(null)
        launch {
            authService.logout()
            logger.log(LogLevel.DEBUG, "UpdateEmailFragmentVM", "Logged out!")
            withContext(Dispatchers.Main) {
                loading.value = true
                navigator.onLoggedOut()
            }
        }
    }

    /**
     * Reads the user once per call; with no user, the names, userId and gender label become null
     * while email and initials become empty strings.
     */
    private fun bindUser(view: View) {
        authService.getUser().let { user ->
            firstName.set(user?.firstName)
            lastName.set(user?.lastName)
            userId.set(user?.email)
            email.set(user?.email ?: "")

            // Compares the stored gender with each Gender value; OTHER shows the user's free-text
            // otherGender, and any value that matches none clears the label.
            genderLabel.set(when (user?.gender) {
                Gender.MALE.value -> view.context.getLocalizedString(ViewIds.maleLabel).toString()
                Gender.FEMALE.value -> view.context.getLocalizedString(ViewIds.femaleLabel)
                    .toString()

                Gender.UNSPECIFIED.value -> view.context.getLocalizedString(ViewIds.unspecifiedLabel)
                    .toString()

                Gender.OTHER.value -> user?.otherGender.orEmpty()
                else -> null
            })
            // Takes the first character of each name, so Ada and Lovelace give AL and a missing
            // last name gives just A; uppercasing uses the default locale.
            initials.set((user?.firstName.orEmpty().take(1) + user?.lastName.orEmpty().take(1)).uppercase(Locale.getDefault()))
        }
    }

    private fun showLogoutConfirm(view: View) {
        // Both buttons dismiss the dialog; only the positive one goes on to logout.
        MaterialAlertDialogBuilder(view.context, StyleIds.AlertDialogCustom
        ).setTitle(ViewIds.myAccountTitle)
            .setMessage(ViewIds.logoutMessage)
            .setPositiveButton(
                ViewIds.logoutConfirm,
                DialogInterface.OnClickListener { dialog, whichButton ->
                    onLogoutConfirmed(view, dialog, whichButton)
                })
            .setNegativeButton(
                ViewIds.cancel,
                DialogInterface.OnClickListener { dialog, whichButton ->
                    onLogoutCancelled(dialog, whichButton)
                })
            .create().show()
    }

    private fun onLogoutConfirmed(view: View, dialog: DialogInterface, whichButton: Int) {
        dialog.dismiss()
        logout(view)
    }

    private fun onLogoutCancelled(dialog: DialogInterface, whichButton: Int) {
        dialog.dismiss()
    }

    fun onChangePassword(view: View) {
        // The callback checks the session when the navigator calls it and raises the loading flag
        // only if the user is no longer logged in.
        navigator.goToResetPassword {
            if (!authService.isLoggedIn()) {
                loading.value = true
            }
        }
    }

    fun onEditProfile(view: View) {
        navigator.goToEditProfile { bindUser(view) }
    }

    fun onEditEmail(view: View) {
        navigator.goToUpdateEmail { bindUser(view) }
    }

    fun onViewDetails(view: View) {
        // Passes an empty callback, so nothing is rebound when it runs.
        navigator.goToLoginAndSecurity { }
    }

    fun onManageConsents(view: View) {
        navigator.goToPrivacyPolicy { bindUser(view) }
    }

    fun onLogout(view: View) {
        showLogoutConfirm(view)
    }

    companion object
}
