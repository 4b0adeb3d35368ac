package app.di;

import buildconfig.BuildConfiguration;
import ui.easteregg.settings.EasterEggSetting;

/**
 * Resolves the EasterEggSetting on each get and lets the module produce a BuildConfiguration from
 * it.
 */
public final class SpotlightFactory implements Dc.a_2 {
    private final ContentModule2 module;

    private final Dc.a_2<EasterEggSetting> sourceProvider;

    public SpotlightFactory(ContentModule2 module, Dc.a_2<EasterEggSetting> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public BuildConfiguration get() {
        return provideSpotlight(module, sourceProvider.get());
    }

    public static BuildConfiguration provideSpotlight(ContentModule2 module, EasterEggSetting easterEggSetting) {
        return hc.c_2.c(module.bindBuildConfiguration(easterEggSetting));
    }
}
