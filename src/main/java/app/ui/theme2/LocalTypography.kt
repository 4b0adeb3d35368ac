package app.ui.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppTypography

/**
 * The typography tokens, taken from the styles of [AppTypography]: titles from the headings, text2 from
 * body1, text3 from body2, text4 from caption, the buttons from button.
 */
val ottTypography = OttTypography(
    title1_medium = AppTypography.heading1.copy(fontWeight = FontWeight.Medium),
    title2_medium = AppTypography.heading2.copy(fontWeight = FontWeight.Medium),
    title3_medium = AppTypography.heading3.copy(fontWeight = FontWeight.Medium),
    title4_medium = AppTypography.heading4.copy(fontWeight = FontWeight.Medium),
    title5_medium = AppTypography.heading5.copy(fontWeight = FontWeight.Medium),
    text2_light = AppTypography.body1.copy(fontWeight = FontWeight.Light),
    text2_medium = AppTypography.body1.copy(fontWeight = FontWeight.Medium),
    text2_regular = AppTypography.body1.copy(fontWeight = FontWeight.Normal),
    text3_light = AppTypography.body2.copy(fontWeight = FontWeight.Light),
    text3_regular = AppTypography.body2.copy(fontWeight = FontWeight.Normal),
    text4_light = AppTypography.caption.copy(fontWeight = FontWeight.Light),
    text4_regular = AppTypography.caption.copy(fontWeight = FontWeight.Normal),
    primaryButton = AppTypography.button,
    secondaryButton = AppTypography.button,
    tertiaryButton = AppTypography.button,
)

/**
 * Composition local holding the current [OttTypography]; [OttTheme] provides its own value for it.
 */
internal val LocalTypography: ProvidableCompositionLocal<OttTypography> = staticCompositionLocalOf { ottTypography }
