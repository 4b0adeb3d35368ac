/*
 * Defines a sealed set of navigation events, so a when over NavigationEvent can be exhaustive
 * without an else branch; each variant carries only the data its kind of navigation needs.
 */
package tv.tou.android.interactors.navigation.models.contract

import android.app.Activity
import android.net.Uri
import android.os.Bundle

import tv.tou.android.interactors.navigation.models.InternalNavigationModel

sealed interface NavigationEvent {
    data class ActivityNavigationEvent(val cls: Class<out Activity>, val extras: Bundle) : NavigationEvent

    data class UriNavigationEvent(
        val uri: Uri,
        val popUpToInclusive: Boolean = false
    ) : NavigationEvent

    data class CustomTabNavigationEvent(val url: String) : NavigationEvent

    data class ExternalNavigationEvent(val url: String) : NavigationEvent

    data class ShareNavigationEvent(val url: String) : NavigationEvent

    data class OpenLinkNavigationEvent(val url: String, val intentPackageName: String?) : NavigationEvent

    /**
     * A plain class rather than a data class, so two events with equal fields are still unequal;
     * the target is named by a class-name string, and requestCode may be null.
     */
    class FeatureNavigationEvent(
        val qualifiedClassName: String, val extras: Bundle,
        val requestCode: Int?
    ) : NavigationEvent

    data class InternalNavigationEvent(val model: InternalNavigationModel) : NavigationEvent

    /**
     * Has no payload, so every use refers to the same single instance.
     */
    object PromptSignInNavigationEvent : NavigationEvent
}
