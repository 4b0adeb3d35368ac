/*
 * Each get() takes an OkHttpClient, two Interceptors and an AdobeConfiguration from its providers
 * and forwards them to the static create. create calls provideAdobeDataInsertionApi and returns
 * the builder only after Preconditions.checkNotNullFromProvides confirms it is non-null. The
 * factory keeps no builder, so every call reaches the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import adobe.AdobeConfiguration;
import analytics.remote.AdobeDataInsertionApi;
import apibuilder.ApiServiceBuilder;

/**
 * Builds the ApiServiceBuilder for AdobeDataInsertionApi from AnalyticsModule3.
 */
public final class ProvisionFactory implements Factory<ApiServiceBuilder<AdobeDataInsertionApi>> {
    private final AnalyticsModule3 module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * AdobeConfiguration is also the type that SessionStoreFactory in this package supplies, built
     * from a TrackingConfigurationProvider and a timeout.
     */
    private final Provider<AdobeConfiguration> adobeDataInsertionApiConfigurationProvider;
    private final Provider<Interceptor> httpLoggingInterceptorProvider;
    private final Provider<Interceptor> userAgentInterceptorProvider;

    /**
     * AdobeConfiguration comes last here and in create. httpLoggingInterceptorProvider and userAgentInterceptorProvider become the
     * module's first and second Interceptor, so swapping them changes which interceptor sits
     * where.
     */
    public ProvisionFactory(AnalyticsModule3 applicationModule, Provider<OkHttpClient> okHttpClientProvider, Provider<Interceptor> httpLoggingInterceptorProvider, Provider<Interceptor> userAgentInterceptorProvider, Provider<AdobeConfiguration> adobeDataInsertionApiConfigurationProvider) {
        this.module = applicationModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.userAgentInterceptorProvider = userAgentInterceptorProvider;
        this.adobeDataInsertionApiConfigurationProvider = adobeDataInsertionApiConfigurationProvider;
    }

    public static ApiServiceBuilder<AdobeDataInsertionApi> create(AnalyticsModule3 applicationModule, OkHttpClient okHttpClient, Interceptor httpLoggingInterceptor, Interceptor userAgentInterceptor, AdobeConfiguration adobeConfiguration) {
        // Arguments keep create's order exactly: the client, the logging interceptor, the
        // user-agent interceptor, then the configuration.
        return Preconditions.checkNotNullFromProvides(applicationModule.provideAdobeDataInsertionApi(okHttpClient, httpLoggingInterceptor, userAgentInterceptor, adobeConfiguration));
    }

    @Override // Provider
    public ApiServiceBuilder<AdobeDataInsertionApi> get() {
        // Providers are read in that same order, so the OkHttpClient is obtained first and the
        // AdobeConfiguration last.
        return create(this.module, this.okHttpClientProvider.get(), this.httpLoggingInterceptorProvider.get(), this.userAgentInterceptorProvider.get(), this.adobeDataInsertionApiConfigurationProvider.get());
    }
}
