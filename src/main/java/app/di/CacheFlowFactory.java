/*
 * Provides an ApiConfigurationProvider of LogstashConfiguration by passing an
 * AppConfigurationRepository, a CoroutineDispatcher and a timeout to
 * AppConfigModule2.provideRetryConfig. get() collects the three values from their providers and
 * routes them through the static create, whose result must pass
 * Preconditions.checkNotNullFromProvides.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import app.logstash.LogstashConfiguration;

public final class CacheFlowFactory implements Factory<ApiConfigurationProvider<LogstashConfiguration>> {
    private final AppConfigModule2 module;
    private final Provider<AppConfigurationRepository> appConfigurationRepositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    /**
     * Supplies a boxed Long that get() unboxes. A null from this provider throws a
     * NullPointerException at longValue() before the module is reached.
     */
    private final Provider<Long> timeoutProvider;

    public CacheFlowFactory(AppConfigModule2 appConfigModule2, Provider<AppConfigurationRepository> appConfigurationRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<Long> timeoutProvider) {
        this.module = appConfigModule2;
        this.appConfigurationRepositoryProvider = appConfigurationRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.timeoutProvider = timeoutProvider;
    }

    public static ApiConfigurationProvider<LogstashConfiguration> create(AppConfigModule2 appConfigModule2, AppConfigurationRepository appConfigurationRepository, CoroutineDispatcher coroutineDispatcher, long timeout) {
        return Preconditions.checkNotNullFromProvides(appConfigModule2.provideRetryConfig(appConfigurationRepository, coroutineDispatcher, timeout));
    }

    @Override // Provider
    public ApiConfigurationProvider<LogstashConfiguration> get() {
        // Values are fetched in create's order, so the repository provider runs before the
        // dispatcher and timeout providers.
        return create(this.module, this.appConfigurationRepositoryProvider.get(), this.dispatcherProvider.get(), this.timeoutProvider.get().longValue());
    }
}
