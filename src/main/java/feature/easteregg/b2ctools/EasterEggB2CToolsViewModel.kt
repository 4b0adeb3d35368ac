package feature.easteregg.b2ctools

import android.accounts.AccountManager
import android.content.Context
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.account.AccountProvider
import app.error3.ErrorInfo
import app.listener.CheckedChangeListener
import app.resources2.ResourceProvider
import auth2.AuthenticationLogoutReason
import config.BuildConfigService
import kotlinx.coroutines.launch
import ott.android.component.shared.viewmodels.ComponentViewModel
import res.Strings
import adobe.result.ApiResult
import adobe.result.Try
import settings2.AppSettings
import ui.toast.Toaster

/**
 * View model for the Easter egg B2C tools.
 */
class EasterEggB2CToolsViewModel(
    appContext: Context,
    private val resourcesService: ResourceProvider,
    private val toastService: Toaster,
    private val preferences: AppSettings,
    private val authenticationServiceProvider: AccountProvider,
    private val configurationService: BuildConfigService,
) :
    ComponentViewModel(appContext) {

    companion object

    val loginState = ObservableBoolean()

    /**
     * Listener for the short token lifespan policy switch.
     */
    private val switchListener: ObservableField<CheckedChangeListener> = ObservableField()

    /**
     * Emit loading states.
     */
    val loading: ObservableBoolean = ObservableBoolean(false)

    /**
     * Emit 'loggedOut' status;
     */
    val loggedOut = ObservableBoolean(true)

    /**
     * Emit logged user role;
     */
    val userRole = ObservableField<String>()

    /**
     * Emit the short token lifespan policy feature flag;
     */
    val shortTokenPolicy = ObservableBoolean(false)

    /**
     * Account manager for the app
     */
    private val accountManager = AccountManager.get(appContext)

    /**
     * All OTT accounts
     */
    private val accounts = accountManager.getAccountsByType(appContext.packageName + ".account")

    /**
     * Is short token lifespan policy enabled at startup.
     **/
    private val shortTokenEnabled = preferences.shortTokenLifespanEnabled.value

    /**
     * Show a simple toast message.
     * @param message The message to show.
     */
    private fun showToast(message: String) {
        toastService.show(message)
    }

    /**
     * Show error message from [ErrorInfo]
     * @param error The [ErrorInfo] object containing error details.
     */
    private fun showError(error: ErrorInfo) {
        // Only UnknownErrorInfo gets its error code appended. With a blank message and code 500
        // the toast reads the generic error text followed by "(500)".
        when (error) {
            is ErrorInfo.UnknownErrorInfo -> {
                showToast(
                    if (error.message.isBlank())
                        "${resourcesService.getString(Strings.genericError)} (${error.errorCode})"
                    else
                        "${error.message} (${error.errorCode})"
                )
            }

            else -> {
                showToast(error.message)
            }
        }
    }

    /**
     * Login using a hardcoded email and password.
     * @param email The email to use for login.
     * @param password The password to use for login.
     */
    private fun loginHardcoded(email: String, password: String) {
        // The in-progress toast and the loading flag are both set before any network call.
        showToast(resourcesService.getString(Strings.loginInProgress))
        loading.set(true)
        launch {
            // awaitAccountManager suspends until the manager is available, which is why it runs
            // inside launch.
            val manager = authenticationServiceProvider.awaitAccountManager()
            when (val result = manager.login(
                username = email,
                password = password,
                fetchRemoteUserInfo = false,
            )) {
                is ApiResult.Success -> {
                    val user = result.value
                    loading.set(false)
                    // Loading is cleared before syncing, and both branches resync, so the UI
                    // follows the manager's state whatever the login outcome.
                    syncLoggedUser()
                    showToast(resourcesService.getString(Strings.loginSuccess))
                }

                is ApiResult.Error -> {
                    loading.set(false)
                    syncLoggedUser()
                    showError(error = result.error)
                }
            }
        }
    }

    /**
     * Show an error message.
     * @param error The message to show.
     */
    private fun showMessage(error: String) {
        showToast(error)
    }

    /**
     * Show logout status.
     * @param isLogout The status of the logout operation.
     */
    private fun showLogoutStatus(isLogout: Boolean) {
        // A successful call returning false is treated as a failed logout and shows the generic
        // error.
        if (isLogout) {
            showToast(resourcesService.getString(Strings.logoutSuccess))
        } else {
            showToast(resourcesService.getString(Strings.genericError))
        }
    }

    /**
     * Synchronize the user login status and role.
     * Retrieve the authenticated user and set the loggedOut and userRole observable fields.
     */
    private suspend fun syncLoggedUser() {
        val manager = authenticationServiceProvider.awaitAccountManager()
        val user = manager.user
        // loggedOut starts as true and only turns false once the manager reports a user.
        loggedOut.set(user == null)
        val email = user?.email
        val role = when (email) {
            "tester1@mail.example" -> "Member"
            "tester2@mail.example" -> "Premium"
            "tester3@mail.example" -> "Partner"
            else -> ""
        }
        // An email outside the three listed, or no logged-in user, gives an empty role, but the
        // format string is still applied so the label is always set.
        userRole.set(resourcesService.getFormattedString(Strings.userRoleFormat, role))
    }

    /**
     * Login as SANSAB member using hardcoded credentials.
     */
    fun loginAsSansabMember() = loginHardcoded("tester1@mail.example", "PASSWORD_PLACEHOLDER")

    /**
     * Login as partner user using hardcoded credentials.
     */
    fun loginAsPartnerUser() = loginHardcoded("tester3@mail.example", "PASSWORD_PLACEHOLDER")

    /**
     * Login as Premium user using hardcoded credentials.
     */
    fun loginAsPremiumUser() = loginHardcoded("tester2@mail.example", "PASSWORD_PLACEHOLDER")

    /**
     * Logout the current user and synchronize the logged user status
     * This method will call the logout method on the authentication service provider
     * and handle the result by showing appropriate messages and updating the UI.
     */
    fun logout() {
        // The loading flag is set before the coroutine starts, so the UI shows progress right
        // away.
        loading.set(true)
        launch {
            val manager = authenticationServiceProvider.awaitAccountManager()
            when (val result = manager.logout(
                logoutType = AuthenticationLogoutReason.USER_LOGOUT
            )) {
                is Try.Success -> {
                    val isLogout = result.value
                    loading.set(false)
                    syncLoggedUser()
                    showLogoutStatus(isLogout)
                }

                is Try.Failure -> {
                    val exception = result.exception
                    loading.set(false)
                    syncLoggedUser()
                    // toString() includes the exception class name as well as its message.
                    showMessage(exception.toString())
                }
            }
        }
    }

    /**
     * Log out for reconnection and store the new short token lifespan policy state.
     * @param enabled The value to store.
     */
    fun onShortTokenLifespanPolicyChanged(enabled: Boolean) {
        launch {
            val manager = authenticationServiceProvider.awaitAccountManager()
            // The flag is stored only after this logout succeeds. On failure the preference keeps
            // its previous value and the error is shown.
            when (val result = manager.logout(
                logoutType = AuthenticationLogoutReason.LOGGED_OUT_RECONNECTION_PROCESS
            )) {
                is Try.Success -> {
                    val isLogout = result.value
                    // The new value is persisted here and is not applied to shortTokenPolicy,
                    // which keeps the build configuration value set in onAttach.
                    preferences.shortTokenLifespanEnabled.setValue(enabled)
                    syncLoggedUser()
                    toastService.show(
                        resourcesService.getString(Strings.shortTokenPolicyUpdated),
                        Toast.LENGTH_LONG
                    )
                }

                is Try.Failure -> {
                    syncLoggedUser()
                    showMessage(result.exception.toString())
                }
            }
        }
    }

    /**
     * Lifecycle starts the view model
     */
    override fun onAttach() {
        super.onAttach()

        // The switch listener is created on attach and forwards every toggle to
        // onShortTokenLifespanPolicyChanged, which logs the user out.
        switchListener.set(object : CheckedChangeListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                onShortTokenLifespanPolicyChanged(isChecked)
            }
        })

        // set the feature flag default value.
        shortTokenPolicy.set(configurationService.isShortTokenPolicyEnabled())

        // The first sync runs on attach so loggedOut and userRole reflect the account before any
        // button is pressed.
        launch {
            syncLoggedUser()
        }
    }

    /**
     * Lifecycle destroy the view model
     */
    override fun onDestroy() {
        // The toast is hidden before the parent teardown so that it does not outlive this screen.
        toastService.hide()
        super.onDestroy()
    }
}
