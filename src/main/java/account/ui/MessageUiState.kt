/*
 * Holds one profile message ready for display: its title, a styled description with the links
 * found in it, its level and up to two calls to action.
 */
package account.ui

import android.text.SpannableString
import app.profile2.MessageCallToAction
import app.profile2.MessageLevel
import app.profile2.MessageLink

data class MessageUiState(
    val title: String?,
    val description: SpannableString?,
    val descriptionLinks: List<MessageLink>?,
    val level: MessageLevel,
    val primaryCallToAction: MessageCallToAction?,
    val secondaryCallToAction: MessageCallToAction?
)
