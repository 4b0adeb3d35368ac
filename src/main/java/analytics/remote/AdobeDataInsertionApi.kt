/*
 * Declares the Retrofit endpoint that posts an XML body and returns the raw response.
 */
package analytics.remote

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AdobeDataInsertionApi {

    @POST("/b/ss//6")
    @Headers(
        value = [
            "Content-Type: application/xml; charset=utf-8"
        ]
    )
    /**
     * The Content-Type header is fixed by the annotation, so the body's own media type does not
     * set it.
     */
    suspend fun postData(@Body body: RequestBody): Response<ResponseBody>

}
