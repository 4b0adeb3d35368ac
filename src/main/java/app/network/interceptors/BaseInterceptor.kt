package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The app's interceptors implement [doIntercept]; OkHttp's intercept hands each request to it.
 */
abstract class BaseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = doIntercept(chain)

    abstract fun doIntercept(chain: Interceptor.Chain): Response
}
