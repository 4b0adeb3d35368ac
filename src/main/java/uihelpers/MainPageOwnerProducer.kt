/*
 * Finds the nearest ancestor MainPageFragment, starting at the parent, to act as
 * ViewModelStoreOwner, and uses the fallback producer when none is found.
 */
package uihelpers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import tv.tou.android.home.views.MainPageFragment

class MainPageOwnerProducer(private val fragment: Fragment, private val fallbackProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        var parentFragment: Fragment? = fragment.parentFragment
        var owner: ViewModelStoreOwner? = parentFragment

        // The loop stops at null, meaning the top was reached, or at a MainPageFragment; owner
        // always mirrors parentFragment.
        while (owner != null && owner !is MainPageFragment) {
            parentFragment = parentFragment?.parentFragment
            owner = parentFragment
        }
        return owner ?: fallbackProducer()
    }
}
