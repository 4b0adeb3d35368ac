/*
 * OkHttp interceptor that appends fixed query parameters to every request URL, then forwards the
 * rebuilt request down the chain.
 */
package app.interceptor

import java.util.HashMap
import okhttp3.Interceptor
import okhttp3.Response

class QueryInterceptor(private val params: HashMap<String, String>) : Interceptor {
    constructor(key: String, value: String) : this(hashMapOf(key to value))

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val urlBuilder = original.url.newBuilder()
        // addQueryParameter appends rather than replaces, so a key already in the URL appears
        // twice.
        params.forEach {
            urlBuilder.addQueryParameter(it.key, it.value)
        }

        val requestBuilder = original.newBuilder().url(urlBuilder.build())
        val request = requestBuilder.build()

        return chain.proceed(request)
    }
}
