package app.draw

import app.ui.geometry.Size
import app.ui.graphics.Canvas

/**
 * Gives access to the canvas, its transform operations and the current drawing size.
 */
interface DrawContext {
    /**
     * getCanvas returns the transform wrapper. getNativeCanvas returns the canvas it draws on.
     */
    fun getCanvas(): CanvasOps

    fun getNativeCanvas(): Canvas

    fun setSize(size: Size)

    fun getSize(): Size
}
