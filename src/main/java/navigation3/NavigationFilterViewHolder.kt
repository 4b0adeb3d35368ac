/*
 * Styles one navigation filter button and keeps the adapter's selected index in step with focus.
 * bind fills the binding's title, subtitle and callback, styles the button as focused only when
 * its row equals the adapter's index, then installs a focus listener. When the button gains focus,
 * the listener writes its row into the adapter; on any focus change it restyles the button.
 */
package navigation3

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.content.model.NavigationFilter
import app.databinding2.ActionButtonTextBinding
import app.resources3.AdDrawables
import app.sponsor.UrlCallback
import theme.AttrIds

/**
 * isSelectedPosition is the adapter's selected index, shared by all its holders. Focus changes
 * update it for every holder.
 */
class NavigationFilterViewHolder(
    private val context: Context,
    private val binding: ActionButtonTextBinding,
    private val adapter: NavigationFilterAdapter
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Writes go straight to the adapter, so other holders pick up a new index only on their next
     * bind; rows already on screen keep their current style until their own focus changes.
     */
    private var isSelectedPosition: Int
        get() = adapter.selectedPosition
        set(value) { adapter.selectedPosition = value }

    /**
     * The first parameter is a holder, not an index; bind passes this same holder, so the write
     * reaches the adapter's field.
     */
    private fun onFocusChange(
        selectedPosition: NavigationFilterViewHolder,
        adapterPosition: Int,
        v: View,
        hasFocus: Boolean
    ) {
        // Losing focus leaves the index alone, so it always names the last row that gained focus,
        // or 0 if none has.
        if (hasFocus) {
            selectedPosition.isSelectedPosition = adapterPosition
        }

        this.applyFocusStyle(hasFocus)
    }

    /**
     * Focused style: no foreground, the focused drawable as background, the focused text colour
     * and a focus request. Unfocused style: the overlay drawable in front of a plain background
     * colour.
     */
    private fun applyFocusStyle(gainFocus: Boolean) {
        val focusedBackground = ContextCompat.getDrawable(context, AdDrawables.focusedBackground)
        val unfocusedForeground = ContextCompat.getDrawable(context, AdDrawables.unfocusedForeground)
        with(binding.actionButton) {
            if (gainFocus) {
                foreground = null
                background = focusedBackground
                requestFocus()
                setTextColor(ContextCompat.getColor(this@NavigationFilterViewHolder.context, AttrIds.focusedTextColor))
            } else {
                foreground = unfocusedForeground
                setBackgroundColor(
                    ContextCompat.getColor(
                        this@NavigationFilterViewHolder.context,
                        AttrIds.unfocusedBackgroundColor
                    )
                )
                setTextColor(ContextCompat.getColor(this@NavigationFilterViewHolder.context, AttrIds.unfocusedTextColor))
            }
        }
    }

    fun bind(navigationFilter: NavigationFilter, position: Int, onItemClicked: UrlCallback) = with(binding) {
        title = navigationFilter.title
        subtitle = navigationFilter.url
        callback = onItemClicked

        // The position is compared with the index shared across the adapter, so a recycled holder
        // is styled by the row it now shows.
        val isSelected = isSelectedPosition == position

        applyFocusStyle(isSelected)

        // The listener captures the position given at bind time; a later bind replaces it with the
        // new row's position.
        actionButton.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onFocusChange(
                this@NavigationFilterViewHolder,
                position,
                v,
                hasFocus
            )
        }
    }
}
