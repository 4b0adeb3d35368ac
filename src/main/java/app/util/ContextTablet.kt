package app.util

import android.content.Context

/**
 * A tablet is a device whose smallest screen width is at least 600 dp.
 */
fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600
