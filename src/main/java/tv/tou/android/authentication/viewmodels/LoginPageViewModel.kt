/*
 * Login page view model that exposes a logged-in flag as a read-only StateFlow and routes sign-in,
 * sign-up and help actions. The flag starts from IsLoggedIn at construction, and both the premium
 * show and hide callbacks set it to true; nothing here sets it back to false. When
 * DeviceInfo.isGemApp is true, sign-in and sign-up open navigation screens; otherwise they call
 * onPause and onResume.
 */
package tv.tou.android.authentication.viewmodels

import app.account.AccountProvider
import app.authentication.IsLoggedIn
import appconfiguration.ApiConfigurationProvider
import androidx.lifecycle.viewModelScope
import device.DeviceInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ott.android.component.shared.viewmodels.OttBaseViewModel
import tv.tou.android.interactors.environment.models.SettingsConfiguration
import navigation.UriNavigationUseCase

class LoginPageViewModel(
    private val uriNavService: UriNavigationUseCase,
    private val authenticationServiceProvider: AccountProvider,
    private val apiConfiguration: ApiConfigurationProvider<SettingsConfiguration>,
    isUserLoggedIn: IsLoggedIn
) : OttBaseViewModel() {

    // region Properties
    private val isUserLoggedInState = MutableStateFlow(false)
    /**
     * asStateFlow gives callers a view of the flag that they cannot write to.
     */
    private val userLoggedInFlow = isUserLoggedInState.asStateFlow()
    // endregion

    init {
        isUserLoggedInState.value = isUserLoggedIn.isLoggedIn()
    }

    override fun onShowPremium() {
        super.onShowPremium()
        isUserLoggedInState.value = true
    }

    override fun onHidePremium() {
        super.onHidePremium()
        isUserLoggedInState.value = true
    }


    fun isTvDevice(): Boolean {
        return DeviceInfo.isGemApp
    }


    fun getUserLoggedInFlow(): StateFlow<Boolean> {
        return userLoggedInFlow
    }

    fun onSignUpClicked() {

        if (DeviceInfo.isGemApp) {
          uriNavService.showSignUp()
        } else {
           onResume()
        }
    }

    fun navigateToHelp() {

        // Settings are fetched in viewModelScope, so the help navigation is dropped if the view
        // model is cleared first.
        viewModelScope.launch {
            val settings = apiConfiguration.get()
            settings.helpUrl.apply {
                navigateToDeepLink(this)
            }
        }

    }

    fun onSignInClicked() {

        if (DeviceInfo.isGemApp) {
          uriNavService.showSignIn()
        } else {
            onPause()
        }
    }
}
