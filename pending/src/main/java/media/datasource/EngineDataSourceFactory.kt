/*
 * Builds Media3 HTTP data sources on one of three network stacks, picked by httpEngine: OkHttp,
 * Cronet or Media3's default HTTP stack. The first call to createDataSourceInternal builds the
 * inner factory through createFactory and caches it in dataSourceFactory. Later calls only ask
 * that cached factory for a new data source. Every stack sends the same userAgent: OkHttp through
 * a network interceptor, Cronet through its engine builder, and the default stack through its
 * factory setter.
 */
package media.datasource

import androidx.media3.datasource.okhttp.OkHttpDataSource
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import android.content.Context
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cronet.CronetDataSource
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.chromium.net.CronetEngine
/**
 * HTTP engine-based data source factory for building data sources using the selected HTTP engine.
 * @property httpEngine The [HttpEngine] enum value representing the HTTP engine to utilize.
 */
class EngineDataSourceFactory(private val appContext: Context,
                              private val httpEngine: HttpEngine,
                              private val userAgent: String)
    : HttpDataSource.BaseFactory(),
      HttpDataSource.Factory {

    /**
     * Stays null until the first data source is requested, then holds the inner factory for all
     * later requests.
     */
    private var dataSourceFactory: HttpDataSource.Factory? = null

    private fun createCronetFactory(
        cronetEngine: CronetEngine,
        cronetExecutor: Executor,
        defaultRequestProperties: HttpDataSource.RequestProperties
    ): HttpDataSource.Factory {
        return CronetDataSource.Factory(cronetEngine, cronetExecutor)
            .setDefaultRequestProperties(defaultRequestProperties.snapshot)
            // Resets the timeout on redirects.
            .c(true)
    }

    private fun buildCronetEngine(): CronetEngine {
        return CronetEngine.Builder(appContext)
            .setUserAgent(userAgent)
            .build()
    }

    private fun createDefaultFactory(defaultRequestProperties: HttpDataSource.RequestProperties): HttpDataSource.Factory {
        return DefaultHttpDataSource.Factory()
            .setDefaultRequestProperties(defaultRequestProperties.snapshot)
            // User agent used in HTTP requests.
            .setUserAgent(userAgent)
    }

    private fun createFactory(defaultRequestProperties: HttpDataSource.RequestProperties): HttpDataSource.Factory {
        // The when is exhaustive over HttpEngine, so adding an enum value needs a branch here.
        return when (httpEngine) {
            HttpEngine.OKHTTP -> {
                val okHttpClient = buildOkHttpClient()
                createOkHttpFactory(okHttpClient, defaultRequestProperties)
            }

            HttpEngine.CRONET -> {
                val cronetEngine = buildCronetEngine()
                // Cronet runs its callbacks on this executor; each Cronet factory built here gets
                // its own single thread.
                val cronetExecutor = Executors.newSingleThreadExecutor()
                createCronetFactory(cronetEngine, cronetExecutor, defaultRequestProperties)
            }

            HttpEngine.DEFAULT -> {
                createDefaultFactory(defaultRequestProperties)
            }
        }
    }

    private fun buildOkHttpClient(): OkHttpClient {
        // Connection failures are retried by the client itself before an error reaches the data
        // source.
        return OkHttpClient.Builder()
            .addNetworkInterceptor(object : Interceptor {
                override fun intercept(chain: Interceptor.Chain): Response {
                    // header() replaces any User-Agent already on the request, so every request
                    // that reaches the network carries userAgent.
                    val request = chain.request().newBuilder()
                        .header("User-Agent", userAgent)
                        .build()

                    return chain.proceed(request)
                }
            })
            .retryOnConnectionFailure(true).build()
    }

    private fun createOkHttpFactory(
        okHttpClient: OkHttpClient,
        defaultRequestProperties: HttpDataSource.RequestProperties
    ): HttpDataSource.Factory {
        return OkHttpDataSource.Factory(okHttpClient)
            .c(defaultRequestProperties.snapshot)
    }

    override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties): HttpDataSource {
        // Only the properties passed on the first call are used to build the inner factory;
        // arguments given on later calls do not change it.
        dataSourceFactory ?: run { dataSourceFactory = createFactory(defaultRequestProperties) }
        return dataSourceFactory!!.createDataSource()
    }
}
