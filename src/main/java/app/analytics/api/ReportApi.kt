/*
 * Retrofit interface that fetches a report with a suspending GET to "{rsid}/0", adding each map
 * entry as a query parameter.
 */
package app.analytics.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ReportApi {
    @GET("{rsid}/0")
    suspend fun fetchReport(
        @Path("rsid") reportSuiteId: String,
        @QueryMap queryMap: Map<String, String>
    ): Response<ResponseBody>
}
