/*
 * Builds an AdRepository by handing the given settings to a new AdRepositoryImpl on each call.
 */
package ads2

import ads.repository.AdRepository
import ads.repository.AdRepositoryImpl
import settings2.AppSettings

class AdRepositoryFactory {
    fun createRepository(preferences: AppSettings): AdRepository {
        return AdRepositoryImpl(preferences)
    }
}
