/*
 * Builds the networking and analytics objects handed out by dependency injection. One Json setup
 * feeds both converter factories. provideRetrofitBuilder yields a builder without a base URL, and
 * each of the four Analytics service providers finishes it with its own URL. Those services form
 * Analytics, which, together with a coroutine scope and other inputs, builds GemAnalyticsPlugin,
 * and AnalyticsAdapter wraps that plugin. provideMainApi is a separate path that takes its base
 * URL from TokenInfo.
 */
package app.di

import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import adapter.AnalyticsAdapter
import android.content.Context
import app.analytics11.AnalyticsSession
import app.environment.FixedAddresses
import app.analytics11.ClientInfo
import app.analytics11.ClientInfoImpl
import app.analytics11.GemAnalyticsPlugin
import app.analytics11.UserAgentInterceptor
import app.analytics11.GemAnalyticsUserRepository
import api.Analytics
import app.auth2.UserTierService
import config.BuildConfigService
import com.syvetro.gemanalyticslibrary.gem.analytics.api.models.modulesAnalyticsRequest
import com.syvetro.gemanalyticslibrary.gem.analytics.lifecycle.GemAnalyticsAppLifecycleObserverImpl
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.okhttp.OkHttpStrategy
import app.okhttp.buildWithStrategy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import lifecycle.GemAnalyticsAppLifecycleObserver
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import app.analytics14.PageViewResolver
import app.analytics14.PageViewTracker
import analytics.remote2.AnalyticsApi
import retrofit2.Converter
import retrofit2.Retrofit
import app.session.UserSessionInfo
import token.TokenInfo

internal class ContentModule {

    /**
     * A single Json instance sits behind both provideMainApi and provideConverterFactory, so every
     * Retrofit service here encodes and decodes with the same settings.
     */
    private val json = Json(builderAction = JsonConfig)

    /**
     * Function object passed as the Json builder action. invoke forwards the builder to configure,
     * which sets its fields on the parameter; that parameter is the same builder as its receiver.
     */
    private object JsonConfig : (JsonBuilder) -> Unit {

        override fun invoke(json : JsonBuilder) {
            json.configure(json)
        }

        private fun JsonBuilder.configure(json : JsonBuilder) {
            // Properties at their default values are still written. Unknown response fields are
            // skipped instead of failing decoding, and null properties are left out of the encoded
            // JSON.
            json.encodeDefaults = true
            // Registers the serializers from modulesAnalyticsRequest for polymorphic and
            // contextual lookups.
            json.serializersModule = modulesAnalyticsRequest
            json.ignoreUnknownKeys = true
            json.explicitNulls = false
        }
    }

    fun provideAnalyticsAdapter(analyticsPlugin: GemAnalyticsPlugin): AnalyticsAdapter {
        return AnalyticsAdapter(analyticsPlugin)
    }

    /**
     * The injected client is copied with newBuilder, so the added interceptors apply only to this
     * API. The default query parameters interceptor is added first, so it runs before the
     * user-agent one. Retrofit rejects the base URL from getToken() unless its path ends in a
     * slash.
     */
    fun provideMainApi(
        configuration: TokenInfo,
        userAgentInterceptor: UserAgentInterceptor,
        @Named("OttDefaultQueryParametersInterceptor") defaultQueryParametersInterceptor: Interceptor,
        client: OkHttpClient,
        okHttpIdlingStrategy: OkHttpStrategy,
    ): AnalyticsApi {
        val contentType = "application/json".toMediaType()
        return Retrofit.Builder()
            .baseUrl(configuration.getToken())
            .addConverterFactory(json.asConverterFactory(contentType))
            .client(
                client.newBuilder().addInterceptor(defaultQueryParametersInterceptor)
                    .addInterceptor(userAgentInterceptor)
                    .buildWithStrategy(okHttpIdlingStrategy)
            )
            .build()
            .create(AnalyticsApi::class.java)
    }

    fun provideAnalyticsPlugin(
        api: Analytics,
        mediaSessionManager: AnalyticsSession,
        userRepository: GemAnalyticsUserRepository,
        coroutineScope: CoroutineScope,
        appDataProvider: ClientInfo,
        gemAnalyticsPreferences: UserSessionInfo
    ): GemAnalyticsPlugin {
        return GemAnalyticsPlugin(
            api = api,
            mediaSessionManager = mediaSessionManager,
            userRepository = userRepository,
            coroutineScope = coroutineScope,
            dataProvider = appDataProvider,
            preferences = gemAnalyticsPreferences
        )
    }

    fun provideAnalyticsService(
        retrofit: Retrofit.Builder,
        buildConfigurationService: BuildConfigService
    ): Analytics.AnalyticsService {
        // Result unused; the base URL is fixed (the local environment excepted: FixedAddresses).
        buildConfigurationService.isDebug()
        // baseUrl sets the URL on the injected builder in place. The converter and client from
        // provideRetrofitBuilder carry over to the built instance.
        return retrofit
            .baseUrl(FixedAddresses.resolve("https://dal.data.example", "gem/"))
            .build()
            .create(Analytics.AnalyticsService::class.java)
    }

    fun provideAnalyticsApi(
        analytics: Analytics.AnalyticsService,
        user: Analytics.UserService,
        geo: Analytics.GeoService,
        session: Analytics.SessionService
    ): Analytics {
        // The argument order must match the Analytics constructor's parameters: analytics, user,
        // geo, then session services.
        return Analytics(analytics, user, geo, session)
    }

    fun provideAppDataProvider(
        appContext: Context,
        userTierService: UserTierService,
        buildConfigurationService: BuildConfigService
    ): ClientInfo {
        return ClientInfoImpl(appContext, userTierService, buildConfigurationService)
    }

    fun provideLifecycleObserver(): GemAnalyticsAppLifecycleObserver {
        return GemAnalyticsAppLifecycleObserverImpl()
    }

    fun provideGeoService(
        retrofit: Retrofit.Builder,
        buildConfigurationService: BuildConfigService
    ): Analytics.GeoService {
        // Result unused; the base URL is fixed (the local environment excepted: FixedAddresses).
        buildConfigurationService.isDebug()
        return retrofit
            .baseUrl(FixedAddresses.resolve("https://www.media.example/", "gem/"))
            .build()
            .create(Analytics.GeoService::class.java)
    }

    /**
     * Returns the tracker itself, so the resolver and the tracker are one object.
     */
    fun providePageEventProcessor(pageEventProcessorImpl: PageViewTracker): PageViewResolver {
        return pageEventProcessorImpl
    }

    fun provideRetrofitBuilder(
        converterFactory: Converter.Factory,
        userAgentInterceptor: UserAgentInterceptor,
        okHttpClient: OkHttpClient,
        okHttpIdlingStrategy: OkHttpStrategy,
    ): Retrofit.Builder {
        // No base URL is set here, so each consumer must call baseUrl before build, or Retrofit
        // throws IllegalStateException. Unlike in provideMainApi, the client gets only the
        // user-agent interceptor.
        return Retrofit.Builder()
            .addConverterFactory(converterFactory)
            .client(
                okHttpClient.newBuilder().addInterceptor(userAgentInterceptor)
                    .buildWithStrategy(okHttpIdlingStrategy)
            )
    }

    fun provideSessionService(
        retrofit: Retrofit.Builder,
        buildConfigurationService: BuildConfigService
    ): Analytics.SessionService {
        // Result unused; the base URL is fixed (the local environment excepted: FixedAddresses).
        buildConfigurationService.isDebug()
        return retrofit
            .baseUrl(FixedAddresses.resolve("https://www.media.example/", "gem/"))
            .build()
            .create(Analytics.SessionService::class.java)
    }

    fun provideUserService(
        retrofit: Retrofit.Builder,
        buildConfigurationService: BuildConfigService
    ): Analytics.UserService {
        // Result unused; the base URL is fixed (the local environment excepted: FixedAddresses).
        buildConfigurationService.isDebug()
        return retrofit
            .baseUrl(FixedAddresses.resolve("https://uie.data.example", "gem/"))
            .build()
            .create(Analytics.UserService::class.java)
    }

    fun provideConverterFactory(): Converter.Factory {
        // Uses the same Json and media type as provideMainApi, so services built from
        // provideRetrofitBuilder serialize identically.
        return json.asConverterFactory("application/json".toMediaType())
    }

    fun provideCoroutineContext(): CoroutineContext {
        // Job(null) is a root Job with no parent. Because it is a plain Job and not a
        // SupervisorJob, one failing child cancels it and every other coroutine in the scope.
        return Dispatchers.IO.plus(Job(null))
    }

    fun provideCoroutineScope(coroutineContext: CoroutineContext): CoroutineScope {
        // Nothing here cancels the scope, so its coroutines run on Dispatchers.IO until the Job
        // from provideCoroutineContext ends.
        return CoroutineScope(coroutineContext)
    }
}
