/*
 * Sends analytics states and actions to a TrackingApi as flat string query maps, in a
 * fire-and-forget way on this object's own coroutine scope. reportState and reportAction turn the
 * context data into strings on the caller's thread. Each then launches a coroutine that builds the
 * parameters, calls track for the configured report suite and logs the outcome at debug level.
 * buildContextParams is the shared base that the state and action builders extend with their own
 * keys.
 */
package adobe.services

import adobe.result.ApiResult
import analytics3.AnalyticsTracker
import com.syvetro.fx.api.adobe.models.AdobeTrackingExceptionKey
import com.syvetro.fx.api.adobe.models.AdobeTrackingServiceConfiguration
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import app.analytics.visitor.AnalyticIdsService
import kotlin.coroutines.CoroutineContext
import dispatchers.CoroutineDispatchers
import dispatchers.DefaultDispatchers
import app.analytics3.toStringMap
import tracking.TrackingApi

class AdobeTrackingService(
    private val configuration: AdobeTrackingServiceConfiguration,
    private val apiService: TrackingApi,
    private val analyticIdsService: AnalyticIdsService,
    private val logger: Logger,
    private val dispatchers: CoroutineDispatchers = DefaultDispatchers(),
) : AnalyticsTracker, CoroutineScope {

    /**
     * The SupervisorJob keeps one failed tracking coroutine from cancelling the scope and its
     * sibling calls, and all work runs on the IO dispatcher.
     */
    private val scope = SupervisorJob() + dispatchers.io()

    override val coroutineContext: CoroutineContext
        get() = scope

    /**
     * Adds the org id and visitor id to every request. The legacy id is sent as "vid" only when it
     * is non-null.
     */
    private fun MutableMap<String, String >.addIdentityParams() {
        this["mcorgid"] = configuration.marketingCloudOrgId
        this["mid"] = analyticIdsService.visitorId
        analyticIdsService.legacyVisitorId?.let {
            this["vid"] = it
        }
    }

    private fun buildContextParams(contextData: Map<String, String>): MutableMap<String, String> {

        return mutableMapOf<String, String>().apply {

            // Known exception keys map to dedicated parameters; all other entries are sent as "c." context data
            val adobeIdentityContextData = contextData.toList().partition { (key, _) ->
                AdobeTrackingExceptionKey.values().any { it.key == key }
            }

            with(adobeIdentityContextData.second) {
                forEach { (key, value) -> this@apply["c.$key"] = value }
            }

            with(adobeIdentityContextData.first) {
                forEach { (key, value) ->
                    when(key) {
                        // Only the session referrer has a mapping here, so other recognised
                        // exception keys add no parameter.
                        AdobeTrackingExceptionKey.SESSION_REFERRER.key -> this@apply["r"] = value
                    }
                }
            }

            addIdentityParams()
        }

    }

    override fun reportState(state: String, contextData: Map<String, Any?>) {
        // toMap copies the caller's map before launch, so later changes by the caller do not reach
        // the coroutine.
        val stringContextData = contextData.toMap().toStringMap()
        // Returns at once without waiting for the call. Failures are only logged, never reported
        // back to the caller.
        launch {
            when (val result = apiService.track(
                reportSuiteId = configuration.reportSuite,
                queries = buildStateParams(state, stringContextData)
            )) {
                is ApiResult.Success -> {
                    result.value
                    logger.log(LogLevel.DEBUG, TAG, "TrackState $state was successfully sent to Adobe")
                }
                is ApiResult.Error -> {
                    logger.log(LogLevel.DEBUG, TAG, "Error sending TrackState $state to Adobe. Message = ${result.error.message}")
                }
            }
        }
    }

    override fun reportAction(action: String, contextData: Map<String, Any?>) {
        val stringContextData = contextData.toMap().toStringMap()
        launch {
            when (val result = apiService.track(
                reportSuiteId = configuration.reportSuite,
                queries = buildActionParams(action, stringContextData)
            )) {
                is ApiResult.Success -> {
                    result.value
                    logger.log(LogLevel.DEBUG, TAG, "TrackAction $action was successfully sent to Adobe")
                }
                is ApiResult.Error -> {
                    logger.log(LogLevel.DEBUG, TAG, "Error sending TrackAction $action to Adobe. Message = ${result.error.message}")
                }
            }
        }
    }

    private fun buildActionParams(
        action: String,
        contextData: Map<String, String>,
    ): MutableMap<String, String> {

        // Action hits take pe and pev1 from configuration and carry the action name in pev2.
        return buildContextParams(contextData).also {
            it["pe"] = configuration.actionPE
            it["pev1"] = configuration.actionPEV1
            it["pev2"] = action
        }
    }

   private fun buildStateParams(
        state: String,
        contextData: Map<String, String>,
    ): MutableMap<String, String> {
        return buildContextParams(contextData).also {
            // A state hit is identified only by pageName, on top of the shared context and
            // identity parameters.
            it["pageName"] = state
        }
    }

    companion object {
        private val TAG =
            DefaultLogServiceTag.joinTags("Service", AdobeTrackingService::class.java.simpleName)
    }
}
