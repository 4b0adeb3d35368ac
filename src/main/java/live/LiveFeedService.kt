package live

import adobe.result.Try
import app.live.Live
import app.live.LiveEvent

/**
 * Suspending fetches of a live feed or event by id, or of all feeds, as Try results.
 */
interface LiveFeedService {
    suspend fun getLiveFeed(liveFeedId: Int): Try<Live>
    suspend fun getLiveFeeds(): Try<Live>
    suspend fun getLiveEvent(liveEventId: Int): Try<LiveEvent>
}
