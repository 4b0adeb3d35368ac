/*
 * Adds a device id to requests for one host and passes all other requests through unchanged.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class DeviceIdInterceptor(private val deviceIdProvider: () -> String?) :
    BaseInterceptor() {

    /**
     * Resolved once, on the first matching request, and then kept; a null result is kept too and
     * leaves requests unchanged.
     */
    private val deviceId: String? by lazy { deviceIdProvider() }

    // Applies the device id headers
    private fun Request.applyDeviceIdHeader(deviceId: String?): Request =
        deviceId?.let {
            this.newBuilder()
                .addHeader("x-requested-with", it)
                .addHeader("x-rc-device-id", it)
                .build()
        } ?: this

    override fun doIntercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        // A substring test, so any host that contains the name matches, including subdomains.
        with(request.url.toUrl().host) {
            if (!contains("api.broadcaster.example"))
                return chain.proceed(request)
        }

        return chain.proceed(request.applyDeviceIdHeader(deviceId))
    }

    private companion object
}
