/*
 * Lists the analytics event kinds, each paired with the string sent to the API; the sign-in and
 * sign-out values use spaces, not underscores.
 */
package app.analytics11

enum class AnalyticsEvent(val apiValue: String) {
    LOADED("LOADED"),
    SIGNED_IN("SIGNED IN"),
    SIGNED_OUT("SIGNED OUT"),
    SUBSCRIBED("SUBSCRIBED"),
    UNSUBSCRIBED("UNSUBSCRIBED"),
    PLAYED("PLAYED"),
    STARTED("STARTED"),
    SKIPPED("SKIPPED"),
    STREAMED("STREAMED"),
    COMPLETED("COMPLETED"),
    PINGED("PINGED"),
    BUFFERED("BUFFERED"),
    PAUSED("PAUSED"),
    WATCHED("WATCHED")
}
