/*
 * Paints text with a Compose ShaderBrush at a fixed alpha. The owner must call setSize with the
 * text's size before drawing, and the shader is rebuilt only when that size changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // compose's internal TextPaint.setAlpha

package app.text

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.platform.setAlpha

class ShaderBrushSpan(
    private val shaderBrush: ShaderBrush,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {
    private var size = Size.Unspecified
    private var cachedShader: Pair<Size, Shader>? = null

    fun setSize(size: Size) {
        this.size = size
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.setAlpha(alpha)
        // Until setSize is called, only the alpha is applied and no shader is set.
        if (size == Size.Unspecified) return

        val shader = cachedShader?.let { (cachedSize, cachedShader) ->
            // If the existing Shader is cached and the size hasn't changed, use the shader.
            if (cachedSize == size) cachedShader
            else null
        } ?: shaderBrush.createShader(size)

        textPaint.shader = shader
        // Stores the shader with the size it was built for. For example, repeated draws at 100x20
        // reuse one shader until the size becomes 120x20.
        cachedShader = size to shader
    }
}
