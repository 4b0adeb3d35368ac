/*
 * Holds shared fade state: an identity token, the current animated items and a recompose scope.
 */
package app.compose.fade

import androidx.compose.runtime.RecomposeScope

private class FadeInFadeOutState<T> {
    var token: Any = Object()
    var items: MutableList<FadeInFadeOutAnimationItem<T>> = mutableListOf()
    var scope: RecomposeScope? = null
}
