/*
 * View helpers for running code once a view has a size or only while it is visible, searching
 * ancestors for an id, and rewriting layout params to fill a ConstraintLayout parent or to set a
 * height.
 */
package ui.extensions

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.browser.orFalse

fun View.doWhenLaidOut(block: () -> Unit) {
    // Either dimension above zero counts as laid out; otherwise the block is posted to the view's
    // queue and runs once, later, on the UI thread.
    if (width > 0 || height > 0) {
        block()
    } else {
        post { block() }
    }
}

fun View?.runIfVisible(block: () -> Unit) {
    // A null view counts as not visible, so the block is skipped.
    if ((this?.isVisible).orFalse()) {
        block()
    }
}

fun View.hasAncestorWithId(@IdRes containerResId: Int): Boolean {
    // The view's own id is not checked, and the search stops at the first parent that is not a
    // ViewGroup.
    var currentParent = parent as? ViewGroup

    while (currentParent != null) {
        if (currentParent.id == containerResId) {
            return true
        }
        currentParent = currentParent.parent as? ViewGroup
    }
    return false
}

fun View.setMatchConstraints(){
    // Only ConstraintLayout params are changed; any other params are left as they are.
    val params = this.layoutParams as? androidx.constraintlayout.widget.ConstraintLayout.LayoutParams

    if (params != null) {
        params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        this.layoutParams = params
    }
}

fun View.setLayoutHeight(value: Int) {
    this.layoutParams.apply{
        this.height = value
    }.let {
        // Assigning the params back makes the view request a new layout with the new height.
        this.layoutParams = it
    }
}
