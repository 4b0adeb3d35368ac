package app.text

import F0.h_2
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import b0.l_2
import c0.L1_2

class ShaderBrushSpan(
    private val shaderBrush: L1_2,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {
    private var size = l_2.b.a()
    private var cachedShader: Pair<l_2, Shader>? = null

    fun setSize(size: Long) {
        this.size = size
    }

    override fun updateDrawState(textPaint: TextPaint) {
        h_2.a(textPaint, alpha)
        // Until setSize gives a size other than the initial value, only alpha is applied and no
        // shader is set.
        if (size == l_2.b.a()) return

        val shader = cachedShader?.let { (cachedSize, cachedShader) ->
            // If the existing Shader is cached and the size hasn't changed, use the shader.
            if (l_2.f(cachedSize, size)) cachedShader
            else null
        } ?: shaderBrush.b(size)

        textPaint.shader = shader
        // Stored on every draw, so a later draw at the same size reuses this shader instead of
        // building another.
        cachedShader = l_2.c(size) to shader
    }
}
