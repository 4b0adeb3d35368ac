package analytics.floodlight

import adobe.result.ApiResult
import com.syvetro.fx.floodlight.models.FloodLightError
import com.syvetro.fx.floodlight.models.FloodLightSuccess

/**
 * Suspends; callers read either FloodLightSuccess or FloodLightError from the returned ApiResult.
 */
interface FloodLightTracker {
    /**
     * @return A successful [FloodLightSuccess] result or an encountered [FloodLightError] failure.
     */
    suspend fun sendEvent(): ApiResult<FloodLightSuccess, FloodLightError>
}
