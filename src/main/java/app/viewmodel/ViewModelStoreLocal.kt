package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/**
 * The local value that can be used to get the [ViewModelStoreOwner].
 *
 * Access this value via the [current] property getter on the instance of this object.
 */
object ViewModelStoreLocal {
    /**
     * Defaults to null so that current falls back to the view tree owner instead of failing when
     * nothing was provided.
     */
    private val localOwner = compositionLocalOf<ViewModelStoreOwner?> { null }

    // Falls back to the owner attached to the current view tree when none was provided.
    val current: ViewModelStoreOwner?
        @Composable
        get() = localOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()

    /**
     * Use inside a CompositionLocalProvider; the provided owner takes precedence over the view
     * tree owner for that subtree.
     */
    fun provide(viewModelStoreOwner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> =
        localOwner.provides(viewModelStoreOwner)
}
