/*
 * OkHttp interceptor that sends the request unchanged and, only when its encoded path is the
 * tenant's authorize endpoint, swaps the response's Location header for an Auth-Code header
 * holding the redirect URL's code query parameter. All other responses are returned untouched.
 */
package auth.interceptors

import android.net.Uri
import com.syvetro.fx.api.login.errors.RedirectUrlException
import okhttp3.Interceptor
import okhttp3.Response

class AuthCodeRedirectInterceptor(
    private val tenantId: String,
    private val jwtPolicyName: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // This copy is used only for the path check; the chain proceeds with the original request.
        val request = chain.request().newBuilder().build()
        var response = chain.proceed(chain.request())
        // For example, tenantId "t" and jwtPolicyName "p" match only the path
        // "/t/p/oauth2/v2.0/authorize".
        if (request.url.encodedPath == "/$tenantId/$jwtPolicyName/oauth2/v2.0/authorize") {
            val originalLocationHeader = response.headers["Location"]
            try {
                val redirectUrl = Uri.parse(originalLocationHeader)
                response = response
                    .newBuilder()
                    .removeHeader("Location")
                    .addHeader("Auth-Code", redirectUrl.getQueryParameter("code") ?: "")
                    .build()
            } catch (exception: Exception) {
                // The caller never receives this response, so it is closed here to release its
                // body before the exception is thrown.
                response.close()
                throw RedirectUrlException("Unable to parse redirect URL")
            }
        }

        return response
    }
}
