/*
 * Text composables that pick between the TV design-system text components and a Material3 Text
 * depending on the device. Each function calls DeviceInfo.instance.isAndroid() whenever it
 * composes. On the non-Android branch the text is always white from OttTheme.colors and uses a
 * fixed OttTheme typography style. Text2 is the only one that lets the caller replace that style.
 */
package buttons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import device.DeviceInfo
import app.ui.theme2.OttTheme
import design.TvText2
import design.TvText3
import design.TvTitle1
import design.TvTitle4

/**
 * @param style Warning when using this style, it will overwrite the TV theme if any
 */
@Composable
fun Text2(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    style: TextStyle = OttTheme.typography.text2_regular,
) {
    // On Android devices the TV design-system component draws the text. Every other device gets a
    // Material3 Text coloured and styled from OttTheme.
    if (DeviceInfo.instance.isAndroid()) {
        // Both textAlign and the caller's style are forwarded, so a custom style takes effect on
        // both branches.
        TvText2(text, modifier, textAlign, style)
    } else {
        Text(
            text = text,
            modifier = modifier,
            color = OttTheme.colors.white,
            textAlign = textAlign,
            style = style,
        )
    }
}

/**
 * Takes no textAlign or style. TvText3 receives only the text and modifier, and the Material
 * branch uses text3_regular.
 */
@Composable
fun Text3(
    text: String, modifier: Modifier = Modifier
) {
    if (DeviceInfo.instance.isAndroid()) {
        TvText3(text, modifier)
    } else {
        Text(
            text = text, modifier = modifier, color = OttTheme.colors.white,
            style = OttTheme.typography.text3_regular
        )
    }
}

@Composable
fun Title1(title: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    if (DeviceInfo.instance.isAndroid()) {
        // The title is passed as the text. When textAlign is null, the Material branch falls back
        // to Text's default alignment.
        TvTitle1(title, modifier, textAlign)
    } else {
        Text(
            text = title,
            modifier = modifier,
            color = OttTheme.colors.white,
            textAlign = textAlign,
            style = OttTheme.typography.title1_medium,
        )
    }
}

/**
 * Same shape as Title1. Only the non-Android style differs, using title4_medium instead of
 * title1_medium.
 */
@Composable
fun Title4(title: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    if (DeviceInfo.instance.isAndroid()) {
        TvTitle4(title, modifier, textAlign)
    } else {
        Text(
            text = title,
            modifier = modifier,
            color = OttTheme.colors.white,
            textAlign = textAlign,
            style = OttTheme.typography.title4_medium,
        )
    }
}
