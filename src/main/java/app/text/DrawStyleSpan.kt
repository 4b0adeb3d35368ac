/*
 * Applies a Compose DrawStyle to the Android TextPaint for the spanned characters. Fill switches
 * the paint to solid fill. Stroke switches it to outline mode and copies the width, miter, join,
 * cap and path effect, with two private converters mapping Compose join and cap values to their
 * Paint equivalents.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal class DrawStyleSpan(private val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(textPaint: TextPaint?) {
        if (textPaint == null) return

        // Any other DrawStyle subclass matches neither branch and leaves the paint unchanged.
        when (drawStyle) {
            Fill -> textPaint.style = Paint.Style.FILL
            is Stroke -> {
                textPaint.style = Paint.Style.STROKE
                textPaint.strokeWidth = drawStyle.width
                textPaint.strokeMiter = drawStyle.miter
                textPaint.strokeJoin = drawStyle.join.toStrokeJoin()
                textPaint.strokeCap = drawStyle.cap.toStrokeCap()
                // A null pathEffect clears any effect already on the paint.
                textPaint.pathEffect = drawStyle.pathEffect?.asAndroidPathEffect()
            }
        }
    }

    private fun StrokeCap.toStrokeCap(): Paint.Cap {
        // A cap outside the three known values falls back to BUTT, just as an unknown join falls
        // back to MITER below.
        return if (this == StrokeCap.Butt) Paint.Cap.BUTT
        else if (this == StrokeCap.Round) Paint.Cap.ROUND
        else if (this == StrokeCap.Square) Paint.Cap.SQUARE
        else Paint.Cap.BUTT
    }

    private fun StrokeJoin.toStrokeJoin(): Paint.Join {
        return if (this == StrokeJoin.Miter) Paint.Join.MITER
        else if (this == StrokeJoin.Round) Paint.Join.ROUND
        else if (this == StrokeJoin.Bevel) Paint.Join.BEVEL
        else Paint.Join.MITER
    }
}
