/*
 * RecyclerView adapter for a horizontal strip of text tabs driven by focus, as on a TV remote.
 * Moving focus onto a tab makes it the selected tab and fires the selection callback. The view
 * that last lost focus is kept marked as selected, so the strip still shows a selection after
 * focus leaves it. Tabs are identified by their title string, and setTabs replaces the whole list.
 */
package app.tabs

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.accessibility3.AccessibilityStateMonitor
import app.databinding2.LabeledButtonBinding

class TabListAdapter(
    private val a11yService: AccessibilityStateMonitor,
    currentSelectedTab: String?,
    private val onTabSelected: (String) -> Unit
) : RecyclerView.Adapter<TabListAdapter.TabViewHolder>() {

    /**
     * This list is replaced only by setTabs. Positions captured by listeners refer to it.
     */
    private val tabs = mutableListOf<String>()
    /**
     * Holds the selected tab's title, not its position, so it stays valid across setTabs and is
     * never reset there.
     */
    var selectedTab: String? = currentSelectedTab

    /**
     * The view that most recently lost focus, which stays marked as selected until another tab
     * gains focus.
     */
    private var focusedView: View? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LabeledButtonBinding.inflate(inflater, parent, false)
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        holder.bind(tabs[position], onFocusChangeListener = createFocusListener(position))
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    /**
     * The position is captured when the view is bound, which is why onTabFocusChanged checks its
     * range.
     */
    private fun createFocusListener(position: Int) = View.OnFocusChangeListener { view, hasFocus ->
        onTabFocusChanged(position, view, hasFocus)
    }

    private fun onTabFocusChanged(position: Int, view: View?, hasFocus: Boolean) {
        // item position could be out of range if setTabs was recently called with a smaller list.
        if (position >= tabs.size) return
        // On gaining focus, the previous focus holder is unmarked. On losing focus, the leaving
        // view is marked as selected, so the last tab stays highlighted.
        if (hasFocus) {
            // Update the selected tab to the one that has focus.
            val newSelectedTab = tabs[position]
            if (newSelectedTab != selectedTab) {
                // Updated before the callback, so the new selection sticks even if the callback
                // throws an IllegalStateException. Other exception types still propagate.
                selectedTab = newSelectedTab
                try {
                    onTabSelected(newSelectedTab)
                } catch (e: IllegalStateException) {
                    // A failing selection callback is only logged.
                    Log.w(TAG, "Selecting tab `$newSelectedTab` failed. A11y active = ${a11yService.isVoiceA11yEnabled()}", e)
                }
                focusedView?.isSelected = false
            }
        } else {
            focusedView = view
            view?.isSelected = true
        }
    }

    /**
     * A full refresh rebinds every holder, and each bind recomputes its selected state from
     * selectedTab.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setTabs(tabs: List<String>) {
        this.tabs.clear()
        this.tabs.addAll(tabs)
        notifyDataSetChanged()
    }

    /**
     * Returns the first match by title, or -1 when the tab is absent.
     */
    fun indexOfTab(tab: String) = tabs.indexOf(tab)

    inner class TabViewHolder(
        private val binding: LabeledButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String, onFocusChangeListener: View.OnFocusChangeListener) {
            binding.label = title
            binding.focusListener = onFocusChangeListener
            binding.executePendingBindings()
            // Set after executePendingBindings, so it is applied once pending binding updates have
            // run. Recycled holders are recomputed on each bind.
            binding.button.isSelected = selectedTab == title
        }
    }

    private companion object {
        private val TAG = TabListAdapter::class.java.simpleName
    }
}
