/*
 * Presents leanback list rows whose cards react to the row's select level. On expand, a
 * CarouselCardView first switches to its secondary state, and a repeat expand starts it moving. On
 * collapse, the card returns to its primary state. A WeakHashMap remembers, for each card, whether
 * the last level applied was an expand, so its entries go away once card views are collected.
 * Binding also turns off clipping, sets the row container's height and bottom padding, and
 * attaches drag and key listeners that only log and return false, so those events are not
 * consumed.
 */
package ui.lineup

import android.content.Context
import android.util.Log
import android.view.DragEvent
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.RowPresenter
import app.carousel.CarouselCardView
import dimensions.DimenResources
import java.util.WeakHashMap

class DragRowPresenter(private val context: Context) : ListRowPresenter(FocusHighlight.ZOOM_FACTOR_NONE) {

    init {
        setShadowEnabled(false)
    }

    /**
     * Records, for each card, whether its last select level was an expand.
     */
    private val expandedCards = WeakHashMap<View, Boolean>()
    private fun handleDrag(view: View, event: DragEvent): Boolean {
        Log.d(TAG, "have been drag")
        return false
    }

    private fun handleKey(view: View, key: Int, key_event: KeyEvent): Boolean {
        Log.d(TAG, "key pressed")
        return false
    }

    /**
     * Expand and Collapse come from RowExpandState.fromLevel on the holder's select level; any
     * other state changes nothing and leaves the map untouched.
     */
    override fun applySelectLevelToChild(vh: ListRowPresenter.ViewHolder?, view: View?) {
        if (view is CarouselCardView) {
            when (RowExpandState.fromLevel(getSelectLevel(vh))) {
                RowExpandState.Expand -> {
                    // Example: the first expand finds no entry (null), calls onCardSecondary and
                    // stores true; a second expand with no collapse in between calls startMoving
                    // instead.
                    if (expandedCards[view] == true) {
                        view.startMoving()
                    } else {
                        view.onCardSecondary()
                    }
                    expandedCards[view] = true
                }
                RowExpandState.Collapse -> {
                    view.onCardPrimary()
                    expandedCards[view] = false
                }
                else -> null
            }
        }
    }

    override fun isUsingDefaultListSelectEffect() = false

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        (holder?.view as? ListRowView)?.apply {
            clipToPadding = false
            clipChildren = false
        }
        // If the row view's parent is not a LinearLayout, binding returns here, so no height,
        // listeners or padding are applied.
        val llRow = holder?.view?.parent as? LinearLayout ?: return
        llRow.elevation = -1f
        if(llRow.layoutParams is LinearLayout.LayoutParams) {
            val p= llRow.layoutParams as LinearLayout.LayoutParams
            p.height = context.resources.getDimensionPixelOffset(DimenResources.DRAG_ROW_HEIGHT)
            llRow.layoutParams = p
        }
        holder?.view?.setOnDragListener { view, dragEvent ->
            handleDrag(view, dragEvent)
        }
        holder?.view?.setOnKeyListener { view, keyCode, keyEvent ->

            handleKey(view,keyCode,keyEvent)
        }
        // These values are raw pixels and are not scaled by screen density.
        llRow.setPadding(0,0,0,15)
    }

    private companion object {
        private const val TAG = "DPII"
    }
}
