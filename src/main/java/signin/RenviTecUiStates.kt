package signin

/**
 * The sign-in wall's two contents: the default one, and the Fire TV one, which leaves out the extra
 * message.
 */
object RenviTecUiStates {
    val defaultState = RenviTecUiState(
        messages = listOf(Message.TextMessage, Message.LinkMessage, Message.ImageMessage),
        ctas = listOf(Cta.PrimaryCta, Cta.SecondaryCta),
        extraMessages = listOf(ExtraMessage.ExtraMessageItem),
    )

    val alternateState = defaultState.copy(extraMessages = emptyList())
}
