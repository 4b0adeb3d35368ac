/*
 * Adapts a DrawContext into CanvasOps by forwarding each clip and transform call to the context's
 * native canvas, fetched again on every call, and keeps one shared unit Density. Only inset also
 * changes the context's size.
 */
package app.draw

import app.ui.geometry.Offset
import app.ui.geometry.Size
import app.ui.geometry.createSize
import app.ui.graphics.Path
import app.ui.unit.Density

private val defaultDensity = Density(density = 1f, fontScale = 1f)

internal fun getDefaultDensity(): Density {
    return defaultDensity
}

internal fun DrawContext.toCanvas(): CanvasOps {
    return createCanvas(this)
}


private fun createCanvas(drawContext: DrawContext): CanvasOps = object : CanvasOps {
    override fun concat(matrix: FloatArray) {
        drawContext.getNativeCanvas().concat(matrix)
    }

    override fun clipPath(path: Path, clipOp: Int) {
        drawContext.getNativeCanvas().clipPath(path, clipOp)
    }

    override fun clipRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        clipOp: Int,
    ) {
        drawContext.getNativeCanvas().clipRect(
            left,
            top,
            right,
            bottom,
            clipOp
        )
    }

    // Translating to the pivot, scaling, then translating back keeps the pivot fixed: with pivot
    // (10,10) and scale 2, point (10,10) stays in place.
    override fun scale(sx: Float, sy: Float, pivot: Offset) {
        val canvas = drawContext.getNativeCanvas()
        canvas.translate(pivot.x, pivot.y)
        canvas.scale(sx, sy)
        canvas.translate(-pivot.x, -pivot.y)
    }

    override fun translate(dx: Float, dy: Float) {
        drawContext.getNativeCanvas().translate(dx, dy)
    }

    override fun inset(left: Float, top: Float, right: Float, bottom: Float) {
        val canvas = drawContext.getNativeCanvas()
        val size = createSize(
            width = getSize().width - (right + left),
            height = getSize().height - (bottom + top)
        )
        // Width 100 with left 10 and right 20 leaves 70; insets larger than the size throw before
        // the size or canvas is changed.
        if (size.width >= 0.0f && size.height >= 0.0f) {
            drawContext.setSize(size)
            canvas.translate(left, top)
        } else {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
    }

    // Reads the context's current size, so a later inset subtracts from the size left by an
    // earlier one.
    fun getSize(): Size = drawContext.getSize()
}
