/*
 * Shows one call-to-action as a button in the CTA list. The label and an optional icon chosen by
 * icon type go on the button, and a click passes the item's action to the lineup navigator.
 * HubCtasAdapter calls bindAction on every bind of a recycled holder, so each call resets the
 * icon, the gravity and the click listener that an earlier item may have left.
 */
package app.hubpage.lineup

import app.accessibility4.AccessibilityHelper
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import app.content.model.ActionItem
import app.content.model.IconType
import app.databinding2.ButtonBinding3
import device.DeviceInfo
import lineup.adapter.ScrollableViewHolder
import ott.android.component.shared.views.lineup.LineupNavigator
import resources.DrawableIds
import touch.expandTouchTarget

class HubActionViewHolder(

    private val binding: ButtonBinding3,

    private val lineupNavigator: LineupNavigator,

) : ScrollableViewHolder(binding) {

    fun bindAction(action: ActionItem) {

        with(binding.button) {

            text = action.label

            // Other icon types skip the icon block, so the icon stays cleared on this
            // bind.
            val iconResId = when (action.iconType) {

                IconType.CALENDAR -> DrawableIds.calendarIcon

                IconType.HIGHLIGHT -> DrawableIds.highlightIcon

                IconType.BROWSE -> DrawableIds.browseIcon

                IconType.DESTINATION -> DrawableIds.destinationIcon

                else -> null

            }

            // Reset first so a recycled button never keeps a previous item's icon or end gravity.
            icon = null
            iconGravity = MaterialButton.ICON_GRAVITY_START
            iconResId?.let {

                icon = ContextCompat.getDrawable(itemView.context, it)

                // Only destination actions place the icon after the label.
                iconGravity = if (action.iconType != IconType.DESTINATION) MaterialButton.ICON_GRAVITY_START else MaterialButton.ICON_GRAVITY_END

            }

        }

        binding.button.expandTouchTarget()

        // The button or the whole item takes clicks and accessibility, depending on the device
        val parentView = if (DeviceInfo.instance.isAndroid()) {

            binding.button

        } else {

            binding.root

        }

        AccessibilityHelper.setCollectionItem(parentView, position)

        parentView.setOnClickListener {

            // An item without an action still gets a click listener, but that listener does
            // nothing.
            action.action?.let {

                lineupNavigator.onCtaClicked(it)

            }

        }

    }

}
