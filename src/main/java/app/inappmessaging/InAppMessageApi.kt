/*
 * Retrofit service that makes one GET call and returns the raw HTTP response holding a message
 * list.
 */
package app.inappmessaging

import retrofit2.Response
import retrofit2.http.GET
import tv.tou.android.datasources.remote.ott.models.InAppMessageDto
interface InAppMessageApi {
    @GET("profiling/v2/toutv/appmessage")
    suspend fun fetchMessages(): Response<List<InAppMessageDto>>
}
