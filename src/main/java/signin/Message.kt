/*
 * Three singleton kinds of message, text, link and image, which RenviTecUiState lists hold.
 */
package signin

/**
 * Types of messages.
 */
sealed interface Message {
    object TextMessage : Message

    object LinkMessage : Message

    object ImageMessage : Message
}
