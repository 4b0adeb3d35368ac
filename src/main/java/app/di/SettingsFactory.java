/*
 * Builds the provider of SettingsConfiguration. get() resolves the configuration repository and a
 * dispatcher on each call, and AppConfigModule2.provideSettingsConfig builds the provider from
 * them.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import tv.tou.android.interactors.environment.models.SettingsConfiguration;

public final class SettingsFactory implements Factory<ApiConfigurationProvider<SettingsConfiguration>> {
    private final AppConfigModule2 module;

    private final Provider<AppConfigurationRepository> repositoryProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    /**
     * Stores both providers unresolved, so nothing is created until get() runs.
     */
    public SettingsFactory(
            AppConfigModule2 module,
            Provider<AppConfigurationRepository> repositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ApiConfigurationProvider<SettingsConfiguration> get() {
        return provideSettings(
                module, repositoryProvider.get(), dispatcherProvider.get());
    }

    /**
     * The module result is passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static ApiConfigurationProvider<SettingsConfiguration> provideSettings(AppConfigModule2 module, AppConfigurationRepository appConfigurationRepository, CoroutineDispatcher dispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideSettingsConfig(appConfigurationRepository, dispatcher));
    }
}
