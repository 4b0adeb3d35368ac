/*
 * Fixes the typographic scale as plain constants: each named style has a family, a weight, a size,
 * a line height and a letter spacing, grouped by prefix so that its five values sit together.
 * Every family is FontFamily.Default, so styles differ only in weight and their three TextUnit
 * values. Sizes run from 32sp for heading1 down to 10sp for overline. Every value is in sp, so
 * sizes and line heights both scale with the user's font setting and keep their ratio.
 */
package app.theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The five values (family, weight, size, line height, letter spacing) of each style in [AppTypography].
 */
object TypographyValues {
    /**
     * Headings 1 to 4 are bold and step down by 4sp (32, 28, 24, 20), each with a line height 8sp
     * above its size, for example 24sp text on 32sp lines.
     */
    val heading1FontFamily: FontFamily = FontFamily.Default
    val heading1FontWeight: FontWeight = FontWeight.Bold
    val heading1FontSize: TextUnit = 32.sp
    val heading1LineHeight: TextUnit = 40.sp
    val heading1LetterSpacing: TextUnit = 0.sp

    val heading2FontFamily: FontFamily = FontFamily.Default
    val heading2FontWeight: FontWeight = FontWeight.Bold
    val heading2FontSize: TextUnit = 28.sp
    val heading2LineHeight: TextUnit = 36.sp
    val heading2LetterSpacing: TextUnit = 0.sp

    val heading3FontFamily: FontFamily = FontFamily.Default
    val heading3FontWeight: FontWeight = FontWeight.Bold
    val heading3FontSize: TextUnit = 24.sp
    val heading3LineHeight: TextUnit = 32.sp
    val heading3LetterSpacing: TextUnit = 0.sp

    val heading4FontFamily: FontFamily = FontFamily.Default
    val heading4FontWeight: FontWeight = FontWeight.Bold
    val heading4FontSize: TextUnit = 20.sp
    val heading4LineHeight: TextUnit = 28.sp
    val heading4LetterSpacing: TextUnit = 0.sp

    /**
     * Headings 5 and 6 drop to medium weight and a 6sp gap between size and line height: 18sp on
     * 24sp lines and 16sp on 22sp lines.
     */
    val heading5FontFamily: FontFamily = FontFamily.Default
    val heading5FontWeight: FontWeight = FontWeight.Medium
    val heading5FontSize: TextUnit = 18.sp
    val heading5LineHeight: TextUnit = 24.sp
    val heading5LetterSpacing: TextUnit = 0.sp

    val heading6FontFamily: FontFamily = FontFamily.Default
    val heading6FontWeight: FontWeight = FontWeight.Medium
    val heading6FontSize: TextUnit = 16.sp
    val heading6LineHeight: TextUnit = 22.sp
    val heading6LetterSpacing: TextUnit = 0.sp

    /**
     * Subtitle1 and subtitle2 have the same sizes and line heights as body1 and body2 (16 on 24,
     * 14 on 20) and differ only in weight and letter spacing.
     */
    val subtitle1FontFamily: FontFamily = FontFamily.Default
    val subtitle1FontWeight: FontWeight = FontWeight.Medium
    val subtitle1FontSize: TextUnit = 16.sp
    val subtitle1LineHeight: TextUnit = 24.sp
    val subtitle1LetterSpacing: TextUnit = 0.15.sp

    val subtitle2FontFamily: FontFamily = FontFamily.Default
    val subtitle2FontWeight: FontWeight = FontWeight.Medium
    val subtitle2FontSize: TextUnit = 14.sp
    val subtitle2LineHeight: TextUnit = 20.sp
    val subtitle2LetterSpacing: TextUnit = 0.1.sp

    val body1FontFamily: FontFamily = FontFamily.Default
    val body1FontWeight: FontWeight = FontWeight.Normal
    val body1FontSize: TextUnit = 16.sp
    val body1LineHeight: TextUnit = 24.sp
    val body1LetterSpacing: TextUnit = 0.5.sp

    val body2FontFamily: FontFamily = FontFamily.Default
    val body2FontWeight: FontWeight = FontWeight.Normal
    val body2FontSize: TextUnit = 14.sp
    val body2LineHeight: TextUnit = 20.sp
    val body2LetterSpacing: TextUnit = 0.25.sp

    /**
     * Button text sits on 16sp lines, just 2sp above its 14sp size, and its 1.25sp letter spacing
     * is second only to overline's 1.5sp.
     */
    val buttonFontFamily: FontFamily = FontFamily.Default
    val buttonFontWeight: FontWeight = FontWeight.Medium
    val buttonFontSize: TextUnit = 14.sp
    val buttonLineHeight: TextUnit = 16.sp
    val buttonLetterSpacing: TextUnit = 1.25.sp

    val captionFontFamily: FontFamily = FontFamily.Default
    val captionFontWeight: FontWeight = FontWeight.Normal
    val captionFontSize: TextUnit = 12.sp
    val captionLineHeight: TextUnit = 16.sp
    val captionLetterSpacing: TextUnit = 0.4.sp

    /**
     * Overline is the smallest style at 10sp but keeps 16sp lines, a line height 1.6 times its
     * size.
     */
    val overlineFontFamily: FontFamily = FontFamily.Default
    val overlineFontWeight: FontWeight = FontWeight.Medium
    val overlineFontSize: TextUnit = 10.sp
    val overlineLineHeight: TextUnit = 16.sp
    val overlineLetterSpacing: TextUnit = 1.5.sp

    /**
     * Label has caption's 12sp size and 16sp lines but medium weight and 0.5sp spacing, where
     * caption has 0.4sp.
     */
    val labelFontFamily: FontFamily = FontFamily.Default
    val labelFontWeight: FontWeight = FontWeight.Medium
    val labelFontSize: TextUnit = 12.sp
    val labelLineHeight: TextUnit = 16.sp
    val labelLetterSpacing: TextUnit = 0.5.sp

    /**
     * At 11sp on 14sp lines, footnote falls between overline and caption in size, and like the
     * headings it has no extra letter spacing.
     */
    val footnoteFontFamily: FontFamily = FontFamily.Default
    val footnoteFontWeight: FontWeight = FontWeight.Normal
    val footnoteFontSize: TextUnit = 11.sp
    val footnoteLineHeight: TextUnit = 14.sp
    val footnoteLetterSpacing: TextUnit = 0.sp
}
