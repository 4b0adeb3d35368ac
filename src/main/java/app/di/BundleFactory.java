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

/**
 * Builds the anonymous validation-media client via EventClientModule.provideAnonymousEventClient;
 * no instance is cached.
 */
public final class BundleFactory implements Factory<ValidationMediaAnonymousApiService> {
    private final EventClientModule module;
    private final Provider<OkHttpClient> apiProvider;
    private final Provider<ApiConfigurationProvider<ValidationMediaConfiguration>> cacheProvider;
    private final Provider<EventLogger> clockProvider;
    private final Provider<Interceptor> ioSchedulerProvider;
    private final Provider<Interceptor> schedulerProvider;

    public BundleFactory(EventClientModule eventClientModule, Provider<OkHttpClient> provider, Provider<ApiConfigurationProvider<ValidationMediaConfiguration>> provider2, Provider<EventLogger> provider3, Provider<Interceptor> provider4, Provider<Interceptor> provider5) {
        this.module = eventClientModule;
        this.apiProvider = provider;
        this.cacheProvider = provider2;
        this.clockProvider = provider3;
        // Constructor position decides the order. provider4 becomes the first interceptor passed
        // to the module and provider5 the second, even though the fields are declared the other
        // way round.
        this.schedulerProvider = provider4;
        this.ioSchedulerProvider = provider5;
    }

    public static ValidationMediaAnonymousApiService create(EventClientModule eventClientModule, OkHttpClient okHttpClient, ApiConfigurationProvider<ValidationMediaConfiguration> apiConfigurationProvider, EventLogger eventLogger, Interceptor interceptor, Interceptor interceptor2) {
        return Preconditions.checkNotNullFromProvides(eventClientModule.provideAnonymousEventClient(okHttpClient, apiConfigurationProvider, eventLogger, interceptor, interceptor2));
    }

    @Override // Provider
    public ValidationMediaAnonymousApiService get() {
        // Arguments are evaluated left to right, so the providers' get() calls run in this order
        // on every call.
        return create(this.module, this.apiProvider.get(), this.cacheProvider.get(), this.clockProvider.get(), this.schedulerProvider.get(), this.ioSchedulerProvider.get());
    }
}
