/*
 * Pairs a target page type with a Bundle, empty by default, and an optional follow-up
 * NavigationRequest; being a plain class, instances compare by reference.
 */
package tv.tou.android.interactors.navigation.models

import android.os.Bundle

class NavigationModel(val navigationPageType: NavigationPageType,
                      val bundle: Bundle = Bundle.EMPTY,
                      val next: NavigationRequest? = null)
