/*
 * Fetches the user profile from the content API and keeps the last result, failures included, for
 * one hour. fetchList returns the cached result while it is fresh, and refreshList always calls
 * the API and replaces the cache.
 */
package app.user.repository

import adobe.result.ApiResult
import app.api2.ContentApi
import app.error2.ApiError
import app.profile2.UserProfile
import app.user.api.SuspendResultSource
import java.time.Duration
import java.time.ZonedDateTime

class UserRepository(
    private val ottRemote: ContentApi
) : SuspendResultSource {
    private var cachedProfile: ApiResult<UserProfile, ApiError>? = null
    private var cachedAt: ZonedDateTime? = null

    private val isCacheExpired: Boolean
        get() = cachedAt.let { it == null || Duration.between(it, ZonedDateTime.now()).seconds > 3600 }
    private fun cacheProfile(result: ApiResult<UserProfile, ApiError>) {
        cachedProfile = result
        cachedAt = ZonedDateTime.now()
    }

    override suspend fun fetchList(): ApiResult<UserProfile, ApiError> {
        cachedProfile?.let {
            if (!isCacheExpired) return it
        }

        val result = ottRemote.getSubscriptions()
        cacheProfile(result)
        return result
    }

    override suspend fun refreshList(): ApiResult<UserProfile, ApiError> {
        val result = ottRemote.getSubscriptions()
        cacheProfile(result)
        return result
    }
}
