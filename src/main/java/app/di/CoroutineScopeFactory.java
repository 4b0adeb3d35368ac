/*
 * Builds a ValidationMediaAuthenticatedApiService through
 * EventClientModule.provideRefreshingEventClient from an OkHttpClient, an ApiConfigurationProvider
 * for ValidationMediaConfiguration, an EventLogger and three Interceptors. get() draws one value
 * from each of its six providers in create's parameter order and passes them on unchanged. create
 * returns the module's result only after Preconditions.checkNotNullFromProvides confirms it is
 * non-null. No instance is stored, so each get() reaches the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import logging.EventLogger;
import app.media.validation.ValidationMediaAuthenticatedApiService;
import app.media.validation.ValidationMediaConfiguration;
import appconfiguration.ApiConfigurationProvider;

public final class CoroutineScopeFactory implements Factory<ValidationMediaAuthenticatedApiService> {
    private final EventClientModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<ApiConfigurationProvider<ValidationMediaConfiguration>> configProviderProvider;
    private final Provider<EventLogger> eventLoggerServiceProvider;
    /**
     * Three fields share the type Provider<Interceptor>, and only their constructor positions tell
     * them apart. The constructor takes httpLogging, then authentication, then refreshToken, which
     * differs from the order the fields are declared in.
     */
    private final Provider<Interceptor> authenticationInterceptorProvider;
    private final Provider<Interceptor> httpLoggingInterceptorProvider;
    private final Provider<Interceptor> refreshTokenInterceptorProvider;

    public CoroutineScopeFactory(EventClientModule eventClientModule, Provider<OkHttpClient> okHttpClientProvider, Provider<ApiConfigurationProvider<ValidationMediaConfiguration>> configProviderProvider, Provider<EventLogger> eventLoggerServiceProvider, Provider<Interceptor> httpLoggingInterceptorProvider, Provider<Interceptor> authenticationInterceptorProvider, Provider<Interceptor> refreshTokenInterceptorProvider) {
        this.module = eventClientModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.configProviderProvider = configProviderProvider;
        this.eventLoggerServiceProvider = eventLoggerServiceProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.authenticationInterceptorProvider = authenticationInterceptorProvider;
        this.refreshTokenInterceptorProvider = refreshTokenInterceptorProvider;
    }

    public static ValidationMediaAuthenticatedApiService create(EventClientModule eventClientModule, OkHttpClient okHttpClient, ApiConfigurationProvider<ValidationMediaConfiguration> configProvider, EventLogger eventLoggerService, Interceptor httpLoggingInterceptor, Interceptor authenticationInterceptor, Interceptor refreshTokenInterceptor) {
        // The three interceptors become the module's fourth, fifth and sixth arguments in that
        // same order. Swapping any two still compiles but hands each interceptor to the wrong
        // parameter.
        return Preconditions.checkNotNullFromProvides(eventClientModule.provideRefreshingEventClient(okHttpClient, configProvider, eventLoggerService, httpLoggingInterceptor, authenticationInterceptor, refreshTokenInterceptor));
    }

    @Override // Provider
    public ValidationMediaAuthenticatedApiService get() {
        return create(this.module, this.okHttpClientProvider.get(), this.configProviderProvider.get(), this.eventLoggerServiceProvider.get(), this.httpLoggingInterceptorProvider.get(), this.authenticationInterceptorProvider.get(), this.refreshTokenInterceptorProvider.get());
    }
}
