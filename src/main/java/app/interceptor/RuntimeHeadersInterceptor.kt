/*
 * OkHttp interceptor that computes header values from suppliers and passes the request through
 * withHeaders with the results.
 */
package app.interceptor

import app.request.withHeaders
import java.util.HashMap
import okhttp3.Interceptor
import okhttp3.Response

// Header values are resolved again for every request.
class RuntimeHeadersInterceptor(private val runtimeHeaders: HashMap<String, () -> String>) : Interceptor {
    constructor(key: String, value: () -> String) : this(hashMapOf(key to value))

    override fun intercept(chain: Interceptor.Chain): Response {
        val newHeaders = HashMap<String, String>()
        // Each supplier is invoked once per request; an exception from one propagates out of
        // intercept unhandled.
        runtimeHeaders.forEach {
            var value = it.value.invoke()
            newHeaders[it.key] = value
        }
        return chain.proceed(chain.withHeaders(newHeaders))
    }
}
