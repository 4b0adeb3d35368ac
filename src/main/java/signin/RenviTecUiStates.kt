package signin

import signin.Cta.PrimaryCta
import signin.Cta.SecondaryCta
import signin.ExtraMessage.ExtraMessageItem
import signin.Message.ImageMessage
import signin.Message.LinkMessage
import signin.Message.TextMessage

/**
 * Default state
 */
val defaultState =
    RenviTecUiState(
        messages = listOf(TextMessage, ImageMessage, LinkMessage),
        ctas = listOf(SecondaryCta, PrimaryCta),
    )

/**
 * Alternate or specific state
 */
val alternateState =
    defaultState.copy(
        ctas = listOf(SecondaryCta),
        extraMessages = listOf(ExtraMessageItem),
    )
