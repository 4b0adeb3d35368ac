/*
 * Converts dp to whole pixels using the display metrics from DisplayMetricsHelper; the Int
 * overload widens to Float and delegates.
 */
package app.util.ui

import android.content.Context
import android.util.TypedValue
import app.ui3.DisplayMetricsHelper

object DimensionUtils {

    fun dpToPx(context: Context, sizeInDp: Int): Int {
        return dpToPx(context, sizeInDp.toFloat())
    }

    fun dpToPx(context: Context, sizeInDp: Float): Int {
        // Rounds to the nearest pixel, e.g. 3 dp at density 1.5 is 4.5 and becomes 5 px.
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                sizeInDp,
                DisplayMetricsHelper.getDisplayMetrics(context)
            )
        )
    }
}
