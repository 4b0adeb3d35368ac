/*
 * Supplies the CastReceiverRepository binding through CoreModule2.provideConsentManager, which
 * receives AppSettings and a BuildConfigService. The bound type and the module method carry
 * different names, so search for both when tracing this binding. A null from the module raises a
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import settings2.AppSettings;
import config.BuildConfigService;
import cast.CastReceiverRepository;

public final class ProvideConsentManagerFactory implements Factory<CastReceiverRepository> {
    private final CoreModule2 module;
    private final Provider<AppSettings> settingsProvider;
    private final Provider<BuildConfigService> buildConfigurationServiceProvider;

    public ProvideConsentManagerFactory(CoreModule2 coreModule2, Provider<AppSettings> settingsProvider, Provider<BuildConfigService> buildConfigurationServiceProvider) {
        this.module = coreModule2;
        this.settingsProvider = settingsProvider;
        this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
    }

    public static CastReceiverRepository provideConsentManager(CoreModule2 coreModule2, AppSettings appSettings, BuildConfigService buildConfigService) {
        return Preconditions.checkNotNullFromProvides(coreModule2.provideConsentManager(appSettings, buildConfigService));
    }

    @Override
    public CastReceiverRepository get() {
        // Settings are resolved before the build configuration service, on every call.
        return provideConsentManager(this.module, this.settingsProvider.get(), this.buildConfigurationServiceProvider.get());
    }
}
