/*
 * Chooses the ViewModel factory: the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory.
 */
package uihelpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryProducer(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    /**
     * Reading owner.value here rather than in the constructor resolves the lazy owner only when a
     * factory is actually requested.
     */
    override fun invoke(): ViewModelProvider.Factory = owner.value.let { it ->
        val hasDefaultViewModelProviderFactory =
            if (it is HasDefaultViewModelProviderFactory) it else null

        hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
    } ?: fragment.defaultViewModelProviderFactory
}
