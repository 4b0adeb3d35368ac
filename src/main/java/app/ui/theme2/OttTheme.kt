/*
 * Builds two color palettes and two Material color schemes, picks one of each from
 * DeviceUtils.defaultBrand() when these top-level values are initialized, and exposes the chosen
 * pair through static composition locals. The GEM brand gets the GEM pair, and any other brand
 * gets the default pair. OttTheme is the entry point composables use to read the color, dimension,
 * icon and typography locals.
 */
package app.ui.theme2

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Transparent
import device.AppBrand
import device.DeviceUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Palette for any brand other than GEM; its primaryButtonContainerColor equals brandDarker.
 */
private val defaultOttColors = OttColors(
    brandLighter = Color(0xFF00CAD4),
    brand = Color(0xFF00A5AD),
    brandDarker = Color(0xFF00838A),
    grey1 = Color(0xFF141B1C),
    grey2 = Color(0xFF20282A),
    grey3 = Color(0xFF303738),
    grey4 = Color(0xFF414748),
    grey6 = Color(0xFF606869),
    greyB = Color(0xFFB0BCBE),
    grey8 = Color(0xFF808A8B),
    greyD = Color(0xFFD3DFE1),
    primaryButtonContainerColor = Color(0xFF00838A),
)

/**
 * GEM palette; here primaryButtonContainerColor equals brand, not brandDarker as in the default
 * palette.
 */
private val gemOttColors = OttColors(
    brandLighter = Color(0xFFF9371D),
    brand = Color(0xFFD81E05),
    brandDarker = Color(0xFFAC1804),
    grey1 = Color(0xFF191919),
    grey2 = Color(0xFF222222),
    grey3 = Color(0xFF333333),
    grey4 = Color(0xFF444444),
    grey6 = Color(0xFF666666),
    greyB = Color(0xFFBBBBBB),
    grey8 = Color(0xFF888888),
    greyD = Color(0xFFDDDDDD),
    primaryButtonContainerColor = Color(0xFFD81E05),
)

/**
 * Evaluated once, as a top-level val, so the palette stays fixed for the life of the process.
 */
val ottColors = when (DeviceUtils.defaultBrand()) {
    AppBrand.GEM -> gemOttColors
    else -> defaultOttColors
}

/**
 * Static local whose default is ottColors; with no provider here, reads return the palette chosen
 * above.
 */
val ottColorsState = staticCompositionLocalOf { ottColors }

/**
 * Only primary, onPrimary and background carry real colors; every other role is Transparent, so a
 * Material component that takes its color from any other role gets a transparent color.
 */
private val defaultMaterialColors = ColorScheme(
    primary = defaultOttColors.brandDarker,
    onPrimary = defaultOttColors.white,
    primaryContainer = Transparent,
    onPrimaryContainer = Transparent,
    inversePrimary = Transparent,
    secondary = Transparent,
    onSecondary = Transparent,
    secondaryContainer = Transparent,
    onSecondaryContainer = Transparent,
    tertiary = Transparent,
    onTertiary = Transparent,
    tertiaryContainer = Transparent,
    onTertiaryContainer = Transparent,
    background = darkSurface,
    onBackground = Transparent,
    surface = Transparent,
    onSurface = Transparent,
    surfaceVariant = Transparent,
    onSurfaceVariant = Transparent,
    surfaceTint = Transparent,
    inverseSurface = Transparent,
    inverseOnSurface = Transparent,
    error = Transparent,
    onError = Transparent,
    errorContainer = Transparent,
    onErrorContainer = Transparent,
    outline = Transparent,
    outlineVariant = Transparent,
    scrim = Transparent,
)

/**
 * Same as the default scheme except that primary uses gemOttColors.brand, where the default scheme
 * uses brandDarker; background is the same shared darkSurface.
 */
private val gemMaterialColors = ColorScheme(
    primary = gemOttColors.brand,
    onPrimary = gemOttColors.white,
    primaryContainer = Transparent,
    onPrimaryContainer = Transparent,
    inversePrimary = Transparent,
    secondary = Transparent,
    onSecondary = Transparent,
    secondaryContainer = Transparent,
    onSecondaryContainer = Transparent,
    tertiary = Transparent,
    onTertiary = Transparent,
    tertiaryContainer = Transparent,
    onTertiaryContainer = Transparent,
    background = darkSurface,
    onBackground = Transparent,
    surface = Transparent,
    onSurface = Transparent,
    surfaceVariant = Transparent,
    onSurfaceVariant = Transparent,
    surfaceTint = Transparent,
    inverseSurface = Transparent,
    inverseOnSurface = Transparent,
    error = Transparent,
    onError = Transparent,
    errorContainer = Transparent,
    onErrorContainer = Transparent,
    outline = Transparent,
    outlineVariant = Transparent,
    scrim = Transparent,
)

/**
 * Chosen by the same brand test as ottColors, so the palette and the Material scheme are picked
 * for the same brand value.
 */
val materialColors = when (DeviceUtils.defaultBrand()) {
    AppBrand.GEM -> gemMaterialColors
    else -> defaultMaterialColors
}

/**
 * Static local defaulting to the chosen Material scheme, read in the same way as ottColorsState.
 */
val materialColorsState = staticCompositionLocalOf { materialColors }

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
        @Composable @ReadOnlyComposable get() = ottColorsState.current

    /**
     * Returns the current [OttDimension] group by reading its composition local.
     */
    val dimensions: OttDimension
        @Composable get() = LocalDimensions.current

    /**
     * Returns the current [OttIcon] group by reading its composition local.
     */
    val icons: OttIcon
        @Composable @ReadOnlyComposable get() = LocalIcons.current

    /**
     * Returns the current [OttTypography] group by reading its composition local.
     */
    val typography: OttTypography
        @Composable get() = LocalTypography.current
}
