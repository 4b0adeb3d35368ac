package tv.tou.android.navigation.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.leanback.widget.TitleViewAdapter
import com.google.android.material.button.MaterialButton
import app.databinding2.GridBinding
import ui.decoration.SpacingItemDecoration
import design.DimenIds
import design.DrawableIds
import app.home.carousel.PositionListener
import navigation.NavigationAdapter
import res.ArrayIds
import app.resources3.StringIds

/**
 * Custom view that holds primary navigation items displayed in the title area.
 *
 * It is possible to customize items by changing data in [NavigationItem] and passing it to the
 * appropriate constructor of [NavigationButton].
 */
class TitleNavigationView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs),
    TitleViewAdapter.Provider {

    companion object {
        private const val LAST_ITEM_FOCUSED = "last_item_focused"
        private const val SUPER_STATE = "super_state"
    }

    /**
     * Attaching to this view at inflation means the grid is already a child when the init block
     * configures it.
     */
    private val binding = GridBinding.inflate(LayoutInflater.from(context), this, true)
    private val buttons = ArrayList<NavigationButton<NavigationItem>>()
    private val adapter: NavigationAdapter
    private val titleAdapter: TitleViewAdapter

    init {

        // The array order is the button order, so each button's index in the buttons list is its
        // grid position.
        resources.getStringArray(ArrayIds.navigationItems).forEach { stringId ->

            val item = NavigationItem(stringId, stringId, stringId)

            // Items are matched by resolved string value, so these resources must equal entries of
            // the navigation items array exactly.
            when (stringId) {
                resources.getString(StringIds.navigationAnimatedItem) -> {
                    item.animation = NavigationItem.defaultAnimation
                    buttons.add(NavigationButton.AnimatedButton(item))
                }
                resources.getString(StringIds.navigationIconItem) -> {
                    item.icon = DrawableIds.navigationItemIcon
                    buttons.add(NavigationButton.IconButton(item))
                }
                resources.getString(StringIds.navigationIconOnlyItem) -> {
                    // Clearing text leaves this entry icon-only; content description still carries
                    // the string for accessibility.
                    item.text = null
                    item.icon = NavigationItem.defaultIcon
                    buttons.add(NavigationButton.IconButton(item))
                }
                else -> buttons.add(NavigationButton.IconButton(item))
            }
        }

        adapter = NavigationAdapter(context, buttons)
        binding.gridView.adapter = adapter
        binding.gridView.addItemDecoration(
            SpacingItemDecoration(DimenIds.navigationItemSpacing)
        )
        titleAdapter = NoOpTitleViewAdapter()

        // Both are off so children can draw beyond their own bounds and this layout's padding.
        clipChildren = false
        clipToPadding = false
        // Android only calls the save and restore hooks below when saving is enabled and the view
        // has an id.
        setSaveEnabled(true)
    }

    private fun focusChild(view: TitleNavigationView, i: Int) {
        val child = view.binding.gridView.getChildAt(i)

        // A child that is not a ViewGroup, or an index with no child, focuses nothing.
        when (val firstGrandChild = (child as? ViewGroup)?.getChildAt(0)) {
            // Focus the button inside of the View Group container when there is one,
            // otherwise fall back to the container itself.
            is MaterialButton -> firstGrandChild.requestFocus()
            else -> (child as? ViewGroup)?.requestFocus()
        }
    }

    /**
     * Works out if the correct item is focused and selected
     * @return true if it's correct, otherwise false
     */
    @Suppress("unused")
    fun isTargetItemSelected(): Boolean {
        val targetItemName = context.getString(StringIds.navigationDefaultItem)
        val index = buttons.indexOfFirst { it.data.id == targetItemName }
        // If the default id is absent, index is -1 and this is true only when the grid reports -1
        // as well.
        return binding.gridView.selectedPosition == index
    }

    /**
     * @return true if focus is on the navigation grid or one of its children
     */
    fun hasFocusInside(): Boolean {
        return binding.gridView.hasFocus()
    }

    override fun clearFocus() {
        // The grid is cleared too, so focus held by one of its items is also dropped.
        super.clearFocus()
        binding.gridView.clearFocus()
    }

    /**
     * Focuses on a particular navigation item. This method ensures the UI is ready before
     * attempting any operation with View instances
     */
    fun focusItem(id: String) {
        // TODO maybe move this in the adapter so we can cache the value, rather than going
        //  through this each time?
        val index = buttons.indexOfFirst { item -> item.data.id == id }
        // Posting defers the lookup until the grid has laid out its children. An unknown id gives
        // index -1, and getChildAt then yields null.
        binding.gridView.post { focusChild(this, index) }
    }

    /**
     * Changes the focus to the default tab
     */
    fun focusDefaultItem() {
        val targetItem = context.getString(StringIds.navigationDefaultItem)
        focusItem(targetItem)
    }

    fun setSignedIn(isSignedIn: Boolean) = adapter.updateSignInState(isSignedIn)

    override fun getTitleViewAdapter(): TitleViewAdapter {
        return titleAdapter
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var savedState: Parcelable? = state
        if (savedState is Bundle) {
            // A bundle without the key restores position 0, the getInt default.
            adapter.focusedPosition = savedState.getInt(LAST_ITEM_FOCUSED)
            savedState = savedState.getParcelable(SUPER_STATE)

            // Falls back to the whole bundle when it carries no nested super state.
            if (savedState == null) {
                savedState = state
            }
        }
        super.onRestoreInstanceState(savedState)
    }

    override fun onSaveInstanceState(): Parcelable {

        // The super state is wrapped under SUPER_STATE because onRestoreInstanceState unwraps it
        // from that key.
        val pairs = listOf(
            LAST_ITEM_FOCUSED to adapter.focusedPosition,
            SUPER_STATE to super.onSaveInstanceState()
        ).toTypedArray()

        return bundleOf(*pairs)
    }

    /**
     * Registers a listener for navigation change on selection
     */
    fun setListener(navigationListener: PositionListener) {
        adapter.selectionListener = navigationListener
    }

    /**
     * We don't have anything to show as a title and it doesn't expose anything as navigation
     */
    private class NoOpTitleViewAdapter : TitleViewAdapter() {
        /**
         * Returning null means there is no search affordance for the title area to show or focus.
         */
        override fun getSearchAffordanceView(): View? = null
        override fun setBadgeDrawable(drawable: Drawable?) {
        }

        override fun setOnSearchClickedListener(listener: View.OnClickListener) {
        }

        override fun setTitle(titleText: CharSequence?) {
        }

        override fun updateComponentsVisibility(flags: Int) {
        }
    }
}
