/*
 * Builds TrackingApi through AnalyticsModule2.provideAdobeTrackingApi from an OkHttpClient and a
 * TrackingConfigurationProvider. The same configuration provider type also feeds the Adobe
 * tracking config factory, and the AnalyticsModule2 client factory binds the OkHttpClient type. A
 * null from the module throws a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import tracking.TrackingApi;
import tracking.config.TrackingConfigurationProvider;

public final class ProvideTrackingApiFactory implements Factory<TrackingApi> {
    private final Provider<OkHttpClient> httpClientProvider;
    private final AnalyticsModule2 module;
    private final Provider<TrackingConfigurationProvider> trackingConfigurationProvider;

    public ProvideTrackingApiFactory(AnalyticsModule2 analyticsModule2, Provider<OkHttpClient> httpClientProvider, Provider<TrackingConfigurationProvider> trackingConfigurationProvider) {
        this.module = analyticsModule2;
        this.httpClientProvider = httpClientProvider;
        this.trackingConfigurationProvider = trackingConfigurationProvider;
    }

    public static TrackingApi provideTrackingApi(AnalyticsModule2 analyticsModule2, OkHttpClient okHttpClient, TrackingConfigurationProvider trackingConfigurationProvider) {
        return Preconditions.checkNotNullFromProvides(analyticsModule2.provideAdobeTrackingApi(okHttpClient, trackingConfigurationProvider));
    }

    @Override
    public TrackingApi get() {
        // The client is resolved first, then the configuration provider, on every call.
        return provideTrackingApi(this.module, this.httpClientProvider.get(), this.trackingConfigurationProvider.get());
    }
}
