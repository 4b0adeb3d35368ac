/*
 * Extends LinearLayoutManager so that a restored state outlives layouts that run before any items
 * arrive. onRestoreInstanceState() records the state, and onLayoutChildren() restores it again at
 * the first layout that has items after an empty one.
 */
package ott.android.component.shared.views.lineup

import android.content.Context
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Remembers the last restored state and applies it again once the adapter has items.
class StatefulLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(
        context,
        orientation,
        reverseLayout
    ) {
    private var restorePending = false
    private var pendingState: Parcelable? = null

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // A null state counts as zero items.
        val itemCount = state?.itemCount?:0

        // A layout with no items while a state is held marks the restore as pending for the next
        // layout that has items.
        if (itemCount == 0 && pendingState != null) {
            restorePending = true
        } else if (itemCount > 0 && restorePending) {
            // This call stores the state in pendingState again, which is why pendingState is
            // cleared after it, so the restore happens only once.
            onRestoreInstanceState(pendingState)
            restorePending = false
            pendingState = null
        }

        super.onLayoutChildren(recycler, state)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Kept so that onLayoutChildren() can apply it again later.
        pendingState = state
        super.onRestoreInstanceState(state)
    }
}
