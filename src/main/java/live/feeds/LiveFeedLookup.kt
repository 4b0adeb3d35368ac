/*
 * Matches a live lineup item to a live feed by the numeric id that ends its url, giving null when
 * either is missing.
 */
package live.feeds

import app.live.LiveFeed
import app.live.LiveLineupItem

object LiveFeedLookup {
    fun parseLiveId(url: String): Int? = try {
        // Example: "a/b/42?x=1" gives 42; non-numeric or out-of-range text yields null.
        lastPathSegment(url).toInt()
    } catch (e: NumberFormatException) {
        null
    }

    fun lastPathSegment(url: String): String =
        url.substringAfterLast('/').substringBefore('?')

    fun findFeedTitle(liveItem: LiveLineupItem?, liveFeeds: List<LiveFeed>): String? {
        return liveItem?.let {
            val url = it.url
            val liveId = parseLiveId(url)
            liveFeeds.firstOrNull { liveFeed -> liveId != null && liveFeed.value == liveId }?.label
        }
    }
}
