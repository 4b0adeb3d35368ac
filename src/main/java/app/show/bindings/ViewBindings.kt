package app.show.bindings

import android.os.Build
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.accessibility4.AccessibilityHelper
import design.StringIds

/**
 * Updates the selected state of a [Button] and, from API level 29, sets its accessibility
 * title when the button has no accessibility delegate.
 */
fun Button.bindButtonState(checked: Boolean, title: String?) {
    isSelected = checked

    // With a null title only the selected state changes.
    title?: return

    // The title is set only from API 29, and only when no accessibility delegate is set on the
    // button.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && accessibilityDelegate == null) {
        AccessibilityHelper.setButtonTitle(this, title)
    }
}

fun TextView.bindRatingDescription(rating: String?) {
    rating?: return

    contentDescription = context.resources.getString(StringIds.ratingDescription, rating)
}

fun RecyclerView.bindItemCount(items: List<Any>?) {
    // A null list leaves the scroll info untouched. An empty list still reports size 0.
    items?: return

    AccessibilityHelper.setCollectionScroll(this, items.size)
}

fun Button.bindButtonTitle(title: String?) {
    val buttonTitle = title ?: return
    AccessibilityHelper.setViewLabel(this, buttonTitle)
}

fun Button.bindButtonHint(title: String?) {
    title?: return

    AccessibilityHelper.setViewHint(this, title)
}
