/*
 * Pairs a key with a composable that wraps given content in its transition.
 */
package app.compose.fade

import androidx.compose.runtime.Composable

internal data class FadeInFadeOutAnimationItem<T>(
    val key: T,
    val transition: @Composable (content: @Composable () -> Unit) -> Unit
)
