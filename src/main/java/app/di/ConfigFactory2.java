/*
 * Obtains an AnalyticsAdapter from ContentModule.provideAnalyticsAdapter, feeding it the
 * GemAnalyticsPlugin that its provider returns. get() delegates to the static create, which
 * refuses a null module result by throwing a NullPointerException from
 * Preconditions.checkNotNullFromProvides.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics11.GemAnalyticsPlugin;
import adapter.AnalyticsAdapter;

public final class ConfigFactory2 implements Factory<AnalyticsAdapter> {
    private final ContentModule module;
    private final Provider<GemAnalyticsPlugin> analyticsPluginProvider;

    public ConfigFactory2(ContentModule contentModule, Provider<GemAnalyticsPlugin> analyticsPluginProvider) {
        this.module = contentModule;
        this.analyticsPluginProvider = analyticsPluginProvider;
    }

    public static AnalyticsAdapter create(ContentModule contentModule, GemAnalyticsPlugin gemAnalyticsPlugin) {
        return Preconditions.checkNotNullFromProvides(contentModule.provideAnalyticsAdapter(gemAnalyticsPlugin));
    }

    @Override // Provider
    public AnalyticsAdapter get() {
        // A new plugin lookup and module call happen on every get(); this factory keeps no
        // instance.
        return create(this.module, this.analyticsPluginProvider.get());
    }
}
