/*
 * Supplies the three account tabs to a ViewPager2 and picks the whole set of pages from the login
 * state given when the adapter is built. Logged-in users get the favorites, account and views
 * fragments. Guests get one LoginGuestFragment per position, carrying a TitleResource in its
 * arguments. getItemId and containsItem give the two modes separate id ranges, 0..2 and 3..5, so
 * the adapter never mistakes a fragment from one mode for a page of the other.
 */
package account.tabs

import account.view.LoginGuestFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model2.TitleResource
import app.myfavorites.OttMyFavoritesFragment
import app.text3.MyAccountFragment
import myviews.fragments.OttMyViewsFragment
import tv.tou.android.interactors.navigation.models.OttAccountTab

internal class AccountTabsAdapter(
    fragmentManager: FragmentManager,
    lifeCycle: Lifecycle,
    private val isUserLoggedIn: Boolean,
) : FragmentStateAdapter(fragmentManager, lifeCycle) {
    override fun getItemCount(): Int = 3

    /**
     * Stable ids are offset by 3 for guests, so the same position maps to a different id per mode:
     * guest position 1 gives id 4, logged-in position 1 gives id 1.
     */
    override fun getItemId(position: Int): Long {
        return if (isUserLoggedIn) {
            position.toLong()
        } else {
            (position + 3).toLong()
        }
    }

    /**
     * Must agree with getItemId; ids from the other mode return false, so FragmentStateAdapter
     * treats those fragments as gone.
     */
    override fun containsItem(itemId: Long): Boolean {
        return when {
            isUserLoggedIn -> itemId in 0..2
            else -> itemId in 3..5
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when {
            isUserLoggedIn -> {
                when (position) {
                    // Any position other than favorites or account falls through to
                    // OttMyViewsFragment.
                    OttAccountTab.TAB_MY_FAVORITES.position -> OttMyFavoritesFragment()
                    OttAccountTab.TAB_MY_ACCOUNT.position -> MyAccountFragment()
                    else -> OttMyViewsFragment()
                }
            }
            else -> createLoginGuestFragment(position)
        }
    }

    private fun createLoginGuestFragment(position: Int): LoginGuestFragment {
        return LoginGuestFragment().apply {
            // resolveGuestState runs first, so a position it cannot map throws before any fragment
            // is returned.
            arguments = bundleOf("LoginGuestState" to resolveGuestState(position))
        }
    }

    /**
     * Any position not matching one of the three tab positions fails via error() with an
     * IllegalStateException.
     */
    private fun resolveGuestState(position: Int): TitleResource {
        return when (position) {
            OttAccountTab.TAB_MY_VIEWS.position,
            -> TitleResource.ProfileTitle
            OttAccountTab.TAB_MY_FAVORITES.position,
            -> TitleResource.HomeTitle
            OttAccountTab.TAB_MY_ACCOUNT.position,
            -> TitleResource.SearchTitle
            else -> error("Unknown position: $position")
        }
    }
}
