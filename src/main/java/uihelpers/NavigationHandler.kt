package uihelpers

import tv.tou.android.interactors.navigation.models.contract.NavigationEvent

/**
 * Exposes an enabled state, a Boolean result per event, and change notifications.
 */
interface NavigationHandler {

    fun isEnabled(): Boolean

    fun handleNavigationEvent(event: NavigationEvent): Boolean

    fun setNavigationListener(listener: (enabled: Boolean) -> Unit)
}
