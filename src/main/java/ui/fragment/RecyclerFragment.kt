/*
 * Adds RecyclerView scroll restoring and item-change updates on top of BaseFragment through one
 * FeedbackHandler. The handler is built in onCreate from the saved bundle and written back in
 * onSaveInstanceState. onStop stores the layout manager's state, and restoreScrollState later
 * applies it once.
 */
package ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.content.model.Keyed
import app.model.FeedbackHandler
import ott.android.component.shared.viewmodels.OttBaseViewModel

/**
 * Base fragment that provides [RecyclerView] scroll persistence and item change updates.
 */
abstract class RecyclerFragment : BaseFragment<OttBaseViewModel>() {

    /**
     * Set in onCreate; any method using it before then throws.
     */
    protected lateinit var scrollStateHolder: FeedbackHandler
    /**
     * Null unless a subclass overrides it, so every recycler call here does nothing.
     */
    protected open val recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scrollStateHolder = FeedbackHandler(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        scrollStateHolder.saveState(outState)
    }

    override fun onStop() {
        recyclerView?.layoutManager?.onSaveInstanceState()?.let { scrollStateHolder.saveScrollState(it) }
        super.onStop()
    }

    protected fun notifyChangedItems(items: List<Keyed>) {
        // List index is used as adapter position, so items must match adapter order: if b in [a,
        // b, c] changed, notifyItemChanged(1, Unit) runs.
        items.forEachIndexed { index, s ->
            if (scrollStateHolder.hasChanged(s.key)) {
                recyclerView?.adapter?.notifyItemChanged(index, Unit)
            }
        }
        // Changes are cleared even when no adapter was notified.
        scrollStateHolder.clearChanges()
    }

    protected fun restoreScrollState() {
        scrollStateHolder.savedScrollState()?.let { state ->
            applyScrollState(state)
        }
    }

    protected fun <T> restoreScrollStateIfNotEmpty(items: List<T>) {
        // An empty list keeps the saved state for a later call.
        if (items.isNotEmpty()) restoreScrollState()
    }

    private fun applyScrollState(state: Parcelable) {
        // Restoring is posted to run after the current layout. The state is cleared at once, so it
        // applies only once, and it is lost if recyclerView is null.
        recyclerView?.post { restoreLayoutState(state) }
        scrollStateHolder.clearSavedScrollState()
    }

    private fun restoreLayoutState(state: Parcelable) {
        recyclerView?.let { rv ->
            rv.layoutManager?.onRestoreInstanceState(state)
        }
    }
}
