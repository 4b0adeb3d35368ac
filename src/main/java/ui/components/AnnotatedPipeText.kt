/*
 * Renders a string in the normal text color with each "|" separator painted in the active color,
 * using the small paragraph style. The builder splits the text on the pipe and puts each separator
 * back between the pieces inside an active-colored span.
 */
package ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import designsystem.AttrIds
import app.ui.theme.ThemeColors

@Composable
fun AnnotatedPipeText(
    modifier: Modifier,
    text: String
) {
    val activeColor: Color = colorResource(AttrIds.activeText)
    val normalColor: Color = colorResource(AttrIds.normalText)

    val annotatedString = buildAnnotatedPipeText(
        text,
        activeColor
    )

    Text(
        text = annotatedString,
        modifier = modifier,
        color = normalColor,
        style = ThemeColors.paragraphSmall
    )
}

// Pipe separators are drawn in the active color, the rest keeps the text color.
private fun buildAnnotatedPipeText(
    text: String,
    activeColor: Color,
) = buildAnnotatedString {
    if (text.contains("|")) {
        // For example, "A|B|" splits into "A", "B" and "", which rebuilds as A, a colored |, B and
        // a colored |, so a trailing pipe survives.
        val elements = text.split("|")
        elements.forEachIndexed { index, element ->
            this.append(element)
            // Without this check, an extra separator would follow the last piece.
            if (index < elements.lastIndex) {
                val spanStyle = SpanStyle(
                    color = activeColor
                )
                withStyle(style = spanStyle) {
                    this.append("|")
                }
            }
        }
    } else {
        this@buildAnnotatedString.append(text)
    }
}
