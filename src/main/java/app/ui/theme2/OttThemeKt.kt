package app.ui.theme2

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Provides the theme colors, dimensions, typography and icons to [content] and wraps it in a
 * [MaterialTheme] that uses [colors] as its color scheme.
 */
@Composable
fun OttTheme(
    colors: ColorScheme = materialColors,
    typography: OttTypography = OttTheme.typography,
    dimensions: OttDimension = OttTheme.dimensions,
    icons: OttIcon = OttTheme.icons,
    content: @Composable () -> Unit,
) {
    // The default arguments are read before these values are provided, so a nested OttTheme
    // inherits the enclosing typography, dimensions and icons. The colors local always receives
    // ottColors, not the colors argument.
    CompositionLocalProvider(
        ottColorsState provides ottColors,
        LocalDimensions provides dimensions,
        LocalTypography provides typography,
        LocalIcons provides icons
    ) {
        MaterialTheme(
            colorScheme = colors,
            content = content
        )
    }
}
