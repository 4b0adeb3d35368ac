package app.ui.viewmodel

/**
 * Screens that the my-account view model hands to its host. Each goTo runs its callback when the
 * screen it opened returns.
 */
interface MyAccountNavigator {
    fun onLoggedOut()
    fun goToResetPassword(onResult: () -> Unit)
    fun goToEditProfile(onResult: () -> Unit)
    fun goToUpdateEmail(onResult: () -> Unit)
    fun goToLoginAndSecurity(onResult: () -> Unit)
    fun goToPrivacyPolicy(onResult: () -> Unit)
}
