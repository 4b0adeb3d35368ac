/*
 * Declares the Retrofit endpoint that fetches one catalog section by key and returns the raw HTTP
 * response.
 */
package hubpage.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import tv.tou.android.datasources.remote.ott.models.SectionDto

interface SectionApi {
	@GET("catalog/v2/toutv/Section/{Key}")
	suspend fun fetchSection(@Path("Key") key: String): Response<SectionDto>
}
