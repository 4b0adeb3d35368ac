/*
 * Yields an ApiServiceBuilder<ApiService> by passing a ServiceFactory<ApiService> to
 * LogstashModule.provideLogstashSink. get() asks the provider for that factory on every call and
 * forwards it, with the held module, to the static provideCache.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.api3.ApiService;
import app.network.ServiceFactory;
import apibuilder.ApiServiceBuilder;

public final class CacheFactory2 implements Factory<ApiServiceBuilder<ApiService>> {
    private final LogstashModule appModule;
    private final Provider<ServiceFactory<ApiService>> logstashDynamicApiServiceBuilderProvider;

    public CacheFactory2(LogstashModule appModule, Provider<ServiceFactory<ApiService>> logstashDynamicApiServiceBuilderProvider) {
        this.appModule = appModule;
        this.logstashDynamicApiServiceBuilderProvider = logstashDynamicApiServiceBuilderProvider;
    }

    public static ApiServiceBuilder<ApiService> provideCache(LogstashModule instance,
            ServiceFactory<ApiService> logstashDynamicApiServiceBuilder) {
        // A null from provideLogstashSink becomes a NullPointerException through
        // checkNotNullFromProvides, so the returned builder is never null.
        return Preconditions.checkNotNullFromProvides(instance.provideLogstashSink(logstashDynamicApiServiceBuilder));
    }

    @Override
    public ApiServiceBuilder<ApiService> get() {
        return provideCache(this.appModule, this.logstashDynamicApiServiceBuilderProvider.get());
    }
}
