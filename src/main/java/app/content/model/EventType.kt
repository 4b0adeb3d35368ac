/*
 * Event kinds, each holding its string form in value.
 */
package app.content.model

enum class EventType(val value: String) {
    LIVE_EVENT("LiveEvent"),
    LIVE_LINEAR("LiveLinear"),
    QUICK_TURN("QuickTurn"),
}
