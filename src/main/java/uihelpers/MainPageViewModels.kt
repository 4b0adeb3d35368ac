package uihelpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import tv.tou.android.home.views.MainPageFragment

/**
 * View models held by the TV main page that hosts the fragment, so that the pages of its menu keep
 * them while they are swapped; a fragment outside a main page holds its own.
 */
inline fun <reified VM : ViewModel> Fragment.mainPageViewModels(): Lazy<VM> =
    ownerViewModels { findParentFragmentOfType(MainPageFragment::class) ?: this }
