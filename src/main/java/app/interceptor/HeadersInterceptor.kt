/*
 * OkHttp interceptor that passes every request through withHeaders with a fixed map before
 * proceeding; the second constructor wraps one pair.
 */
package app.interceptor

import app.request.withHeaders
import java.util.HashMap
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(private val headers: HashMap<String, String>) : Interceptor {
    constructor(key: String, value: String) : this(hashMapOf(key to value))

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.withHeaders(headers))
    }
}
