package app.ui3

import androidx.leanback.app.RowsSupportFragment

/**
 * Rows fragment without additional behaviour
 */
class BrowseFragment : RowsSupportFragment() {

}
