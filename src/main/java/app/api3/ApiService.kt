package app.api3

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

// Posts the JSON body to the service's base URL.
interface ApiService {
    /**
     * Sends the body as JSON; the "./" path resolves to the base URL.
     */
    @Headers("Content-Type: application/json")
    @POST("./")
    suspend fun send(@Body body: RequestBody): Response<Unit>
}
