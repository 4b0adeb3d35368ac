/*
 * Makes a bottom navigation bar describe itself to accessibility services as a one-row collection
 * of selectable items. setAccessibilityDelegates builds two delegates, one for each menu item view
 * and one for the group that holds them, and applyDelegates walks the view tree to attach them.
 * clearAccessibilityDelegates walks the tree again with nulls to detach them. Both delegates read
 * the menu and the selected id each time a node is built, so later menu or selection changes show
 * up.
 */
package app.accessibility.bottomnav

import android.view.View
import android.view.View.AccessibilityDelegate
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.appcompat.view.menu.MenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Locale
import strings.AppStrings

/**
 * Sets up [BottomNavigationView] for accessibility aid.
 *
 */
fun BottomNavigationView.setAccessibilityDelegates() {

    val menuItemDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val menu = this@setAccessibilityDelegates.menu

            // The item view's id is compared with the selected menu item id and passed to findItem
            // below, so item view ids are expected to equal menu item ids.
            info.isSelected = this@setAccessibilityDelegates.selectedItemId == host.id
            // Row 0 with span 1, and the column comes from the item's menu order, so items with
            // orders 0, 1, 2 report columns 0, 1, 2; not a heading, and the selected flag is
            // copied from the node.
            info.setCollectionItemInfo(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    0,
                    1,
                    menu.findItem(host.id).order,
                    1,
                    false,
                    info.isSelected
                )
            )

            // The last menu item appends an extra label to its title.
            menu.getItem(menu.size() - 1)?.takeIf { it.itemId == host.id }?.let { lastItem ->
                info.contentDescription = String.format(
                    Locale.ROOT, "%s (%s)",
                    lastItem.title,
                    this@setAccessibilityDelegates.context.getString(AppStrings.lastItemSuffix)
                )
            }
        }
    }

    // Groups the menu items into their container for accessibility services.
    val menuItemParentDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.text = this@setAccessibilityDelegates.context.getString(AppStrings.navigationBarLabel)
            // One row with as many columns as the menu has items, not hierarchical, matching the
            // column indices the item nodes report.
            info.setCollectionInfo(
                AccessibilityNodeInfo.CollectionInfo.obtain(
                    1,
                    this@setAccessibilityDelegates.menu.size(),
                    false
                )
            )
        }
    }

    applyDelegates(
        this,
        menuItemDelegate,
        menuItemParentDelegate
    )
}

/**
 * Clears the accessibility delegates set on the [BottomNavigationView].
 */
fun BottomNavigationView.clearAccessibilityDelegates() {
    applyDelegates(this, null, null)
}

/**
 * Applies the delegates to the [ViewGroup] recursively.
 *
 */
private fun applyDelegates(
    viewGroup: ViewGroup?,
    menuItemDelegate: AccessibilityDelegate?,
    menuItemParentDelegate: AccessibilityDelegate?
) {
    // Depth-first walk: item views get the item delegate, and any other non-null child is searched
    // again; the safe cast passes null for a plain View, which ends that branch.
    viewGroup?.childCount?.let {
        (0 until it).map { index -> viewGroup.getChildAt(index) }.forEachIndexed { index, child ->
            if ((child as? MenuView.ItemView) != null) {
                child.accessibilityDelegate = menuItemDelegate

                // The group holding the first menu item is treated as the menu container.
                if (index == 0) {
                    // Marking the group important keeps it in the accessibility tree, so its label
                    // and collection info reach services.
                    viewGroup.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    viewGroup.accessibilityDelegate = menuItemParentDelegate
                }
            } else if (child != null) {
                applyDelegates(child as? ViewGroup, menuItemDelegate, menuItemParentDelegate)
            }
        }
    }
}
