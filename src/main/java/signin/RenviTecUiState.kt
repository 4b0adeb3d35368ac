/*
 * Immutable screen state made of three lists, each empty by default, so a bare RenviTecUiState()
 * has no messages, CTAs or extra messages.
 */
package signin

data class RenviTecUiState(
    val messages: List<Message> = emptyList(),
    val ctas: List<Cta> = emptyList(),
    val extraMessages: List<ExtraMessage> = emptyList(),
)
