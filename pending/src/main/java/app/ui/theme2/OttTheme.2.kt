package app.ui.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * An object that gives access to the design tokens of the theme.
 *
 * - Theme Color: [OttTheme.colors]
 * - Theme Dimension: [OttTheme.dimensions]
 * - Theme Typography: [OttTheme.typography]
 * - Theme Icon: [OttTheme.icons]
 */
object OttTheme {
    /**
     * Returns the current [OttColors] group by reading its composition local.
     */
    val colors: OttColors
        @Composable @ReadOnlyComposable get() = getOttColorsState().current

    /**
     * Returns the current [OttDimension] group by reading its composition local.
     */
    val dimensions: OttDimension
        @Composable get() = getLocalDimensions().current

    /**
     * Returns the current [OttIcon] group by reading its composition local.
     */
    val icons: OttIcon
        /**
         * Without an enclosing OttTheme, this returns the factory default of LocalIcons, which is
         * a new OttIcon.
         */
        @Composable @ReadOnlyComposable get() = LocalIcons.current

    /**
     * Returns the current [OttTypography] group by reading its composition local.
     */
    val typography: OttTypography
        @Composable get() = getLocalTypography().current
}
