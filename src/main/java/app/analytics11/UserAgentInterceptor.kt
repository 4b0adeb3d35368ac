package app.analytics11

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the User-Agent header of the request to the app ID and version of the app.
 */
internal class UserAgentInterceptor(
    private val dataProvider: ClientInfo,
) : Interceptor {
    /**
     * header() replaces any earlier User-Agent; the value reads appId/appVersion.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val modifiedRequest =
            chain.request()
                .newBuilder()
                .header("User-Agent", "${dataProvider.appId}/${dataProvider.appVersion}")
                .build()

        return chain.proceed(modifiedRequest)
    }
}
