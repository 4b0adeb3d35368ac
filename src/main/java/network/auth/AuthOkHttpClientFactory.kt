package network.auth

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The sign-in client: timeouts in seconds and the interceptors in order, like
 * RetrofitService.createOkHttpClient, but redirects are not followed, so that AuthCodeRedirectInterceptor
 * reads the authorize endpoint's Location header itself.
 */
object AuthOkHttpClientFactory {
    fun createOkHttpClient(timeout: Long, interceptors: List<Interceptor>): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .followRedirects(false)
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()
}
