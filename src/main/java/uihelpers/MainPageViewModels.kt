package uihelpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import tv.tou.android.home.views.MainPageFragment

/**
 * View models held by the TV main page that hosts the fragment (or by the owner given), so that
 * the pages of its menu keep them while they are swapped; outside a main page the fragment holds
 * its own.
 */
inline fun <reified VM : ViewModel> Fragment.mainPageViewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { findParentFragmentOfType(MainPageFragment::class) ?: this },
): Lazy<VM> = ownerViewModels(ownerProducer)
