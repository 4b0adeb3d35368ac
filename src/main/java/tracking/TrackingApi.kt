package tracking

import adobe.result.ApiResult

/**
 * Sends one tracking call, its query parameters, to a report suite.
 */
interface TrackingApi {
    suspend fun track(
        reportSuiteId: String,
        queries: Map<String, String>
    ): ApiResult<Boolean, Error>
}
