/*
 * isLive is true for LIVE_EVENT and LIVE_LINEAR and false for QUICK_TURN.
 */
package app.content.model

fun EventType.isLive(): Boolean {
    return this == EventType.LIVE_EVENT || this == EventType.LIVE_LINEAR
}
