/*
 * Renders a titled block of messages, each drawn as an icon beside its text.
 * RenviTecMessageContent stacks a title, a small gap and the message list in one column. The list
 * puts each message in its own row and spaces the rows apart. The compact variant only presets
 * centred title alignment.
 */
package renvitec.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.renvitec.toUiIcon
import app.renvitec.toUiText
import app.ui.theme2.OttTheme
import buttons.Text3
import buttons.Title4
import signin.Message

@Composable
fun MessageContentItem(message: Message) = with(message) {

    // Computed once so the same text is both shown and used as the icon's content description.
    val text = toUiText()

    Row {

        Icon(
            imageVector = toUiIcon(),
            contentDescription = text,
            modifier = Modifier.size(18.dp),
            tint = OttTheme.colors.white
        )

        Spacer(Modifier.size(OttTheme.dimensions.spacing.spacing2))

        Text3(text)
    }
}

@Composable
fun MessageContentItems(messages: List<Message>) {

    Column {

        messages.forEachIndexed { index, message ->

            MessageContentItem(message)

            // Spacers go only between items: three messages get two spacers, one message gets
            // none, and an empty list draws nothing.
            if (index < messages.lastIndex) {
                Spacer(Modifier.size(OttTheme.dimensions.spacing.spacing2))
            }
        }
    }
}

@Composable
fun MessageContentTitle(
    title: String,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    textAlign: TextAlign? = null
) {

    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = alignment
    ) {
        // The same modifier reaches both Box and Title4.
        Title4(title, modifier, textAlign)
    }
}

@Composable
fun RenviTecMessageContent(
    title: String,
    messages: List<Message>,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    textAlign: TextAlign? = null
) {

    Column(modifier = modifier) {

        // No modifier is passed here, so the caller's modifier styles only the outer Column.
        MessageContentTitle(title, alignment = alignment, textAlign = textAlign)

        Spacer(Modifier.size(OttTheme.dimensions.spacing.spacing1))

        MessageContentItems(messages)
    }
}

/**
 * Centres the title both in its box and within its lines.
 */
@Composable
fun RenviTecMessageContentCompact(
    title: String,
    messages: List<Message>,
    modifier: Modifier = Modifier
) = RenviTecMessageContent(title, messages, modifier, Alignment.Center, TextAlign.Center)
