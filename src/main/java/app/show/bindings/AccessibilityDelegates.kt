/*
 * Builds accessibility delegates for show tabs and season items. Both set a tab role description
 * each time node info is built, and both decide then whether the host is reported as clickable.
 * The season delegate also writes the content description from the title and the tier check. It
 * also sets the item's position as a collection item.
 */
package app.show.bindings

import android.view.View
import android.widget.RadioGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.access.TierAccessChecker
import app.content.model.Tier
import common.AppStrings
import design.StringIds
import showui.ContentTab
import ott.show.state.ViewData

fun ContentTab.tabAccessibilityDelegate(
    group: RadioGroup,
    count: Int,
) = object : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.roleDescription = host.resources.getString(AppStrings.tabRoleDescription)
        // Clickable only when there is more than one tab and this button is not the checked one. A
        // lone tab or the current tab is exposed as not clickable.
        host.isClickable = count > 1 && group.checkedRadioButtonId != host.id
    }
}

fun ViewData.seasonAccessibilityDelegate(
    seasonCount: Int,
    index: Int,
    userTier: Tier,
) = object : AccessibilityDelegateCompat() {
    // The tier is read from the ViewData once, when the delegate is created, not each time node
    // info is built.
    private val viewTier = tier
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.roleDescription = host.resources.getString(AppStrings.tabRoleDescription)
        if (TierAccessChecker.isPremiumRestricted(viewTier,userTier)) {
            val selectedText = host.resources.getString(StringIds.selectedText)
            host.contentDescription = "${title}, $selectedText"
        } else {
            host.contentDescription = title
        }
        // Places the season in row 1 at column index, each spanning one cell, not as a heading.
        // The selected flag is taken from host.isSelected.
        info.setCollectionItemInfo(
            AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                1,
                1,
                index,
                1,
                false,
                host.isSelected
            )
        )
        // Same rule as for tabs: there must be more than one season and this one must not be
        // selected.
        host.isClickable = seasonCount > 1 && !host.isSelected
    }

}
