/*
 * Composable helpers that turn sign-in wall state and message enums into localized strings and
 * theme icons; each must be read inside a composition.
 */
package app.renvitec

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.ui.theme2.OttTheme
import signin.ExtraMessage
import signin.Message
import signin.RenviTecUiState

/**
 * Reads nothing from the state, so every state gives the same resource string.
 */
val RenviTecUiState.imageUrl: String
    @Composable
    get() = stringResource(R.string.sign_in_wall_image_url)

val RenviTecUiState.title: String
    @Composable
    get() = stringResource(R.string.sign_in_wall_title)

/**
 * Each message kind maps to one theme icon; the when has no else, so a new Message value needs an
 * icon here and a text in toUiText below.
 */
@Composable
fun Message.toUiIcon(): ImageVector =
    when (this) {
        Message.TextMessage -> OttTheme.icons.resume
        Message.LinkMessage -> OttTheme.icons.email_outline
        Message.ImageMessage -> OttTheme.icons.heart_outline
    }

@Composable
fun ExtraMessage.toUiText(): String {
    return when (this) {
        // ExtraMessage has a single case, so every extra message shows the same text.
        ExtraMessage.ExtraMessageItem -> stringResource(R.string.sign_in_wall_extra_message)
    }
}

@Composable
fun Message.toUiText(): String {
    return when (this) {
        Message.TextMessage -> stringResource(R.string.sign_in_wall_text_message)
        Message.LinkMessage -> stringResource(R.string.sign_in_wall_link_message)
        Message.ImageMessage -> stringResource(R.string.sign_in_wall_image_message)
    }
}
