/*
 * Wraps the session endpoints of SessionEventApi so that callers get an ApiResult instead of a
 * response or a thrown exception. sendEvent posts one event to an existing session.
 * retrieveSessionId wraps the player time and metadata in a SessionIdRequestDTO, creates a session
 * and reads the new ID from the response headers. Both methods turn a non-2xx status or an
 * exception into an Error but let coroutine cancellation pass through.
 */
package adobe.services

import adobe.result.ApiResult
import app.analytics.api.MediaEventApi
import app.analytics.api.SessionEventApi
import dto.MediaEventDTO
import dto.SessionIdRequestDTO
import dto.PlayerTimeDTO
import kotlin.coroutines.cancellation.CancellationException

internal class AdobeMediaCollectionApiService(
  private val service: SessionEventApi,
) : MediaEventApi {
  override suspend fun sendEvent(sessionId: String, event: MediaEventDTO): ApiResult<Boolean, Error> {
    return try {
      val response = service.sendEvent(sessionId, event)
      // A non-2xx status becomes an Error carrying the error body text, or "Unknown" when there is
      // no body.
      if (response.isSuccessful) ApiResult.Success(true)
      else ApiResult.Error(Error(response.errorBody()?.string() ?: "Unknown"))
    } catch (t: Exception) {
      // Rethrowing cancellation lets a cancelled caller's coroutine stop normally instead of
      // seeing it as a failed send.
      if (t is CancellationException) throw t
      ApiResult.Error(Error(t.message.toString(), t))
    }
  }

  override suspend fun retrieveSessionId(
    playerTime: Double,
    timestamp: Long,
    eventType: String,
    params: Map<String, Any>?,
    customMetadata: Map<String, Any>?,
  ): ApiResult<String, Error> {
    val playerTimeDto = PlayerTimeDTO(playerTime, timestamp)
    val metaData = SessionIdRequestDTO(playerTimeDto, eventType, params, customMetadata)
    return try {
      val response = service.createSession(metaData)
      if (response.isSuccessful) {
        // The ID is whatever follows "sessions/" in Location, so ".../sessions/abc123" gives
        // "abc123"; with no Location header the result is still Success with an empty string, and
        // without that marker substringAfter returns the whole header.
        val sessionId = response.headers()["Location"]?.substringAfter("sessions/") ?: ""
        return ApiResult.Success(sessionId)
      } else ApiResult.Error(Error(response.errorBody()?.string() ?: "Unknown"))
    } catch (t: Exception) {
      // Exceptions other than cancellation are returned as an Error with their message and cause,
      // so callers see no other throw.
      if (t is CancellationException) throw t
      ApiResult.Error(Error(t.message.toString(), t))
    }
  }

  companion object
}
