/*
 * Sends the request and, on a 401, runs the refresh callback. If the refresh succeeds, it closes
 * the first response and retries the original request once with a Bearer token. Otherwise it logs
 * and returns the 401 response.
 */
package auth.interceptors

import com.syvetro.fx.core.models.LogLevel
import app.error3.ApiErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import adobe.result.ApiResult

open class AuthorizationRefreshInterceptor(
    private val refreshAccessToken: suspend () -> ApiResult<String, ApiErrorCode>,
    private val logger: Logger
) : Interceptor {
    companion object {
        private val LOG_TAG = AuthorizationRefreshInterceptor::class.java.simpleName
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request.newBuilder().build())

        if (response.code == 401) {
            logger.log(LogLevel.DEBUG, LOG_TAG, "Access token is invalid, retrieving new one ...")

            // Interceptor.intercept is synchronous, so the suspending refresh is run with
            // runBlocking on Dispatchers.IO, which blocks the OkHttp calling thread until the
            // refresh finishes.
            when (val refreshTokenOutcome = runBlocking(Dispatchers.IO) {
                refreshAccessToken()
            }) {
                is ApiResult.Success -> {
                    // OkHttp requires the earlier response to be closed before the chain proceeds
                    // again.
                    response.close()
                    // Only one retry happens; a second 401 from this call is returned as it is.
                    return chain.proceed(addAuthorizationHeader(request, refreshTokenOutcome.value))
                }
                else -> logger.log(LogLevel.DEBUG, LOG_TAG, "Failed to retrieve new access token")
            }
        }
        return response
    }

    private fun addAuthorizationHeader(
        originalRequest: Request,
        accessToken: String
    ): Request {
        // header() replaces any existing Authorization value instead of adding a second one.
        return originalRequest.newBuilder()
            .header("Authorization", "Bearer $accessToken")
            .build()
    }
}
