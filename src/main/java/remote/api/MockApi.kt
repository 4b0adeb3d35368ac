package remote.api

import retrofit2.Response
import retrofit2.http.GET
import tv.tou.android.datasources.remote.mock.models.MockDto

/** The collection of mocked responses (mock builds), relative to the mock service's base URL. */
interface MockApi {
    @GET("collection")
    suspend fun getMockApi(): Response<MockDto>
}
