/*
 * Actions the dispatcher emits after translating raw key events for the focused view.
 */
package player.control

internal enum class KeyAction {
    NoOp,
    Back,
    PlayPauseToggle,
    DpadUp,
    DpadDown,
    DpadLeft,
    DpadRight,
    Rewind,
    FastForward,
    ClosedCaptions,
}
