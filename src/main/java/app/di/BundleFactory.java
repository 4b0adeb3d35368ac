/*
 * Produces a ValidationMediaAnonymousApiService by handing an OkHttpClient, an
 * ApiConfigurationProvider for ValidationMediaConfiguration, an EventLogger and two Interceptors
 * to EventClientModule.provideAnonymousEventClient. get() pulls one value from each of its five
 * providers and forwards them to the static create. create returns the module's result only if
 * Preconditions.checkNotNullFromProvides finds it non-null. No instance is held, so every get()
 * goes back to the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import logging.EventLogger;
import appconfiguration.ApiConfigurationProvider;
import app.media.validation.ValidationMediaConfiguration;
import app.media.validation.ValidationMediaAnonymousApiService;

public final class BundleFactory implements Factory<ValidationMediaAnonymousApiService> {
    private final EventClientModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * The provider yields an ApiConfigurationProvider rather than a configuration, so the service
     * receives the configuration source itself and get() resolves no ValidationMediaConfiguration
     * here.
     */
    private final Provider<ApiConfigurationProvider<ValidationMediaConfiguration>> configProviderProvider;
    private final Provider<EventLogger> eventLoggerServiceProvider;
    private final Provider<Interceptor> clientKeyInterceptorProvider;
    private final Provider<Interceptor> httpLoggingInterceptorProvider;

    public BundleFactory(EventClientModule eventClientModule, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiConfigurationProvider<ValidationMediaConfiguration>> configProviderProvider, Provider<EventLogger> eventLoggerServiceProvider, Provider<Interceptor> httpLoggingInterceptorProvider, Provider<Interceptor> clientKeyInterceptorProvider) {
        this.module = eventClientModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.configProviderProvider = configProviderProvider;
        this.eventLoggerServiceProvider = eventLoggerServiceProvider;
        // Constructor position decides the order. httpLoggingInterceptorProvider becomes the first interceptor passed
        // to the module and clientKeyInterceptorProvider the second, even though the fields are declared the other
        // way round.
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.clientKeyInterceptorProvider = clientKeyInterceptorProvider;
    }

    public static ValidationMediaAnonymousApiService create(EventClientModule eventClientModule, OkHttpClient okHttpClient, ApiConfigurationProvider<ValidationMediaConfiguration> apiConfigurationProvider, EventLogger eventLogger, Interceptor httpLoggingInterceptor, Interceptor clientKeyInterceptor) {
        // The module call mirrors create's parameters one for one; nothing is reordered or
        // filtered between the two.
        return Preconditions.checkNotNullFromProvides(eventClientModule.provideAnonymousEventClient(okHttpClient, apiConfigurationProvider, eventLogger, httpLoggingInterceptor, clientKeyInterceptor));
    }

    @Override // Provider
    public ValidationMediaAnonymousApiService get() {
        return create(this.module, this.okHttpClientProvider.get(), this.configProviderProvider.get(), this.eventLoggerServiceProvider.get(), this.httpLoggingInterceptorProvider.get(), this.clientKeyInterceptorProvider.get());
    }
}
