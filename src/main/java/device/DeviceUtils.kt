/*
 * Describes the current activity's window for layout choices: currentDeviceConfig combines the
 * size-derived device, the orientation and the fixed default brand. currentDevice converts window
 * pixel bounds to dp, picks a size class from width breakpoints, or from height breakpoints in
 * landscape, and maps only the compact class to MOBILE.
 */
package device

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.window.layout.WindowMetricsCalculator

object DeviceUtils {

fun defaultBrand(): AppBrand = AppBrand.TOUTV

fun currentDeviceConfig(activity: Activity): CurrentDeviceConfig {
    return CurrentDeviceConfig(
        device = currentDevice(activity),
        screenOrientation = currentScreenOrientation(activity),
        appBrand = defaultBrand(),
    )
}

fun currentDevice(activity: Activity): Device {
    // Dividing by density converts pixel bounds to dp for the breakpoints below.
    val densityScale = activity.resources.displayMetrics.density
    val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity)
    val screenWidthDp = windowMetrics.bounds.width() / densityScale
    val screenHeightDp = windowMetrics.bounds.height() / densityScale

    var screenSize = when {
        screenWidthDp < 600f -> ScreenSize.COMPACT
        screenWidthDp < 840f -> ScreenSize.MEDIUM
        else -> ScreenSize.EXPANDED
    }

    val heightBreakpoint = when {
        screenHeightDp < 480f -> ScreenSize.COMPACT
        screenHeightDp < 900f -> ScreenSize.MEDIUM
        else -> ScreenSize.EXPANDED
    }

    // In landscape the size class follows the height breakpoints instead of the width ones.
    if (currentScreenOrientation(activity) == ScreenOrientation.LANDSCAPE) {
        // Example: a 2400 by 1080 px landscape window at density 2.625 is about 914 by 411 dp, so
        // width says EXPANDED but height makes it COMPACT, hence MOBILE.
        screenSize = heightBreakpoint
    }

    val deviceType = if (screenSize == ScreenSize.COMPACT) DeviceType.MOBILE else DeviceType.TABLET
    return Device(
        screenMetrics = ScreenMetrics(windowMetrics.bounds.width(), windowMetrics.bounds.height()),
        deviceType = deviceType,
    )
}

fun currentScreenOrientation(context: Context): ScreenOrientation {
    val currentOrientation = context.resources.configuration.orientation
    // Any orientation other than landscape, including undefined, reports PORTRAIT.
    return if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
        ScreenOrientation.LANDSCAPE
    } else {
        ScreenOrientation.PORTRAIT
    }
}

}

private enum class ScreenSize {
    COMPACT,
    MEDIUM,
    EXPANDED,
}
