/*
 * Retrofit interface that fetches a solsaro catalog entry by path key. Date, timezone and filters
 * go in the query; Retrofit leaves out a null date and repeats Filters once per list element.
 */
package solsaro.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import tv.tou.android.datasources.remote.ott.models.SolsaRoDto
import java.time.LocalDate

interface SolsaRoApi {

    @GET("catalog/v2/toutv/solsaro/{Key}")
    suspend fun fetchSolsaRo(
        @Path("Key") key: String,
        @Query("Date") date: LocalDate?,
        @Query("Timezone") timezone: String,
        @Query("Filters") filters: List<String>
    ): Response<SolsaRoDto>
}
