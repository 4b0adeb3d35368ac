package app.di;

import inject.Provider;
import app.analytics11.GemAnalyticsPlugin;
import analyticsadapter.AnalyticsAdapter;
import checks.ClassNames;

/**
 * Produces AnalyticsAdapter from ContentModule.provideAnalyticsAdapter, fed a GemAnalyticsPlugin.
 */
public final class ConfigFactory2 implements Provider<AnalyticsAdapter> {
    private final ContentModule module;
    private final Provider<GemAnalyticsPlugin> sourceProvider;

    public ConfigFactory2(ContentModule contentModule, Provider<GemAnalyticsPlugin> provider) {
        this.module = contentModule;
        this.sourceProvider = provider;
    }

    public static AnalyticsAdapter create(ContentModule contentModule, GemAnalyticsPlugin gemAnalyticsPlugin) {
        return ClassNames.checkNotNull(contentModule.provideAnalyticsAdapter(gemAnalyticsPlugin));
    }

    @Override // inject.Provider
    public AnalyticsAdapter get() {
        // The plugin is fetched per call; nothing is cached here.
        return create(this.module, this.sourceProvider.get());
    }
}
