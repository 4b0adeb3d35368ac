package windowsize

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * The size class of the current window, by its width in dp.
 */
class WindowSize(val type: Type) {

    sealed class Type {
        object Small : Type()
        object Medium : Type()
        object Large : Type()
    }
}

/**
 * Width breakpoints as in DeviceUtils: under 600 dp small, under 840 dp medium, otherwise large.
 */
@Composable
fun currentWindowSize(): WindowSize {
    val widthDp = LocalConfiguration.current.screenWidthDp
    return WindowSize(
        when {
            widthDp < 600 -> WindowSize.Type.Small
            widthDp < 840 -> WindowSize.Type.Medium
            else -> WindowSize.Type.Large
        }
    )
}
