/*
 * Builds a Cache backed by the given AppSettings by wrapping them in a PreferencesCache.
 */
package app.cache2

import cache.Cache
import app.cache.PreferencesCache
import settings2.AppSettings

object PreferencesCacheFactory {

    fun create(preferences: AppSettings): Cache {
        return PreferencesCache(preferences)
    }

}
