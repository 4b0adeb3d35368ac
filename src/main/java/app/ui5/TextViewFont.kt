package app.ui5

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

fun applyFont(view: TextView, fontName: String?) {
    val context = view.context
    // getIdentifier returns 0 when no font resource has this name, and getFont then throws.
    val fontId = context.resources.getIdentifier(fontName, "font", context.packageName)
    view.typeface = ResourcesCompat.getFont(context, fontId)
}
