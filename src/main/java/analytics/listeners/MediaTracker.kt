/*
 * Declares playback, ad break and ad event callbacks alongside three suspend calls, startMedia,
 * startMediaAsync and validateSession, each returning an ApiResult of Boolean or Error.
 */
package analytics.listeners

import adobe.result.ApiResult
import com.syvetro.fx.analytics.models.media.MediaQos
import com.syvetro.fx.analytics.models.media.MediaSummary
import com.syvetro.fx.analytics.models.media.MediaType

interface MediaTracker
{
	fun onReset()

	fun onComplete()
	fun onStop()
	// End Ad
	fun onAdEnd()
	fun onAdSkip()
	// mediaQosProvider is a function rather than a value, so an implementation can read a fresh
	// MediaQos whenever it calls it instead of keeping one snapshot taken at start.
	suspend fun startMedia(mediaQosProvider: () -> MediaQos, mediaName: String, mediaId: String, mediaLengthInSeconds: Double, mediaMeta: Map<String, String>, mediaType: MediaType, mediaGlobalId: String): ApiResult<Boolean, Error>
	suspend fun startMediaAsync(mediaQosProvider: () -> MediaQos, mediaName: String, mediaId: String, mediaLengthInSeconds: Double, mediaMeta: Map<String, String>, mediaType: MediaType, mediaGlobalId: String) : ApiResult<Boolean, Error>
	fun onMediaEnd()
	fun onPlay()
	fun onPause()
	fun onResume()
	fun onBuffering()
	fun onSeek()
	fun onError()
	// Ad Break
	fun onAdBreakStart(breakName: String, breakPosition: Long, breakStartTimeInSeconds: Double)
	// Ad Break
	fun onAdBreakEnd()

	suspend fun validateSession(): ApiResult<Boolean, Error>
	// Ad
	fun onAdStart(adName: String, adId: String, adPositionInBreak: Long, adLengthInSeconds: Double, breakName: String)
	fun onSummary(mediaSummary: MediaSummary)
}
