package app.ui.theme2

import androidx.compose.ui.text.TextStyle

/**
 * The group of typography tokens.
 *
 * Detail typography attributes of each token:
 * - size: [TextStyle.fontSize]
 * - gap space: [TextStyle.lineHeight]
 * - weight: [TextStyle.fontWeight]
 * - family: [TextStyle.fontFamily]
 */
data class OttTypography(
    val title1_medium: TextStyle,
    val title2_medium: TextStyle,
    val title3_medium: TextStyle,
    val title4_medium: TextStyle,
    val title5_medium: TextStyle,
    val text2_light: TextStyle,
    val text2_medium: TextStyle,
    val text2_regular: TextStyle,
    val text3_light: TextStyle,
    val text3_regular: TextStyle,
    val text4_light: TextStyle,
    val text4_regular: TextStyle,
    val primaryButton: TextStyle,
    val secondaryButton: TextStyle,
    val tertiaryButton: TextStyle
)
