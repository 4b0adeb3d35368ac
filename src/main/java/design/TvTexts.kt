/*
 * Thin wrappers around Material3 Text that render in the theme's white colour. TvText2 takes the
 * caller's style, TvText3 keeps Text's default style, and TvTitle1 and TvTitle4 apply fixed title
 * styles from OttTheme typography.
 */
package design

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme2.OttTheme

/**
 * A null textAlign is passed through unchanged, so Text keeps its default alignment.
 */
@Composable
fun TvText2(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    style: TextStyle
) {
    Text(
        text = text,
        modifier = modifier,
        color = OttTheme.colors.white,
        textAlign = textAlign,
        style = style,
    )
}

/**
 * With no style argument, Text falls back to its default style; only the colour is overridden.
 */
@Composable
fun TvText3(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = OttTheme.colors.white
    )
}

@Composable
fun TvTitle1(title: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    Text(
        text = title,
        modifier = modifier,
        color = OttTheme.colors.white,
        textAlign = textAlign,
        style = OttTheme.typography.title1_medium,
    )
}

@Composable
fun TvTitle4(title: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null) {
    Text(
        text = title,
        modifier = modifier,
        color = OttTheme.colors.white,
        textAlign = textAlign,
        style = OttTheme.typography.title4_medium,
    )
}
