/*
 * Attaches accessibility behaviour to Android views by installing an AccessibilityDelegateCompat
 * that adds actions, labels, role descriptions, collection positions or an enabled flag each time
 * the framework builds the view's node info. A view holds one delegate, so each setter replaces
 * whatever an earlier call installed, and only the last call on a view takes effect. Labels are
 * read from string resources when node info is built, so most follow the view's state at that
 * moment. Tier-aware setters ask TierAccessChecker which access case applies and pick the spoken
 * click label from it.
 */
package app.accessibility4

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.CollectionItemInfoCompat
import app.access.TierAccessChecker
import app.content.model.Tier
import common.AppStrings
import ott.show.state.ShowUiState
import playback.DrawableIds2
import ui.ClickListener

object AccessibilityHelper 
{
    val instance: AccessibilityHelper get() = this


    // Axis of a list, deciding whether an index or a size is reported as rows or as columns.
    enum class Orientation {
        VERTICAL, HORIZONTAL;

        internal fun isHorizontal() = HORIZONTAL == this
    }


    // Drops any delegate set here, so later node info comes without the added actions and labels.
    fun clearAccessibilityDelegate(view: View){
        ViewCompat.setAccessibilityDelegate(view, null)
    }

    // Reports the view as one cell of a single-line collection: index 3 horizontal gives row 0,
    // column 3, vertical gives row 3, column 0, each spanning one cell. The selected flag is read
    // from host when node info is built, so it follows later selection changes.
    fun setCollectionItem(view: View, index: Int, direction: Orientation = Orientation.HORIZONTAL) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (direction.isHorizontal()) {
                    info.setCollectionItemInfo(CollectionItemInfoCompat.obtain(0, 1, index, 1, false, host.isSelected))
                } else {
                    info.setCollectionItemInfo(CollectionItemInfoCompat.obtain(index, 1, 0, 1, false, host.isSelected))
                }
            }
        })
    }

    // Marks the view as a scrollable collection with both scroll actions; size becomes the column
    // count when horizontal (1 row by size columns) and the row count when vertical, matching the
    // positions setCollectionItem reports for the same orientation.
    fun setCollectionScroll(view: View, size: Int, direction: Orientation = Orientation.HORIZONTAL) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setScrollable(true)
                info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD)
                info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD)
                if (direction.isHorizontal()) {
                    info.setCollectionInfo(CollectionInfoCompat.obtain(1, size, false))
                } else {
                    info.setCollectionInfo(CollectionInfoCompat.obtain(size, 1, false))
                }
            }
        })
    }

    // Adds an action with id 16 labelled with the given text; setButtonLabel, setViewLabel,
    // setViewHint and setItemActionLabel all route here, so on one view they replace each other.
    fun setActionLabel(view: View, action: String) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityActionCompat(16, action))
            }
        })
    }

    // Only the node info reports the view as disabled; the view's own enabled state is left as it
    // is.
    fun setDisabledState(view: View) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setEnabled(false)
            }
        })
    }

    // Requests accessibility focus first, then sends a selection event so services announce the
    // newly focused view.
    fun setAccessibilityFocus(view: View) {
        view.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    }

    // Sets the role description spoken for the view; the content description itself is left
    // unchanged.
    fun setContentDescription(view: View, name: String) =
        ViewCompat.setAccessibilityDelegate(view, object: AccessibilityDelegateCompat(){
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setRoleDescription(name)
            }
        })

    // Each time node info is built this also removes the click action and sets host non-clickable,
    // so once a service queries the view it stops taking taps too.
    fun setNonClickableDescription(view: View, name: String) =
        ViewCompat.setAccessibilityDelegate(view, object: AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setRoleDescription(name)
                info.removeAction(AccessibilityActionCompat.ACTION_CLICK)
                host.isClickable = false
            }
        })

    // linkText becomes the spoken description, with a link role and a click label from string
    // resources; a null linkText clears the description.
    fun setLinkDelegate(view: View, linkText: String?) =
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setContentDescription(linkText)
                info.setRoleDescription(view.context.resources.getString(AppStrings.linkDescription))
                info.addAction(AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,  view.context.resources.getString(AppStrings.linkActionLabel)))
            }
        })

    // The click label is chosen from button's selection when node info is built, formatting title
    // into the selected or unselected template, so a toggled button is announced in its current
    // state.
    fun setButtonTitle(button: Button, title: String) =
        ViewCompat.setAccessibilityDelegate(button, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val resId = if (button.isSelected) AppStrings.selectedButtonActionLabel else AppStrings.unselectedButtonActionLabel
                info.addAction(AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, button.context.resources.getString(resId, title)))
            }
        })

    fun setButtonLabel(button: Button, title: String) =
        setActionLabel(button, button.context.resources.getString(AppStrings.buttonActionLabel, title))

    fun setViewLabel(view: View, title: String) =
            setActionLabel(view, view.context.resources.getString(AppStrings.viewActionLabel, title))

    fun setViewHint(view: View, title: String) =
            setActionLabel(view, view.context.resources.getString(AppStrings.viewHintLabel, title))

    fun setTierItem(viewGroup: ViewGroup, item: ShowUiState.HeaderState, tier: Tier, userTier: Tier, clickListener: ClickListener){
        ViewCompat.setAccessibilityDelegate(viewGroup, TierItemDelegate(item, tier, userTier, clickListener))
    }

    // Chooses only between the allowed case and the fallback; unlike TierItemDelegate there is no
    // member or premium branch, and resumability comes from progression rather than from item
    // state.
    fun setTierProgress(view: View, title: String, tier: Tier, userTier: Tier, progression: Int) =

        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)

                val stringId = when {
                    TierAccessChecker.isTierAtLeast(tier, userTier) -> {
                        // Only a partial progression (neither started nor finished) counts as resumable
                        if (progression in 1..99) DrawableIds2.resumeAction else DrawableIds2.playAction
                    }
                    else -> DrawableIds2.fallbackAction
                }
                info.addAction(AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, host.resources.getString(stringId, title)))
            }
        })


    // The play or resume label is fixed when this is called, not recomputed at node-info time, so
    // it goes stale if playback state later changes.
    fun setItemActionLabel(viewGroup: ViewGroup, item: ShowUiState.HeaderState){
        val label = viewGroup.resources.getString(if (item.isPlaybackInProgress) DrawableIds2.resumeAction else DrawableIds2.playAction)
        setActionLabel(viewGroup, label)
    }


    // Keeps the header item and both tiers so the label can be rebuilt each time node info is
    // requested.
    private class TierItemDelegate(
        private val item: ShowUiState.HeaderState,
        private val tier: Tier,
        private val userTier: Tier,
        private val clickListener: ClickListener) : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            // Checks run in order and the first match wins: access at or above the item's tier
            // gives play or resume, then member, then premium, else the fallback; each template is
            // formatted with the item title.
            val stringId = when {
                TierAccessChecker.isTierAtLeast(tier, userTier) -> {
                    if (item.isPlaybackInProgress) DrawableIds2.resumeAction else DrawableIds2.playAction
                }
                TierAccessChecker.isMemberAccessible(tier, userTier) -> {
                    DrawableIds2.memberAction
                }
                TierAccessChecker.isPremiumRestricted(tier, userTier) -> {
                    DrawableIds2.premiumAction
                }
                else -> DrawableIds2.fallbackAction
            }
            info.addAction(AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, host.resources.getString(stringId, item.title)))

            // Setting clickListener here, on every node-info build, means ordinary taps reach the
            // same listener once a service has queried the view.
            host.setOnClickListener(clickListener)
        }

        /**
         * A click action calls clickListener and reports success; every other action goes to the
         * default handling.
         */
        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            if (AccessibilityNodeInfoCompat.ACTION_CLICK == action) {
                clickListener.onClick(host)
                return true
            }
            return super.performAccessibilityAction(host, action, args)
        }
    }
}
