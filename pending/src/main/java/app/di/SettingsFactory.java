package app.di;

import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import tv.tou.android.interactors.environment.models.SettingsConfiguration;

/**
 * get resolves the repository and dispatcher providers on each call and forwards them to
 * provideSettings.
 */
public final class SettingsFactory implements Dc.a_2 {
    private final AppConfigModule2 module;

    private final Dc.a_2<AppConfigurationRepository> repositoryProvider;

    private final Dc.a_2<continuation.G_2> schedulerProvider;

    public SettingsFactory(
            AppConfigModule2 module,
            Dc.a_2<AppConfigurationRepository> repositoryProvider,
            Dc.a_2<continuation.G_2> schedulerProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ApiConfigurationProvider<SettingsConfiguration> get() {
        return provideSettings(
                module, repositoryProvider.get(), schedulerProvider.get());
    }

    /**
     * The module result is passed through hc.c_2.c before it is returned.
     */
    public static ApiConfigurationProvider<SettingsConfiguration> provideSettings(AppConfigModule2 module, AppConfigurationRepository appConfigurationRepository, continuation.G_2 dispatcher) {
        return hc.c_2.c(module.provideSettingsConfig(appConfigurationRepository, dispatcher));
    }
}
