package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Loads the app's font resources. */
object FontLoader {

    /** The typeface of [fontRes], or null when it can't be retrieved. */
    fun loadFont(context: Context, @FontRes fontRes: Int): Typeface? = ResourcesCompat.getFont(context, fontRes)
}
