/*
 * A Lazy that gets a view model from the nearest ancestor fragment of exactly the target class,
 * using the given factory or the starting fragment's default one.
 */
package app.viewmodel3

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class FragmentViewModelLazy<VM : ViewModel, T : Fragment>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<VM>,
    private val targetFragmentClass: KClass<T>,
    private val factoryProducer: (() -> ViewModelProvider.Factory)?
) : Lazy<VM> {

    private var initialized = false

    override val value: VM
        get() {
            // This is set before the search, so isInitialized reports true even if the search
            // throws.
            initialized = true
            // Walk up the parent chain until a fragment of the target class is reached.
            var currentFragment = fragment.requireParentFragment()
            // Subclasses don't match. If no ancestor matches, requireParentFragment throws at the
            // top of the chain.
            while (currentFragment::class != targetFragmentClass) {
                currentFragment = currentFragment.requireParentFragment()
            }
            return ViewModelLazy(
                viewModelClass,
                { currentFragment.viewModelStore },
                factoryProducer ?: { fragment.defaultViewModelProviderFactory }
            ).value
        }

    override fun isInitialized() = initialized
}
