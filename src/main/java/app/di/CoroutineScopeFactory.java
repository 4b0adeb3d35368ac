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

/**
 * Builds the authenticated validation-media client via
 * EventClientModule.provideRefreshingEventClient, which takes three interceptors where the
 * anonymous client takes two.
 */
public final class CoroutineScopeFactory implements Factory<ValidationMediaAuthenticatedApiService> {
    private final EventClientModule module;
    private final Provider<OkHttpClient> dataProvider;
    private final Provider<ApiConfigurationProvider<ValidationMediaConfiguration>> flowProvider;
    private final Provider<EventLogger> storeProvider;
    private final Provider<Interceptor> ioProvider;
    private final Provider<Interceptor> schedulerProvider;
    private final Provider<Interceptor> dispatcherProvider;

    public CoroutineScopeFactory(EventClientModule eventClientModule, Provider<OkHttpClient> provider, Provider<ApiConfigurationProvider<ValidationMediaConfiguration>> provider2, Provider<EventLogger> provider3, Provider<Interceptor> provider4, Provider<Interceptor> provider5, Provider<Interceptor> provider6) {
        this.module = eventClientModule;
        this.dataProvider = provider;
        this.flowProvider = provider2;
        this.storeProvider = provider3;
        // Constructor positions four, five and six map to the module's first, second and third
        // Interceptor. The field names say nothing about that order.
        this.schedulerProvider = provider4;
        this.ioProvider = provider5;
        this.dispatcherProvider = provider6;
    }

    public static ValidationMediaAuthenticatedApiService create(EventClientModule eventClientModule, OkHttpClient okHttpClient, ApiConfigurationProvider<ValidationMediaConfiguration> apiConfigurationProvider, EventLogger eventLogger, Interceptor interceptor, Interceptor interceptor2, Interceptor interceptor3) {
        return Preconditions.checkNotNullFromProvides(eventClientModule.provideRefreshingEventClient(okHttpClient, apiConfigurationProvider, eventLogger, interceptor, interceptor2, interceptor3));
    }

    @Override // Provider
    public ValidationMediaAuthenticatedApiService get() {
        // All six providers are resolved afresh, left to right, on each call; nothing is cached.
        return create(this.module, this.dataProvider.get(), this.flowProvider.get(), this.storeProvider.get(), this.schedulerProvider.get(), this.ioProvider.get(), this.dispatcherProvider.get());
    }
}
