package app.navigation5

import android.os.Bundle
import androidx.lifecycle.LiveData
import tv.tou.android.interactors.navigation.models.NavigationModel
import tv.tou.android.interactors.navigation.models.NavigationPageType
import tv.tou.android.interactors.navigation.models.NavigationRequest

/**
 * Service to know what the navigation state within the application is.
 */
interface NavigationService {

    /**
     * This method is used to navigate (i.e. open - could be visible or hidden) [navigationPageType] to user
     *
     * @param navigationPageType Name of the page requested to be presented
     * @param navArgs Arguments that might be required to create the requested page
     * @param pageTitle Title of the page
     * @param next Next navigation request queued after this navigation
     */
    fun navigateTo(
        navigationPageType: NavigationPageType,
        navArgs: Bundle = Bundle.EMPTY,
        pageTitle: String = "",
        next: NavigationRequest? = null,
    )

    /**
     * This method is used to obtain [LiveData] with data enclosed within a [NavigationModel] that
     * represents the state of navigation within the application
     *
     * @return [LiveData] that propagates [NavigationModel] instances
     */
    fun getModel(): LiveData<NavigationModel>

    /**
     * Posts an internal link to open a page based on the provided [url].
     *
     * @param url the page url to instantiate
     */
    fun openPage(url: String)

    /**
     * Posts an internal link to navigate based on the provided [url]
     */
    fun openUrl(url: String)

    /**
     * Posts an external link to navigate
     */
    fun openExternalUrl(url: String)

    /**
     * Posts an internal link to open a deeplink based on the provider [deepLinkUrl].
     * This method allows to open deeplinks into the application.
     *
     * @param deepLinkUrl deep link to be opened in a close future
     */
    fun openDeepLink(deepLinkUrl: String? = null)

}
