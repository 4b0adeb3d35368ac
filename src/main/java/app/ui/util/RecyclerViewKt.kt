package app.ui.util

import recycler.ViewListener

public fun androidx.recyclerview.widget.RecyclerView.attachDefaultListener() {
    // One ViewListener instance is both the touch and the scroll listener.
    val listener = ViewListener()
    addOnItemTouchListener(listener)
    addOnScrollListener(listener)
}
