/*
 * Menu screens; onBack steps from VIDEO_QUALITY to MAIN to CLOSED.
 */
package playback.model

/**
 * Menu states
 */
enum class PlayerMenuState {
    CLOSED,
    MAIN,
    VIDEO_QUALITY
}
