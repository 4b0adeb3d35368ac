/*
 * Retrofit interface for a session API: one call creates a session, another posts a media event to
 * that session's events path.
 */
package app.analytics.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import dto.MediaEventDTO
import dto.SessionIdRequestDTO
internal interface SessionEventApi {

    @POST("sessions/{sid}/events")
    suspend fun sendEvent(
        @Path("sid") sessionId: String, @Body event: MediaEventDTO
    ): Response<ResponseBody>

    /**
     * Response<Void> carries only the status and headers, so no body is parsed.
     */
    @POST("sessions")
    suspend fun createSession(
        @Body sessionIdRequest: SessionIdRequestDTO
    ): Response<Void>
}
