/*
 * Produces an AdobeMediaEventServiceConfiguration by handing a TrackingConfigurationProvider and
 * an app-id String to AnalyticsModule2.provideAdobeMediaEventConfiguration. get() pulls both
 * values from their providers and routes them through the static provideAdobeConfig, which callers
 * already holding the values can call directly.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.syvetro.fx.api.adobe.models.AdobeMediaEventServiceConfiguration;
import tracking.config.TrackingConfigurationProvider;

public final class AdobeConfigFactory implements Factory<AdobeMediaEventServiceConfiguration> {
    private final AnalyticsModule2 analyticsModule;
    private final Provider<TrackingConfigurationProvider> applicationTrackingConfigurationProviderProvider;
    private final Provider<String> adobeAppIdProvider;

    public AdobeConfigFactory(AnalyticsModule2 analyticsModule,
            Provider<TrackingConfigurationProvider> applicationTrackingConfigurationProviderProvider,
            Provider<String> adobeAppIdProvider) {
        this.analyticsModule = analyticsModule;
        this.applicationTrackingConfigurationProviderProvider = applicationTrackingConfigurationProviderProvider;
        this.adobeAppIdProvider = adobeAppIdProvider;
    }

    public static AdobeMediaEventServiceConfiguration provideAdobeConfig(AnalyticsModule2 instance,
            TrackingConfigurationProvider applicationTrackingConfigurationProvider, String adobeAppId) {
        // Dagger's checkNotNullFromProvides turns a null configuration from the module into a
        // NullPointerException here, so consumers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideAdobeMediaEventConfiguration(applicationTrackingConfigurationProvider, adobeAppId));
    }

    @Override
    public AdobeMediaEventServiceConfiguration get() {
        // The tracking configuration provider is resolved before the app id. The factory stores no
        // result, so each call asks both providers again.
        return provideAdobeConfig(this.analyticsModule, this.applicationTrackingConfigurationProviderProvider.get(), this.adobeAppIdProvider.get());
    }
}
