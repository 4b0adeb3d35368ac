/*
 * Turns app start, user identification and page-change events into parameter batches on a shared
 * AnalyticsSender. Each handler first stages values with setParameter and then calls sendData with
 * no map, so a batch holds whatever was staged beforehand; a debug log of the sent values follows.
 * User identification is skipped with a warning when the configured app name is null or blank.
 */
package app.analytics4

import kotlinx.coroutines.SupervisorJob
import analytics.listeners.AppInitializer
import analytics.listeners.ContentTreeListener
import analytics.listeners.UserIdentityListener
import android.app.Application
import com.syvetro.fx.analytics.models.ContentMeta
import com.syvetro.fx.analytics.models.IdentifiedUser
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import logging.Logger
import model.settings.Settings2
import java.util.concurrent.ConcurrentHashMap

class LotameAnalytics(
    private val lotameService: AnalyticsSender,
    private val config: Settings2,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
) : AppInitializer, ContentTreeListener<ContentMeta>, UserIdentityListener, CoroutineScope {

    companion object {
        private val TAG = DefaultLogServiceTag.joinTags("Service", LotameAnalytics::class.java.simpleName)
    }

    /**
     * Callbacks keyed by caller id; registering again with the same id replaces the earlier
     * callback.
     */
    private val treeChangeListeners = ConcurrentHashMap<String, (List<ContentMeta>) -> Unit>()

    /**
     * Stages value under type as "key:value" and records it for logging; null or blank values are
     * dropped. For example, key "tv:rc.plan" with value "gold" stages seg = "tv:rc.plan:gold".
     */
    private fun addDebugEntry(
        type: String,
        key: String,
        value: String?,
        debugMap: MutableMap<String, String>
    ) {
        if (value != null && !value.isBlank()) {
            lotameService.setParameter(type, "$key:$value")
            debugMap[key] = value
        }
    }

    /**
     * Returns the check and, as a side effect, logs a warning when it fails.
     */
    private fun isAppNameValid(appName: String?) = (!appName.isNullOrBlank()).also {
        if (!it) {
            logger.log(LogLevel.WARN,TAG, "\t\tValidation > appName is not configured")
        }
    }

    private fun logSkipped(methodName: String) {
        logger.log(LogLevel.WARN,TAG, "\t\tLotame::$methodName > Cannot proceed.")
    }

    override fun initialize(app: Application) {
        lotameService.flush()
    }

    override fun onUserIdentified(identifiedUser: IdentifiedUser) {
        if(!isAppNameValid(config.getName())) {
            logSkipped("trackUserConnected")
            return
        }
        val map = mutableMapOf<String, String>()
        addDebugEntry("seg", "${config.getName()}:rc.plan", identifiedUser.planInfo, map)
        addDebugEntry("seg", "${config.getName()}:rc.forfait", identifiedUser.featuresInfo, map)
        // Whichever of the two segments survived addDebugEntry go out in this one send.
        lotameService.sendData()
        logger.log(LogLevel.DEBUG,
            TAG,
            "\t\tLotame::trackUserConnected > data = $map")
    }

    override fun onPageChanged(pageInfo: ContentMeta) {
        // Context values are converted with toString, so non-string values are sent in their
        // string form.
        pageInfo.contextData.toMap().forEach {
            lotameService.setParameter(it.key,it.value.toString())
        }
        // Extra parameters are staged after the context data; commons only feeds the log line.
        val commons = if (pageInfo is ContentMetaWithParams) {
            pageInfo.parameters.forEach {
                lotameService.setParameter(it.first, it.second)
            }
            pageInfo.parameters
        } else listOf()
        lotameService.sendData()
        logger.log(LogLevel.DEBUG,
            TAG,
            "\t\tOttLotame::trackPageView > title=${pageInfo.title}\n\t\t data = ${pageInfo.contextData} + $commons")
    }

    override fun observeContentTree(uniqueId: String, onTreeChanged: (List<ContentMeta>) -> Unit) {
        treeChangeListeners[uniqueId] = onTreeChanged
    }

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob(null) + dispatcher
}
