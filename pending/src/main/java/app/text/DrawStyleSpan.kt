package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.draw.DrawStyle
import app.draw.Fill
import app.draw.Stroke
import c0.R1_2
import c0.S1_2
import c0.S_2

/**
 * Applies fill or stroke settings to the text paint whenever the span is drawn.
 */
internal class DrawStyleSpan(private val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {

    /**
     * Without a paint there is nothing to update.
     */
    override fun updateDrawState(textPaint: TextPaint?) {
        if (textPaint == null) return

        when (drawStyle) {
            Fill -> textPaint.style = Paint.Style.FILL
            is Stroke -> {
                textPaint.style = Paint.Style.STROKE
                textPaint.strokeWidth = drawStyle.width
                textPaint.strokeMiter = drawStyle.miter
                textPaint.strokeJoin = drawStyle.join.toStrokeJoin()
                textPaint.strokeCap = drawStyle.cap.toStrokeCap()
                // Setting null clears any earlier path effect when the stroke has none.
                textPaint.pathEffect = drawStyle.pathEffect?.let { S_2.a(it) }
            }
        }
    }

    /**
     * Values that match no case fall back to BUTT.
     */
    private fun Int.toStrokeCap(): Paint.Cap {
        return if (R1_2.g(this, R1_2.b.a())) Paint.Cap.BUTT
        else if (R1_2.g(this, R1_2.b.b())) Paint.Cap.ROUND
        else if (R1_2.g(this, R1_2.b.c())) Paint.Cap.SQUARE
        else Paint.Cap.BUTT
    }

    /**
     * Values that match no case fall back to MITER.
     */
    private fun Int.toStrokeJoin(): Paint.Join {
        return if (S1_2.g(this, S1_2.b.b())) Paint.Join.MITER
        else if (S1_2.g(this, S1_2.b.c())) Paint.Join.ROUND
        else if (S1_2.g(this, S1_2.b.a())) Paint.Join.BEVEL
        else Paint.Join.MITER
    }
}
