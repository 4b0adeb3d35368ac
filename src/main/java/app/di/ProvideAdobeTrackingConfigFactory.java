/*
 * Supplies the AdobeTrackingServiceConfiguration binding by resolving a
 * TrackingConfigurationProvider and handing it to
 * AnalyticsModule2.provideAdobeTrackingConfiguration. If the module returns null, the call fails
 * here with a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.syvetro.fx.api.adobe.models.AdobeTrackingServiceConfiguration;
import tracking.config.TrackingConfigurationProvider;

public final class ProvideAdobeTrackingConfigFactory implements Factory<AdobeTrackingServiceConfiguration> {
    private final AnalyticsModule2 module;
    private final Provider<TrackingConfigurationProvider> trackingConfigurationProvider;

    public ProvideAdobeTrackingConfigFactory(AnalyticsModule2 analyticsModule2, Provider<TrackingConfigurationProvider> trackingConfigurationProvider) {
        this.module = analyticsModule2;
        this.trackingConfigurationProvider = trackingConfigurationProvider;
    }

    public static AdobeTrackingServiceConfiguration provideAdobeTrackingConfig(AnalyticsModule2 analyticsModule2, TrackingConfigurationProvider trackingConfigurationProvider) {
        return Preconditions.checkNotNullFromProvides(analyticsModule2.provideAdobeTrackingConfiguration(trackingConfigurationProvider));
    }

    @Override
    public AdobeTrackingServiceConfiguration get() {
        // The provider is resolved on every get(), before the module call, so a failure while
        // building the TrackingConfigurationProvider surfaces here and the module is never
        // reached.
        return provideAdobeTrackingConfig(this.module, this.trackingConfigurationProvider.get());
    }
}
