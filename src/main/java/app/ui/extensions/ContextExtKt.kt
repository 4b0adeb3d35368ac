/*
 * Converts dp to pixels with this context's display density; 10 dp at density 2.0 gives 20f.
 */
package app.ui.extensions

import android.content.Context
import android.util.TypedValue

internal fun Context.dpToPixels(value: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        value.toFloat(),
        resources.displayMetrics)
