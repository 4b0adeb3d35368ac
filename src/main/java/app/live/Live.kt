/*
 * Bundles one free-TV lineup with lists of stream lineups and feeds.
 */
package app.live

data class Live(
    val freeTv: LiveLineup,
    val liveStreams: List<LiveLineup>,
    val liveFeeds: List<LiveFeed>
)
