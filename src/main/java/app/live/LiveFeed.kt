/*
 * Pairs a display label with an integer value for one feed.
 */
package app.live

data class LiveFeed(
    val label: String,
    val value: Int
)
