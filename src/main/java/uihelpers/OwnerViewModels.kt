package uihelpers

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/**
 * View models held by an owner other than the fragment itself (by default its parent fragment), so
 * that the screens under one owner share them.
 */
inline fun <reified VM : ViewModel> Fragment.ownerViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { requireParentFragment() },
): Lazy<VM> {
    val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProducer(ownerProducer))
    return createViewModelLazy(
        VM::class,
        ViewModelStoreProducer(owner),
        CreationExtrasProducer(null, owner),
        DefaultFactoryProducer(this, owner),
    )
}
