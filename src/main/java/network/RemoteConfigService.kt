package network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Returns Response<Void>, so callers can use only the status and headers.
 */
interface RemoteConfigService {

    /**
     * Requests the relative path given in [params]; the response body is not read.
     */
    @GET("{params}")
    suspend fun fetchConfig(
        @Path("params", encoded = false) params: String
    ): Response<Void>
}
