/*
 * Suspending fetch and refresh calls, each yielding a profile result or an API error.
 */
package app.user.api

import adobe.result.ApiResult
import app.error2.ApiError
import app.profile2.UserProfile

interface SuspendResultSource {
    suspend fun fetchList(): ApiResult<UserProfile, ApiError>
    suspend fun refreshList(): ApiResult<UserProfile, ApiError>
}
