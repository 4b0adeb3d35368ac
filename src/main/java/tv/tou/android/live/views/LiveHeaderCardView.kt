/*
 * Header card for the live screen: the init block turns off focus and clicks on the inherited
 * lineup card view, so it only displays.
 */
package tv.tou.android.live.views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import app.ui.lineup.LineupDetailsCardView

/** Not clickable or focusable header card */
class LiveHeaderCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LineupDetailsCardView(context, attrs, defStyleAttr) {
    init {
        isFocusable = false
        isClickable = false
    }
}
