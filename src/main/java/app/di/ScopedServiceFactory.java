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

/**
 * Builds FloodLightTracker from ServiceClientModule.provideServiceClient; every get() goes through
 * the module again.
 */
public final class ScopedServiceFactory implements Factory<FloodLightTracker> {
    private final ServiceClientModule module;
    private final Provider<ApiConfigurationProvider<FloodLightConfig>> listProvider;
    private final Provider<Logger> mapperProvider;
    private final Provider<OkHttpClient> dataProvider;
    private final Provider<Interceptor> ioProvider;
    private final Provider<Interceptor> schedulerProvider;

    public ScopedServiceFactory(ServiceClientModule serviceClientModule, Provider<ApiConfigurationProvider<FloodLightConfig>> provider, Provider<Logger> provider2, Provider<OkHttpClient> provider3, Provider<Interceptor> provider4, Provider<Interceptor> provider5) {
        this.module = serviceClientModule;
        this.listProvider = provider;
        this.mapperProvider = provider2;
        this.dataProvider = provider3;
        // provider4 feeds the module's first Interceptor and provider5 its second, whatever the
        // field declaration order suggests.
        this.schedulerProvider = provider4;
        this.ioProvider = provider5;
    }

    /**
     * Parameter order here must match the constructor order, because get() forwards the providers
     * by position.
     */
    public static FloodLightTracker create(ServiceClientModule serviceClientModule, ApiConfigurationProvider<FloodLightConfig> apiConfigurationProvider, Logger logger, OkHttpClient okHttpClient, Interceptor interceptor, Interceptor interceptor2) {
        return Preconditions.checkNotNullFromProvides(serviceClientModule.provideServiceClient(apiConfigurationProvider, logger, okHttpClient, interceptor, interceptor2));
    }

    @Override // Provider
    public FloodLightTracker get() {
        return create(this.module, this.listProvider.get(), this.mapperProvider.get(), this.dataProvider.get(), this.schedulerProvider.get(), this.ioProvider.get());
    }
}
