package signin

/**
 * Types of extra message views.
 */
sealed interface ExtraMessage {
    /**
     * The only kind of extra message; it holds no data of its own.
     */
    object ExtraMessageItem : ExtraMessage
}
