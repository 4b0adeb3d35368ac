/*
 * Describes one navigation step: page type, arguments, title and an optional next request; through
 * next, requests form a singly linked chain that ends at a null next.
 */
package tv.tou.android.interactors.navigation.models

import android.os.Bundle

data class NavigationRequest(
    val navigationPageType: NavigationPageType,
    val navArgs: Bundle = Bundle.EMPTY,
    val pageTitle: String = "",
    val next: NavigationRequest? = null
)
