/*
 * Gives screens one action that sends navigation to the home page through the inherited navigation
 * service.
 */
package app.tv.home

import android.content.Context
import ott.android.component.shared.viewmodels.ComponentViewModel
import tv.tou.android.interactors.navigation.models.NavigationPageType

class HomeNavigationViewModel(appContext: Context) : ComponentViewModel(appContext) {
    fun navigateHome() {
        navigationService.navigateTo(NavigationPageType.HOME)
    }
}
