/*
 * Builds a FloodLightTracker through ServiceClientModule.provideServiceClient from an
 * ApiConfigurationProvider of FloodLightConfig, a Logger, an OkHttpClient and two Interceptors.
 * get() fetches one value from each provider in create's parameter order and hands them to the
 * static create. create returns the tracker only after Preconditions.checkNotNullFromProvides
 * confirms it is non-null. No tracker is stored, so each get() calls the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import logging.Logger;
import analytics.floodlight.FloodLightConfig;
import analytics.floodlight.FloodLightTracker;
import appconfiguration.ApiConfigurationProvider;

public final class ScopedServiceFactory implements Factory<FloodLightTracker> {
    private final ServiceClientModule module;
    /**
     * Yields the configuration source rather than a FloodLightConfig value. ObservableFactory in
     * this package builds a provider of this same type through AppConfigModule2.
     */
    private final Provider<ApiConfigurationProvider<FloodLightConfig>> configProviderProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Interceptor> userAgentInterceptorProvider;
    private final Provider<Interceptor> httpLoggingInterceptorProvider;

    public ScopedServiceFactory(ServiceClientModule serviceClientModule, Provider<ApiConfigurationProvider<FloodLightConfig>> configProviderProvider, Provider<Logger> loggerProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Interceptor> httpLoggingInterceptorProvider, Provider<Interceptor> userAgentInterceptorProvider) {
        this.module = serviceClientModule;
        this.configProviderProvider = configProviderProvider;
        this.loggerProvider = loggerProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        // httpLoggingInterceptorProvider feeds the module's first Interceptor and userAgentInterceptorProvider its second, whatever the
        // field declaration order suggests.
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    }

    public static FloodLightTracker create(ServiceClientModule serviceClientModule, ApiConfigurationProvider<FloodLightConfig> apiConfigurationProvider, Logger logger, OkHttpClient okHttpClient, Interceptor httpLoggingInterceptor, Interceptor userAgentInterceptor) {
        // The module receives the two interceptors as its fourth and fifth arguments, logging
        // before user agent, matching create's parameter order.
        return Preconditions.checkNotNullFromProvides(serviceClientModule.provideServiceClient(apiConfigurationProvider, logger, okHttpClient, httpLoggingInterceptor, userAgentInterceptor));
    }

    @Override // Provider
    public FloodLightTracker get() {
        return create(this.module, this.configProviderProvider.get(), this.loggerProvider.get(), this.okHttpClientProvider.get(), this.httpLoggingInterceptorProvider.get(), this.userAgentInterceptorProvider.get());
    }
}
