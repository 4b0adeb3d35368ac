package app.ui5

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

fun applyFont(view: TextView, fontName: String?) {
    if (fontName == null) return
    val context = view.context
    // getIdentifier returns 0 when no font resource has this name; the typeface is then kept.
    val fontId = context.resources.getIdentifier(fontName, "font", context.packageName)
    if (fontId == 0) return
    view.typeface = ResourcesCompat.getFont(context, fontId)
}
