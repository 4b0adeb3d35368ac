/*
 * Paints a highlight drawable behind a lineup item, but only while the shared focused key equals
 * that item's key. This lets one piece of focus state decide which item shows the background.
 */
package solsaro.swimlanes

import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import app.content.model.LineupItem

internal class DrawFocusBackground(
    private val focusedKey: MutableState<String?>,
    private val item: LineupItem,
    private val drawable: Drawable?
) {
    fun drawBehind(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas
        if (focusedKey.value == item.key) {
            // When there is no drawable, nothing is drawn, even for the focused item.
            drawable ?: return
            // The drawable reaches past the item's bounds on every side.
            val x = -82
            val w = drawScope.size.width.toInt()
            val h = drawScope.size.height.toInt()
            val left = x
            val top = -64
            val right = w + 82
            val bottom = h + 64
            // For a 200 by 100 item, the bounds become left -82, top -64, right 282 and bottom
            // 164.
            drawable.bounds = Rect(left, top, right, bottom)
            drawable.draw(canvas.nativeCanvas)
        }
    }
}
