package adobe.services

import adobe.result.ApiResult
import app.analytics.api.ReportApi
import tracking.TrackingApi
import kotlin.coroutines.cancellation.CancellationException

class AdobeTrackingDataInsertionService(
    private val service: ReportApi
) : TrackingApi {

    override suspend fun track(
        reportSuiteId: String,
        queries: Map<String, String>
    ): ApiResult<Boolean, Error> {
        // Non-2xx responses become Error with the body text, or "Unknown" when there is none;
        // thrown exceptions other than cancellation are also returned as Error.
        return try {
            val response = service.fetchReport(reportSuiteId, queries)
            if (response.isSuccessful) {
                ApiResult.Success(true)
            } else {
                ApiResult.Error(Error(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            ApiResult.Error(Error(e.message.toString(), e))
        }
    }

}
