/*
 * Keeps values of one type in memory under string keys, backed by a ConcurrentHashMap so one
 * instance can be shared across threads. put and remove reject empty keys by logging a warning and
 * returning rather than throwing. put overwrites an existing key after a warning. get is
 * getOrDefault with a null default, so a missing key logs a warning and yields null.
 */
package app.cache

import cache.Cache
import logging.Logger
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import java.util.concurrent.ConcurrentHashMap

class KeyValueCachingService<T : Any> constructor(private val logger: Logger) : Cache<T> {

    private val cache: ConcurrentHashMap<String, T> = ConcurrentHashMap<String, T>()

    override operator fun get(key: String): T? {
        return getOrDefault(key, null)
    }

    override fun remove(key: String) {
        if (key.isEmpty()) {
            logger.log(LogLevel.WARN, TAG, "key cannot be empty")
            return
        }
        if (!cache.containsKey(key)) {
            logger.log(LogLevel.WARN, TAG, "Key : $key is not registered")
            return
        }
        cache.remove(key)
    }

    override fun put(key: String, value: T) {
        if (key.isEmpty()) {
            logger.log(LogLevel.WARN, TAG, "Cannot register empty key")
            return
        }
        if (cache.containsKey(key)) {
            logger.log(LogLevel.WARN, TAG, "The key $key is already register, so value will be override")
        }
        cache[key] = value
    }

    fun getOrDefault(key: String, defaultValue: T?): T? {
        return try {
            if (!cache.containsKey(key)) {
                logger.log(LogLevel.WARN, TAG, "No value registered with the key : $key")
            }
            // The presence check above and this read are separate map calls, so a key removed in
            // between still returns the default. For example, getOrDefault("a", x) with no "a"
            // stored logs once and returns x.
            cache[key] ?: return defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }

    companion object {

        private val TAG =
          DefaultLogServiceTag.joinTags("Service", KeyValueCachingService::class.java.simpleName)

    }
}
