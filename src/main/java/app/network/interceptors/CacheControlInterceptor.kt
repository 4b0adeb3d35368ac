/*
 * Adds a Cache-Control request header to every call, asking for responses no older than five
 * minutes.
 */
package app.network.interceptors

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheControlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val cacheControl = CacheControl.Builder()
            .maxAge(5, TimeUnit.MINUTES)
            .build()

        // The builder's text form is "max-age=300", which is five minutes in seconds.
        val modifiedRequest = chain.request().newBuilder()
            .addHeader("Cache-Control", "$cacheControl")
            .build()

        return chain.proceed(modifiedRequest)
    }

    companion object
}
