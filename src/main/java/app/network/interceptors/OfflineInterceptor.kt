/*
 * When the OFFLINE_INTERCEPTOR flag is on, sets cache rules on GET requests and checks live
 * connectivity on each call to choose between network-backed and cache-only fetching. All other
 * requests pass through untouched.
 */
package app.network.interceptors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import featureflags.FeatureFlagService
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import ott.android.component.featureflag.FeatureFlagKey

class OfflineInterceptor(
    context: Context,
    private val featureFlagService: FeatureFlagService
) : Interceptor {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun isOnline(): Boolean {
        // No active network, or no capabilities for it, counts as offline.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            // Online needs internet, a validated connection and a Wi-Fi, VPN, cellular or ethernet
            // transport; an unvalidated network, such as one behind a captive portal, counts as
            // offline.
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) -> true
            else -> false
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        if (featureFlagService.isEnabled(FeatureFlagKey.OFFLINE_INTERCEPTOR) &&
            chain.request().method.uppercase(Locale.ROOT) == "GET" // Only GET requests can be cached
        ) {
            return if (isOnline()) {

                // Accepts a cached copy up to 10 seconds old, or up to 10 more seconds stale,
                // before going to the network.
                val cacheControl = CacheControl.Builder()
                    .maxAge(10, TimeUnit.SECONDS)
                    .maxStale(10, TimeUnit.SECONDS)
                    .build()

                val request = chain.request().newBuilder().cacheControl(cacheControl).build()

                val response: Response = chain.proceed(request)

                // header replaces any Cache-Control sent by the server, so the stored response
                // counts as fresh for 60 seconds.
                response.newBuilder()
                    .header(HEADER_CACHE_CONTROL, CACHE_CONTROL)
                    .build()
            } else {
                // Uses the cache only and accepts entries up to a day stale; OkHttp answers with a
                // 504 when nothing is cached.
                val cacheControl = CacheControl.Builder()
                    .onlyIfCached()
                    .maxStale(1, TimeUnit.DAYS)
                    .build()

                val request = chain.request().newBuilder().cacheControl(cacheControl).build()
                Log.d("OfflineInterceptor", "intercept: Offline mode")

                chain.proceed(request)
            }
        } else {
            return chain.proceed(chain.request())
        }
    }

    companion object {
        private const val HEADER_CACHE_CONTROL = "Cache-Control"
        private const val CACHE_CONTROL = "max-age=60"
    }
}
