/*
 * Yields a BuildConfigService from AppConfigModule2.provideBuildConfiguration, given the AppConfig
 * that its provider returns. get() delegates to the static create, which throws a
 * NullPointerException from Preconditions.checkNotNullFromProvides when the module returns null.
 * No instance is kept between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import config.BuildConfigService;
import app.config3.AppConfig;

public final class RepositoryFactory3 implements Factory<BuildConfigService> {
    private final AppConfigModule2 module;
    private final Provider<AppConfig> buildConfigurationServiceProvider;

    public RepositoryFactory3(AppConfigModule2 appConfigModule2, Provider<AppConfig> buildConfigurationServiceProvider) {
        this.module = appConfigModule2;
        this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
    }

    public static BuildConfigService create(AppConfigModule2 appConfigModule2, AppConfig appConfig) {
        return Preconditions.checkNotNullFromProvides(appConfigModule2.provideBuildConfiguration(appConfig));
    }

    @Override // Provider
    public BuildConfigService get() {
        return create(this.module, this.buildConfigurationServiceProvider.get());
    }
}
