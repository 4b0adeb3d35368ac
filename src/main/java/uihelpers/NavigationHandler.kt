package uihelpers

import tv.tou.android.interactors.navigation.models.contract.NavigationEvent

/**
 * Exposes an enabled state, a Boolean result per event, and change notifications.
 */
interface NavigationHandler {

    /** True while the navigation has focus. */
    val isEnabled: Boolean

    /** True when the navigation's default item is the selected one. */
    val isNavigationFocused: Boolean

    fun handleNavigationEvent(event: NavigationEvent): Boolean

    /** A null listener unregisters the current one. */
    fun setNavigationListener(listener: ((enabled: Boolean) -> Unit)?)

    fun focusNavigation()

    fun collapseNavigation()
}
