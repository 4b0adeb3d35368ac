/*
 * Maps each text-style rank name to one AppTypography style, reading the property on every call
 * instead of caching it. Many ranks share a style, so changing one AppTypography entry changes
 * every rank mapped to it.
 */
package app.ui.theme

import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography

/*
 * The factories behind ThemeColors' styles; each one is the AppTypography style of its rank.
 */
fun titleLargeStyle(): TextStyle = AppTypography.heading5

fun titleSmallStyle(): TextStyle = AppTypography.heading6

fun subtitleLargeStyle(): TextStyle = AppTypography.subtitle1

/**
 * Returns subtitle1 like subtitleLargeStyle, so medium and large subtitles look the same.
 */
fun subtitleMediumStyle(): TextStyle = AppTypography.subtitle1

fun subtitleSmallStyle(): TextStyle = AppTypography.subtitle2

fun bodyLargeStyle(): TextStyle = AppTypography.body1

fun bodySmallStyle(): TextStyle = AppTypography.body2

fun captionStyle(): TextStyle = AppTypography.caption

/**
 * Large, medium and small labels all return AppTypography.label.
 */
fun labelLargeStyle(): TextStyle = AppTypography.label

fun labelMediumStyle(): TextStyle = AppTypography.label

fun labelSmallStyle(): TextStyle = AppTypography.label

fun headingLargeStyle(): TextStyle = AppTypography.heading3

fun headingMediumStyle(): TextStyle = AppTypography.heading4

/**
 * heading5 also backs titleLargeStyle, so these two ranks always match.
 */
fun headingSmallStyle(): TextStyle = AppTypography.heading5

fun headingExtraSmallStyle(): TextStyle = AppTypography.heading6

/**
 * All three button sizes return AppTypography.button.
 */
fun buttonLargeStyle(): TextStyle = AppTypography.button

fun buttonMediumStyle(): TextStyle = AppTypography.button

fun buttonSmallStyle(): TextStyle = AppTypography.button

/**
 * Each overline size returns overline, which badgeSmallStyle also uses.
 */
fun overlineLargeStyle(): TextStyle = AppTypography.overline

fun overlineMediumStyle(): TextStyle = AppTypography.overline

fun overlineSmallStyle(): TextStyle = AppTypography.overline

fun noteLargeStyle(): TextStyle = AppTypography.footnote

fun noteMediumStyle(): TextStyle = AppTypography.footnote

fun noteSmallStyle(): TextStyle = AppTypography.footnote

/**
 * Extra-large and large displays both return heading1.
 */
fun displayExtraLargeStyle(): TextStyle = AppTypography.heading1

fun displayLargeStyle(): TextStyle = AppTypography.heading1

fun displayMediumStyle(): TextStyle = AppTypography.heading2

/**
 * heading3 also backs headingLargeStyle.
 */
fun displaySmallStyle(): TextStyle = AppTypography.heading3

fun displayExtraSmallStyle(): TextStyle = AppTypography.heading4

fun paragraphLargeStyle(): TextStyle = AppTypography.body1

fun paragraphMediumStyle(): TextStyle = AppTypography.body1

fun paragraphSmallStyle(): TextStyle = AppTypography.body2

/**
 * The extra-small paragraph steps down to caption, the style that captionStyle and both hint sizes
 * also return.
 */
fun paragraphExtraSmallStyle(): TextStyle = AppTypography.caption

fun badgeLargeStyle(): TextStyle = AppTypography.label

fun badgeSmallStyle(): TextStyle = AppTypography.overline

fun footnoteLargeStyle(): TextStyle = AppTypography.footnote

fun footnoteSmallStyle(): TextStyle = AppTypography.footnote

fun hintLargeStyle(): TextStyle = AppTypography.caption

fun hintSmallStyle(): TextStyle = AppTypography.caption
