package fonts

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * Loads a font resource; null when it can't be loaded, so callers keep the text without that typeface.
 */
object FontLoader {
    fun loadFont(context: Context, @FontRes fontId: Int): Typeface? =
        try {
            ResourcesCompat.getFont(context, fontId)
        } catch (e: Resources.NotFoundException) {
            null
        }
}
