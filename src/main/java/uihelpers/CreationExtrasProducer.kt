/*
 * Supplies CreationExtras for a ViewModel lookup in priority order: the explicit producer's
 * result, else the owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory, else CreationExtras.Empty.
 */
package uihelpers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    /**
     * The lazy owner is resolved only when no explicit producer was given.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: owner.value.let { it ->
            val hasDefaultViewModelProviderFactory =
                if (it is HasDefaultViewModelProviderFactory) it else null

            hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
        } ?: CreationExtras.Empty
}
