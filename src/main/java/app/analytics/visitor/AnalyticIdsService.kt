/*
 * Supplies analytics visitor identifiers, each read lazily through an in-memory cache backed by
 * the key-value store. The current visitor id is looked up in the cache, then in the store, and is
 * otherwise generated as a random UUID and written back, so later reads and later instances see
 * the same value. The legacy id is only ever read and is never created.
 */
package app.analytics.visitor

import analytics.AnalyticIdsProvider
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import logging.Logger
import app.storage.KeyValueStore
import java.util.UUID

class AnalyticIdsService(
    private val sharedPreferencesService: KeyValueStore,
    private val logger: Logger,
) : AnalyticIdsProvider {

    /**
     * Null until the first successful read or creation; after that the getters return it without
     * touching the store.
     */
    private var cachedVisitorId: String? = null
    private var cachedLegacyVisitorId: String? = null

    override val legacyVisitorId: String?
        get() {
            // A missing stored value leaves the cache null, so every later read queries the store
            // again and yields null.
            return cachedLegacyVisitorId ?: run {
                val loadedVisitorId = sharedPreferencesService.get(LEGACY_VISITOR_ID_PREF_KEY) as String?
                if (loadedVisitorId != null) {
                    cachedLegacyVisitorId = loadedVisitorId
                    logger.log(
                        logLevel = LogLevel.DEBUG,
                        tag = logTag,
                        message = "Legacy VisitorId recovered from sharedPref value=$loadedVisitorId"
                    )
                }
                cachedLegacyVisitorId
            }
        }

    override val visitorId: String
        get() {
            return cachedVisitorId ?: run {
                val loadedVisitorId = sharedPreferencesService.get(VISITOR_ID_PREF_KEY) as String?
                if (loadedVisitorId != null) {
                    cachedVisitorId = loadedVisitorId
                    logger.log(
                        logLevel = LogLevel.DEBUG,
                        tag = logTag,
                        message = "VisitorId recovered from sharedPref value=$loadedVisitorId"
                    )
                }
                // Reached when neither the cache nor the store held an id; the new UUID is stored
                // before caching so it survives restarts.
                if (cachedVisitorId == null) {
                    val createdVisitorId = UUID.randomUUID().toString()
                    sharedPreferencesService.put(VISITOR_ID_PREF_KEY, createdVisitorId)
                    cachedVisitorId = createdVisitorId
                    logger.log(
                        logLevel = LogLevel.DEBUG,
                        tag = logTag,
                        message = "VisitorId created from UUID value=${cachedVisitorId}"
                    )
                }
                cachedVisitorId
            }!!
        }

    companion object {
        private const val VISITOR_ID_PREF_KEY = "analytics-layer-android-visitor-id"
        private const val LEGACY_VISITOR_ID_PREF_KEY = "analytics-layer-android-legacy-visitor-id"

        private val logTag = DefaultLogServiceTag.joinTags(
            "Service",
            AnalyticIdsService::class.java.simpleName
        )
    }
}
