/*
 * Delegates every call to a RuntimeHeadersInterceptor for "Authorization". Its value is built by
 * blocking on the io dispatcher for the current token.
 */
package auth.interceptors

import app.interceptor.RuntimeHeadersInterceptor
import dispatchers.CoroutineDispatchers
import dispatchers.DefaultDispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class DefaultAuthenticationInterceptor(
    private val getUpToDateAccessToken: suspend () -> String?,
    private val coroutineDispatcherProvider: CoroutineDispatchers = DefaultDispatchers()
) : Interceptor {
    private val authInterceptor = RuntimeHeadersInterceptor("Authorization") {
        "Bearer " + (runBlocking(coroutineDispatcherProvider.io) { getUpToDateAccessToken() } ?: "")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return authInterceptor.intercept(chain)
    }
}
