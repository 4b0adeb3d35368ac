/*
 * Wraps ConstraintLayout's focus search so one registered listener sees the focused view and
 * direction of each search before the normal search runs. The listener only observes and cannot
 * change which view gets focus.
 */
package tv.tou.android.category.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class CategoryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
) {

    private var onFocusSearchListener: ((View, Int) -> Unit)? = null

    /**
     * Replaces any earlier listener, because only one is held and there is no way to clear it.
     */
    fun setOnFocusSearchListener(onFocusSearchListener: (View, Int) -> Unit) {
        this.onFocusSearchListener = onFocusSearchListener
    }

    /**
     * Notifies the listener, then keeps the focus on [focused] when no other view is found.
     */
    override fun focusSearch(focused: View, direction: Int): View {
        onFocusSearchListener?.invoke(focused, direction)
        return super.focusSearch(focused, direction) ?: focused
    }

}
