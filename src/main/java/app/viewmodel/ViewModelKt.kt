/*
 * Composable lookup of a ViewModel from a store owner, by default the one from
 * ViewModelStoreLocal; it picks a factory and returns the instance kept in that owner's store, so
 * the same owner and key give back the same ViewModel across recompositions.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Composable
fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(ViewModelStoreLocal.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras =
        if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
): VM {
    return viewModelStoreOwner.createViewModel(modelClass, key, factory, extras)
}

private fun <VM : ViewModel> ViewModelStoreOwner.createViewModel(
    javaClass: Class<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM {
    // An explicit factory wins; otherwise the owner's default factory with the given extras;
    // otherwise a provider built from the owner alone.
    val provider = if (factory != null) {
        ViewModelProvider(this.viewModelStore, factory, extras)
    } else if (this is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(
            this.viewModelStore,
            this.defaultViewModelProviderFactory,
            extras
        )
    } else {
        ViewModelProvider(this)
    }
    // Without a key the provider uses its own default key derived from the class.
    return if (key != null) {
        provider[key, javaClass]
    } else {
        provider[javaClass]
    }
}
