/*
 * Turns each DrawScope drawing call into one call on the canvas that drawParams holds at that
 * moment, with a paint prepared for that call. Each draw method picks a configure helper: color
 * draws use configureFillPaint, brush and image draws use configureBrushPaint, and lines use
 * configureStrokePaint. The fill and brush helpers choose a paint through selectPaint, then write
 * color or shader, color filter, blend mode and filter quality onto it before the canvas call.
 * Shared state is drawParams (density, layout direction, canvas, size) plus the two paints, which
 * each configure call rewrites. A paint's settings therefore belong only to the draw that
 * configured it last.
 */
package app.draw

import app.ui.geometry.CornerRadius
import app.ui.geometry.Offset
import app.ui.geometry.Size
import app.ui.graphics.BlendMode
import app.ui.graphics.Brush
import app.ui.graphics.Canvas
import app.ui.graphics.Color
import app.ui.graphics.ColorFilter
import app.ui.graphics.FilterQuality
import app.ui.graphics.ImageBitmap
import app.ui.graphics.Paint
import app.ui.graphics.PaintDefaults
import app.ui.graphics.Path
import app.ui.graphics.PathEffect
import app.ui.graphics.StrokeCap
import app.ui.graphics.StrokeJoin
import app.ui.graphics.createPaint
import app.ui.unit.Density
import app.ui.unit.LayoutDirection

/**
 * A DrawScope that draws onto whatever canvas drawParams currently holds. It reuses one fill paint
 * and one stroke paint across all draws.
 */
class DrawScopeImpl : DrawScope {

    /**
     * Holder of the [Canvas] and [Density] utilized for DrawScope the
     * operations
     */
    class DrawParams(
        private var density: Density = getDefaultDensity(),
        private var layoutDirection: LayoutDirection = LayoutDirection.Ltr,
        private var canvas: Canvas = CanvasImpl(),
        private var size: Size = Size.Zero
    ) {
        /**
         * Until a setter runs, these return the constructor defaults: getDefaultDensity(), Ltr, a
         * CanvasImpl built with this object, and Size.Zero. Draws made before setCanvas land on
         * that default canvas.
         */
        fun getDensity(): Density = density

        fun getLayoutDirection(): LayoutDirection = layoutDirection

        fun getCanvas(): Canvas = canvas

        fun getSize(): Size = size

        /**
         * Every draw method and getNativeCanvas read drawParams.getCanvas() at call time, so a new
         * canvas takes effect on the next draw with nothing else to update.
         */
        fun setCanvas(canvas: Canvas) {
            this.canvas = canvas
        }

        fun setDensity(density: Density) {
            this.density = density
        }

        fun setLayoutDirection(layoutDirection: LayoutDirection) {
            this.layoutDirection = layoutDirection
        }

        /**
         * drawContext.setSize writes through to this method and drawContext.getSize reads the same
         * field, so both routes share one size value.
         */
        fun setSize(size: Size) {
            this.size = size
        }

        /**
         * All four properties must match. The canvas is compared with its own equals, so two
         * params holding different canvas instances differ unless Canvas equality says otherwise.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DrawParams) return false
            if (density != other.density) return false
            if (layoutDirection != other.layoutDirection) return false
            if (canvas != other.canvas) return false
            if (size != other.size) return false
            return true
        }

        /**
         * Mixes the same four fields that equals compares, with the multiplier 31, so equal params
         * hash alike. The setters change these fields and therefore the hash, so an instance
         * should not be mutated while it is a key in a hash-based collection.
         */
        override fun hashCode(): Int {
            var result = density.hashCode()
            result = 31 * result + layoutDirection.hashCode()
            result = 31 * result + canvas.hashCode()
            result = 31 * result + size.hashCode()
            return result
        }

        override fun toString(): String = "DrawParams(density=" +
                "$density, layoutDirection=$layoutDirection, canvas=" +
                "$canvas, size=${size.toString()})"
    }

    /**
     * The single parameter holder that every draw and drawContext read at call time. It is public,
     * so callers swap canvas, size, density or direction through its setters between draws.
     */
    val drawParams = DrawParams()
    /**
     * Exposes drawParams through the DrawContext interface. Nothing is cached here except
     * canvasOps, so each getter returns the current drawParams value.
     */
    private val drawContext = object : DrawContext {
        // Created once, but it forwards to drawParams on each call, so setCanvas and setSize take
        // effect immediately.
        private val canvasOps = toCanvas()

        // Returns the same CanvasOps instance on every call.
        override fun getCanvas(): CanvasOps = canvasOps

        override fun getNativeCanvas(): Canvas = this@DrawScopeImpl.drawParams.getCanvas()

        override fun setSize(size: Size) {
            this@DrawScopeImpl.drawParams.setSize(size)
        }

        override fun getSize(): Size = this@DrawScopeImpl.drawParams.getSize()
    }
    /**
     * Created lazily and reused. Whatever a previous draw set remains, so every configure path
     * writes every property it relies on.
     */
    private var fillPaint: Paint? = null
    /**
     * Shared by Stroke-styled shape draws through selectPaint and by drawLine through
     * configureStrokePaint, so stroke settings from one carry over into the other unless they are
     * rewritten.
     */
    private var strokePaint: Paint? = null

    /**
     * Both density and font scale come from whatever Density drawParams holds now, so calling
     * setDensity changes them for later callers.
     */
    override fun getDensity(): Float = drawParams.getDensity().density

    override fun getFontScale(): Float = drawParams.getDensity().fontScale

    override fun getLayoutDirection(): LayoutDirection = drawParams.getLayoutDirection()

    override fun getDrawContext(): DrawContext = drawContext

    /**
     * Multiplies the two alphas: color alpha 0.5 with alpha 0.5 gives 0.25. At alpha 1 the same
     * color is returned.
     */
    private fun withAlpha(color: Color, alpha: Float): Color = if (alpha != 1.0f)
        /**
         * With color alpha 0.8 and alpha 0.5, the result carries alpha 0.4. Other channels are
         * kept by copy.
         */
        color.copy(alpha = color.alpha * alpha) else color

    /**
     * Fill returns the fill paint unchanged. A Stroke style copies its width, cap, miter, join and
     * path effect onto the stroke paint. Color and shader are left to the caller.
     */
    private fun selectPaint(drawStyle: DrawStyle): Paint = when (drawStyle) {
        // No stroke attribute is written here. The fill paint keeps whatever its flags and earlier
        // writes gave it.
        Fill -> getFillPaint()
        is Stroke -> {
            // innerPaint and strokePaint name the same object, so writes through innerPaint are
            // what the returned paint carries.
            val strokePaint = getStrokePaint()
            val innerPaint = strokePaint
            // Each property is written only when it differs, so repeating a draw with the same
            // arguments changes nothing on the paint.
            if (innerPaint.getStrokeWidth() != drawStyle.width) {
                innerPaint.setStrokeWidth(drawStyle.width)
            }
            if (innerPaint.getStrokeCap() != drawStyle.cap) {
                innerPaint.setStrokeCap(drawStyle.cap)
            }
            if (innerPaint.getStrokeMiterLimit() != drawStyle.miter) {
                innerPaint.setStrokeMiterLimit(drawStyle.miter)
            }
            if (innerPaint.getStrokeJoin() != drawStyle.join) {
                innerPaint.setStrokeJoin(drawStyle.join)
            }
            if (innerPaint.getPathEffect() != drawStyle.pathEffect) {
                innerPaint.setPathEffect(drawStyle.pathEffect)
            }
            strokePaint
        }
    }

    /**
     * With a null brush the shader is cleared, the color is reset to opaque black and then alpha
     * is written.
     */
    private fun configureBrushPaint(
        brush: Brush?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality
    ): Paint {
        // The style is resolved first, so every later write goes to the paint that matches it: a
        // Stroke style writes the stroke paint and Fill writes the fill paint.
        val targetPaint = selectPaint(style)
        if (brush != null) {
            // The brush gets the scope's getSize(), not the size of the shape being drawn.
            brush.applyTo(getSize(), targetPaint, alpha)
        } else {
            // This branch runs for drawImage, which always passes a null brush. For example, an
            // image draw with alpha 0.5 ends with no shader, a black color and paint alpha 0.5.
            if (targetPaint.getShader() != null) {
                targetPaint.setShader(null)
            }
            if (targetPaint.getColor() != Color.Black) {
                targetPaint.setColor(Color.Black)
            }
            if (targetPaint.getAlpha() != alpha) {
                targetPaint.setAlpha(alpha)
            }
        }
        // These three are written on both branches. Passing a null colorFilter removes one left by
        // an earlier draw.
        if (targetPaint.getColorFilter() != colorFilter) {
            targetPaint.setColorFilter(colorFilter)
        }
        if (targetPaint.getBlendMode() != blendMode) {
            targetPaint.setBlendMode(blendMode)
        }
        // Shape draws pass DrawScope.DefaultFilterQuality here. Only drawImage forwards a
        // caller-chosen quality.
        if (targetPaint.getFilterQuality() != filterQuality) {
            targetPaint.setFilterQuality(filterQuality)
        }
        return targetPaint
    }

    private fun configureFillPaint(
        color: Color,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality
    ): Paint {
        val targetPaint = selectPaint(style)
        // The alpha is folded into the color instead of being written as a separate paint alpha.
        // Red at alpha 1 drawn with alpha 0.3 sets a red color with alpha 0.3.
        val sourceColor = withAlpha(color, alpha)
        if (targetPaint.getColor() != sourceColor) {
            targetPaint.setColor(sourceColor)
        }
        // A color draw clears any shader a brush draw left on the same shared paint. Otherwise the
        // shader would be drawn instead of the color.
        if (targetPaint.getShader() != null) {
            targetPaint.setShader(null)
        }
        if (targetPaint.getColorFilter() != colorFilter) {
            targetPaint.setColorFilter(colorFilter)
        }
        if (targetPaint.getBlendMode() != blendMode) {
            targetPaint.setBlendMode(blendMode)
        }

        if (targetPaint.getFilterQuality() != filterQuality) {
            targetPaint.setFilterQuality(filterQuality)
        }
        return targetPaint
    }

    /**
     * Always uses the stroke paint, whatever style is passed, and sets every stroke attribute
     * explicitly.
     */
    private fun configureStrokePaint(
        color: Color,
        strokeWidth: Float,
        miter: Float,
        cap: StrokeCap,
        join: StrokeJoin,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality
    ): Paint {
        // The style is never consulted here: this method bypasses selectPaint and writes the
        // stroke attributes from its own parameters.
        val targetPaint = getStrokePaint()
        val sourceColor = withAlpha(color, alpha)
        if (targetPaint.getColor() != sourceColor) {
            targetPaint.setColor(sourceColor)
        }
        // Same reason as in configureFillPaint: a shader left by a Stroke-styled brush draw would
        // otherwise replace the line color.
        if (targetPaint.getShader() != null) {
            targetPaint.setShader(null)
        }
        if (targetPaint.getColorFilter() != colorFilter) {
            targetPaint.setColorFilter(colorFilter)
        }
        if (targetPaint.getBlendMode() != blendMode) {
            targetPaint.setBlendMode(blendMode)
        }
        // These values overwrite whatever a stroked shape left. For example, a Stroke with miter
        // 10 is reset to the value drawLine passes.
        if (targetPaint.getStrokeWidth() != strokeWidth) {
            targetPaint.setStrokeWidth(strokeWidth)
        }
        if (targetPaint.getStrokeMiterLimit() != miter) {
            targetPaint.setStrokeMiterLimit(miter)
        }
        if (targetPaint.getStrokeCap() != cap) {
            targetPaint.setStrokeCap(cap)
        }
        if (targetPaint.getStrokeJoin() != join) {
            targetPaint.setStrokeJoin(join)
        }
        if (targetPaint.getPathEffect() != pathEffect) {
            targetPaint.setPathEffect(pathEffect)
        }
        if (targetPaint.getFilterQuality() != filterQuality) {
            targetPaint.setFilterQuality(filterQuality)
        }
        return targetPaint
    }

    /**
     * Creates the paint on first use and stores it in fillPaint, so every later call returns the
     * same instance.
     */
    private fun getFillPaint(): Paint {
        val paint = this.fillPaint
        return paint ?: createPaint().apply {
            // Fill and stroke paints get separate default flags, so they are never shared.
            setFlags(PaintDefaults.fillFlags())
            fillPaint = this
        }
    }

    private fun getStrokePaint(): Paint {
        var paint = strokePaint
        return paint ?: createPaint().apply {
            setFlags(PaintDefaults.strokeFlags())
            strokePaint = this
        }
    }

    /**
     * The circle is filled or outlined depending on style, because selectPaint picks the fill or
     * the stroke paint. The stroke width comes from the Stroke style.
     */
    override fun drawCircle(
        color: Color,
        radius: Float,
        center: Offset,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        drawParams.getCanvas().drawCircle(
            center = center,
            radius = radius,
            paint = configureFillPaint(
                color,
                style,
                alpha,
                colorFilter,
                blendMode,
                DrawScope.DefaultFilterQuality
            )
        )
    }

    override fun drawRect(
        color: Color,
        topLeft: Offset,
        size: Size,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        // The size becomes right and bottom edges. topLeft (10,20) with size 30x40 draws from
        // (10,20) to (40,60).
        drawParams.getCanvas().drawRect(
            topLeft.x,
            topLeft.y,
            topLeft.x + size.width,
            topLeft.y + size.height,
            configureFillPaint(
                color,
                style,
                alpha,
                colorFilter,
                blendMode,
                DrawScope.DefaultFilterQuality
            )
        )
    }

    /**
     * Same edge arithmetic as the color overload, but the paint is prepared by
     * configureBrushPaint, so alpha goes to the brush instead of into a color.
     */
    override fun drawRect(
        brush: Brush,
        topLeft: Offset,
        size: Size,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        drawParams.getCanvas().drawRect(
            topLeft.x,
            topLeft.y,
            topLeft.x + size.width,
            topLeft.y + size.height,
            configureBrushPaint(
                brush,
                style,
                alpha,
                colorFilter,
                blendMode,
                DrawScope.DefaultFilterQuality
            )
        )
    }

    /**
     * The corner radius is passed as separate x and y values, so the corners can be elliptical.
     * The color overload takes style before alpha, while the brush overload takes alpha before
     * style, so positional callers must mind the order.
     */
    override fun drawRoundRect(
        color: Color,
        topLeft: Offset,
        size: Size,
        cornerRadius: CornerRadius,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        drawParams.getCanvas().drawRoundRect(
            topLeft.x,
            topLeft.y,
            topLeft.x + size.width,
            topLeft.y + size.height,
            cornerRadius.x,
            cornerRadius.y,
            configureFillPaint(
                color,
                style,
                alpha,
                colorFilter,
                blendMode,
                DrawScope.DefaultFilterQuality
            )
        )
    }

    override fun drawRoundRect(
        brush: Brush,
        topLeft: Offset,
        size: Size,
        cornerRadius: CornerRadius,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        drawParams.getCanvas().drawRoundRect(
            topLeft.x,
            topLeft.y,
            topLeft.x + size.width,
            topLeft.y + size.height,
            cornerRadius.x,
            cornerRadius.y,
            configureBrushPaint(
                brush,
                style,
                alpha,
                colorFilter,
                blendMode,
                DrawScope.DefaultFilterQuality
            )
        )
    }

    /**
     * The path is drawn as given, with no offset applied. The brush is fitted to the scope size
     * rather than to the path's bounds.
     */
    override fun drawPath(
        path: Path,
        brush: Brush,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode
    ) {
        drawParams.getCanvas().drawPath(
            path,
            configureBrushPaint(brush, style, alpha, colorFilter, blendMode, DrawScope.DefaultFilterQuality)
        )
    }

    /**
     * Like the brush overload, but the alpha is folded into the color by configureFillPaint and
     * any leftover shader is cleared.
     */
    override fun drawPath(
        path: Path,
        color: Color,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
    ) {
        drawParams.getCanvas().drawPath(
            path,
            configureFillPaint(
                color = color,
                style = style,
                alpha = alpha,
                colorFilter = colorFilter,
                blendMode = blendMode,
                filterQuality = DrawScope.DefaultFilterQuality,
            )
        )
    }

    /**
     * Lines always use the stroke paint with miter 4 and StrokeJoin.defaultJoin. Callers cannot
     * change these two values, and every line resets them on the shared stroke paint.
     */
    override fun drawLine(
        color: Color,
        start: Offset,
        end: Offset,
        strokeWidth: Float,
        cap: StrokeCap,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
    ) {
        drawParams.getCanvas().drawLine(
            p1 = start,
            p2 = end,
            paint = configureStrokePaint(
                color = color,
                strokeWidth = strokeWidth,
                miter = 4f,
                cap = cap,
                join = StrokeJoin.defaultJoin,
                pathEffect = pathEffect,
                alpha = alpha,
                colorFilter = colorFilter,
                blendMode = blendMode,
                filterQuality = DrawScope.DefaultFilterQuality
            )
        )
    }

    /**
     * The packed Long offsets and sizes are passed unchanged to drawImageRect. The paint takes its
     * alpha directly, its color is reset to black, and its shader is cleared. Style still picks
     * the fill or stroke paint, and this is the only draw that forwards the caller's
     * filterQuality.
     */
    override fun drawImage(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: BlendMode,
        filterQuality: FilterQuality
    ) {
        drawParams.getCanvas().drawImageRect(
            image,
            srcOffset,
            srcSize,
            dstOffset,
            dstSize,
            configureBrushPaint(null, style, alpha, colorFilter, blendMode, filterQuality)
        )
    }
}
