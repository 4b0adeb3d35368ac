package analytics7

import adobe.result.ApiResult
import tracking.TrackingApi

class ReportSuiteChecker : TrackingApi {
    /**
     * Accepts any report suite id and queries; always returns Success(true).
     */
    override suspend fun track(
        reportSuiteId: String,
        queries: Map<String, String>
    ): ApiResult<Boolean, Error> {
        // We don't check the validity of the values we pass to Analytics7
        return ApiResult.Success(true)
    }
}
