/*
 * Builds the fragment for a leanback browse row by comparing the row header's name with localized
 * row names from resources. Arguments staged through setPendingArguments are taken by the next
 * createFragment call, whichever row it serves. Only the live and account fragments receive them;
 * every other row drops them. Each creation also clears the background drawable.
 */
package app.home.carousel

import androidx.leanback.widget.Row
import android.content.res.Resources
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.leanback.app.BackgroundManager
import androidx.leanback.app.BrowseSupportFragment
import app.resources3.StringIds
import featureflag.GetKidsSectionEnabledFlag
import search3.SearchFragmentTV
import ott.android.feature.hubpage.HubFragmentTV
import tv.tou.android.authentication.views.AccountFragmentTv
import tv.tou.android.browse.BrowseFragmentTV
import tv.tou.android.catchup.views.CatchupFragmentTV
import tv.tou.android.category.CategoryFragmentTv
import tv.tou.android.home.views.HomeFragmentTV
import tv.tou.android.live.LiveFragmentTv

/**
 * Creates the fragment shown for each main row, picked by the row header name.
 */
class RowFragmentFactory(
  private val mBackgroundManager: BackgroundManager,
  private val resources: Resources,
  private val kidsSectionEnabledFlag: GetKidsSectionEnabledFlag
) : BrowseSupportFragment.FragmentFactory<Fragment>() {

  /**
   * Holds arguments for a single createFragment call and is reset to null at the start of that
   * call.
   */
  private var pendingArguments: Bundle? = null

  override fun createFragment(rowObj: Any): Fragment {
    var arguments = pendingArguments
    // Cleared before matching, so staged arguments never reach a later row, even when this call
    // throws.
    pendingArguments = null
    mBackgroundManager.drawable = null
    // A non-Row object or a header without a name gives a null name, which matches no branch and
    // ends in the exception.
    val row = rowObj as? Row
    val header = row?.headerItem
    // Branches are checked in order, so if two resource names were equal, the first matching
    // branch wins.
    return when (header?.name) {
      resources.getString(StringIds.homeRowName) -> HomeFragmentTV()
      resources.getString(StringIds.catchupRowName) -> CatchupFragmentTV()
      resources.getString(StringIds.browseRowName) -> BrowseFragmentTV()
      resources.getString(StringIds.kidsRowName) -> {
        // The flag is read on every creation, so a change affects only fragments created
        // afterward.
        if (kidsSectionEnabledFlag.isKidsSectionEnabled()) {
          HubFragmentTV.newInstance(resources.getString(StringIds.kidsCategoryAlias))
        } else {
          val name = resources.getString(StringIds.kidsCategoryName)
          val categoryAlias = resources.getString(StringIds.kidsCategoryAlias)
          CategoryFragmentTv.newInstance(name, categoryAlias)
        }
      }
      resources.getString(StringIds.liveRowName) -> LiveFragmentTv().apply { setArguments(arguments) }
      resources.getString(StringIds.accountRowName) -> AccountFragmentTv().apply { setArguments(arguments) }
      resources.getString(StringIds.searchRowName) -> SearchFragmentTV()
      else -> throw IllegalArgumentException(
        String.format("Invalid row %s", rowObj)
      )
    }
  }

  /**
   * Sets the arguments to be used in the next call to create fragment.
   * @param args to be used in next call to create fragment.
   */
  fun setPendingArguments(args: Bundle?) {
    pendingArguments = args
  }
}
