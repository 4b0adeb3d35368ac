/*
 * Adds an Authorization header, built from two suppliers, to each request that passes through
 * doIntercept.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(
    private val authorizationType: () -> String,
    private val authorizationKey: () -> String
) : BaseInterceptor() {

    override fun doIntercept(chain: Interceptor.Chain): Response {
        // Both lambdas run on every request, so a changed key is picked up; type "T" and key "K"
        // give "T K".
        val modifiedRequest = chain.request().newBuilder()
            .addHeader(AUTHORIZATION_HEADER, "${authorizationType.invoke()} ${authorizationKey.invoke()}")
            .build()
        return chain.proceed(modifiedRequest)
    }

    private companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"
    }
}
