/*
 * Provides an ApiConfigurationProvider of FloodLightConfig by passing an
 * AppConfigurationRepository, a CoroutineDispatcher and a timeout to
 * AppConfigModule2.provideServerUrlConfig. get() collects the three values and routes them through
 * the static create. create lets the module result through only if
 * Preconditions.checkNotNullFromProvides finds it non-null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import analytics.floodlight.FloodLightConfig;
import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;

public final class ObservableFactory implements Factory<ApiConfigurationProvider<FloodLightConfig>> {
    private final AppConfigModule2 module;
    private final Provider<AppConfigurationRepository> appConfigurationRepositoryProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    /**
     * Gives a boxed Long that get() unboxes with longValue(). A null here throws a
     * NullPointerException before the module is called.
     */
    private final Provider<Long> timeoutProvider;

    public ObservableFactory(AppConfigModule2 appConfigModule2, Provider<AppConfigurationRepository> appConfigurationRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider, Provider<Long> timeoutProvider) {
        this.module = appConfigModule2;
        this.appConfigurationRepositoryProvider = appConfigurationRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.timeoutProvider = timeoutProvider;
    }

    public static ApiConfigurationProvider<FloodLightConfig> create(AppConfigModule2 appConfigModule2, AppConfigurationRepository appConfigurationRepository, CoroutineDispatcher coroutineDispatcher, long timeout) {
        return Preconditions.checkNotNullFromProvides(appConfigModule2.provideServerUrlConfig(appConfigurationRepository, coroutineDispatcher, timeout));
    }

    @Override // Provider
    public ApiConfigurationProvider<FloodLightConfig> get() {
        // The value built here has the same type that ScopedServiceFactory in this package takes
        // as its first dependency.
        return create(this.module, this.appConfigurationRepositoryProvider.get(), this.dispatcherProvider.get(), this.timeoutProvider.get().longValue());
    }
}
