/*
 * Implements LiveFeedService by passing each call and its argument straight to ContentApi and
 * returning its Try result unchanged.
 */
package app.ott2

import adobe.result.Try
import app.api2.ContentApi
import app.live.Live
import app.live.LiveEvent
import live.LiveFeedService

/**
 * Forwards each LiveFeedService call directly to ContentApi.
 */
class OttLiveRepository(
	private val ottRemote: ContentApi
) : LiveFeedService {
	override suspend fun getLiveFeed(liveFeedId: Int): Try<Live> = ottRemote.getLiveFeed(liveFeedId)

	/**
	 * The list of feeds comes from getLiveEvents.
	 */
	override suspend fun getLiveFeeds(): Try<Live> = ottRemote.getLiveEvents()

	override suspend fun getLiveEvent(liveEventId: Int): Try<LiveEvent> = ottRemote.getLiveEvent(liveEventId)
}
