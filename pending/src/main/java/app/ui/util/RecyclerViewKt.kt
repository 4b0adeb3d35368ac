package app.ui.util

import recycler.ViewListener

public fun androidx.recyclerview.widget.RecyclerView.attachDefaultListener() {
    // One ViewListener instance is shared by both the k and l calls.
    val listener = ViewListener()
    k(listener)
    l(listener)
}
