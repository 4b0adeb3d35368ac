/*
 * Builds the app's text styles as copies of BaseTextStyle, each taking font family, weight, size,
 * line height and letter spacing from the TypographyValues entries that share its prefix, such as
 * heading1FontSize for heading1. Other attributes come from BaseTextStyle unchanged. Callers read
 * the prebuilt styles as shared constants.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * All fifteen properties are evaluated once, in declaration order, on first access to the object,
 * and the same TextStyle instances are returned afterwards; later changes to the values they were
 * built from are not picked up.
 */
object AppTypography {

    // Every style starts from the shared base style and only swaps the font and spacing values.
    val heading1: TextStyle = BaseTextStyle.copy(fontFamily = TypographyValues.heading1FontFamily, fontWeight = TypographyValues.heading1FontWeight, fontSize = TypographyValues.heading1FontSize, lineHeight = TypographyValues.heading1LineHeight, letterSpacing = TypographyValues.heading1LetterSpacing)

    /**
     * Named arguments place each value in its own parameter whatever the order, so arguments can
     * be reordered or added without shifting values into the wrong slot.
     */
    val heading2: TextStyle = BaseTextStyle.copy(fontFamily = TypographyValues.heading2FontFamily, fontWeight = TypographyValues.heading2FontWeight, fontSize = TypographyValues.heading2FontSize, lineHeight = TypographyValues.heading2LineHeight, letterSpacing = TypographyValues.heading2LetterSpacing)

    val heading3: TextStyle = BaseTextStyle.copy(fontFamily = TypographyValues.heading3FontFamily, fontWeight = TypographyValues.heading3FontWeight, fontSize = TypographyValues.heading3FontSize, lineHeight = TypographyValues.heading3LineHeight, letterSpacing = TypographyValues.heading3LetterSpacing)

    val heading4: TextStyle = BaseTextStyle.copy(fontFamily = TypographyValues.heading4FontFamily, fontWeight = TypographyValues.heading4FontWeight, fontSize = TypographyValues.heading4FontSize, lineHeight = TypographyValues.heading4LineHeight, letterSpacing = TypographyValues.heading4LetterSpacing)

    val heading5: TextStyle = BaseTextStyle.copy(fontFamily = TypographyValues.heading5FontFamily, fontWeight = TypographyValues.heading5FontWeight, fontSize = TypographyValues.heading5FontSize, lineHeight = TypographyValues.heading5LineHeight, letterSpacing = TypographyValues.heading5LetterSpacing)

    val heading6: TextStyle = BaseTextStyle.copy(fontFamily = TypographyValues.heading6FontFamily, fontWeight = TypographyValues.heading6FontWeight, fontSize = TypographyValues.heading6FontSize, lineHeight = TypographyValues.heading6LineHeight, letterSpacing = TypographyValues.heading6LetterSpacing)

    /**
     * A new style needs all five prefixed entries in TypographyValues, since each one is read by
     * name and a missing entry stops compilation.
     */
    val subtitle1: TextStyle = BaseTextStyle.copy(fontFamily = TypographyValues.subtitle1FontFamily, fontWeight = TypographyValues.subtitle1FontWeight, fontSize = TypographyValues.subtitle1FontSize, lineHeight = TypographyValues.subtitle1LineHeight, letterSpacing = TypographyValues.subtitle1LetterSpacing)

    val subtitle2: TextStyle = BaseTextStyle.copy(fontFamily = TypographyValues.subtitle2FontFamily, fontWeight = TypographyValues.subtitle2FontWeight, fontSize = TypographyValues.subtitle2FontSize, lineHeight = TypographyValues.subtitle2LineHeight, letterSpacing = TypographyValues.subtitle2LetterSpacing)

    val body1: TextStyle = BaseTextStyle.copy(fontFamily = TypographyValues.body1FontFamily, fontWeight = TypographyValues.body1FontWeight, fontSize = TypographyValues.body1FontSize, lineHeight = TypographyValues.body1LineHeight, letterSpacing = TypographyValues.body1LetterSpacing)

    val body2: TextStyle = BaseTextStyle.copy(fontFamily = TypographyValues.body2FontFamily, fontWeight = TypographyValues.body2FontWeight, fontSize = TypographyValues.body2FontSize, lineHeight = TypographyValues.body2LineHeight, letterSpacing = TypographyValues.body2LetterSpacing)

    /**
     * Changing only the five button entries affects this style alone, while a change to
     * BaseTextStyle reaches every style here.
     */
    val button: TextStyle = BaseTextStyle.copy(fontFamily = TypographyValues.buttonFontFamily, fontWeight = TypographyValues.buttonFontWeight, fontSize = TypographyValues.buttonFontSize, lineHeight = TypographyValues.buttonLineHeight, letterSpacing = TypographyValues.buttonLetterSpacing)

    val caption: TextStyle = BaseTextStyle.copy(fontFamily = TypographyValues.captionFontFamily, fontWeight = TypographyValues.captionFontWeight, fontSize = TypographyValues.captionFontSize, lineHeight = TypographyValues.captionLineHeight, letterSpacing = TypographyValues.captionLetterSpacing)

    /**
     * Since every copy sets all five attributes, the family, weight, size, line height and letter
     * spacing held in BaseTextStyle itself are never used by any style here.
     */
    val overline: TextStyle = BaseTextStyle.copy(fontFamily = TypographyValues.overlineFontFamily, fontWeight = TypographyValues.overlineFontWeight, fontSize = TypographyValues.overlineFontSize, lineHeight = TypographyValues.overlineLineHeight, letterSpacing = TypographyValues.overlineLetterSpacing)

    val label: TextStyle = BaseTextStyle.copy(fontFamily = TypographyValues.labelFontFamily, fontWeight = TypographyValues.labelFontWeight, fontSize = TypographyValues.labelFontSize, lineHeight = TypographyValues.labelLineHeight, letterSpacing = TypographyValues.labelLetterSpacing)

    /**
     * Initializers run top to bottom, so a style built from another style of this object must come
     * after it; reading a later one during initialization gives null on the JVM.
     */
    val footnote: TextStyle = BaseTextStyle.copy(fontFamily = TypographyValues.footnoteFontFamily, fontWeight = TypographyValues.footnoteFontWeight, fontSize = TypographyValues.footnoteFontSize, lineHeight = TypographyValues.footnoteLineHeight, letterSpacing = TypographyValues.footnoteLetterSpacing)
}
