/*
 * Reads the metrics of the default display through the window service.
 */
package app.ui3

import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager

internal object DisplayMetricsHelper {
    fun getDisplayMetrics(context: Context?): DisplayMetrics {
        val metrics = DisplayMetrics()
        val windowManager = (context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
        windowManager?.let {
            @Suppress("DEPRECATION")
            it.defaultDisplay?.getMetrics(metrics)
        }
        // With a null context or no WindowManager, an unfilled DisplayMetrics instance is
        // returned.
        return metrics
    }
}
