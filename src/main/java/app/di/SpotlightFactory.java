/*
 * Builds BuildConfiguration through VideoModule.provideBuildConfiguration from an EasterEggSetting
 * resolved on each get() call. A null module result is rejected with NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import config.BuildConfiguration;
import ui.easteregg.settings.EasterEggSetting;

public final class SpotlightFactory implements Factory<BuildConfiguration> {
    private final VideoModule module;

    /**
     * Supplies the EasterEggSetting, which is the module's only input.
     */
    private final Provider<EasterEggSetting> implProvider;

    public SpotlightFactory(VideoModule module, Provider<EasterEggSetting> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public BuildConfiguration get() {
        return provideSpotlight(module, implProvider.get());
    }

    public static BuildConfiguration provideSpotlight(VideoModule module, EasterEggSetting easterEggSetting) {
        return Preconditions.checkNotNullFromProvides(module.provideBuildConfiguration(easterEggSetting));
    }
}
