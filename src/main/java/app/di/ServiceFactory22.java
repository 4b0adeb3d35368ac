/*
 * Supplies MediaEventApi instances. The constructor keeps the AnalyticsModule2 and two providers,
 * and get() resolves an OkHttpClient and a TrackingConfigurationProvider. The static
 * provideService2 then hands both to the module and null-checks what comes back.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import app.analytics.api.MediaEventApi;
import tracking.config.TrackingConfigurationProvider;

/**
 * Builds a MediaEventApi through AnalyticsModule2.provideMediaEventApi. That method takes a OkHttpClient
 * first and a TrackingConfigurationProvider second.
 */
public final class ServiceFactory22 implements Factory<MediaEventApi> {
    private final AnalyticsModule2 analyticsModule;
    /**
     * The two providers have different types, so exchanging them in the constructor or in the call
     * fails to compile.
     */
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<TrackingConfigurationProvider> applicationTrackingConfigurationProviderProvider;

    public ServiceFactory22(AnalyticsModule2 analyticsModule,
            Provider<OkHttpClient> clientProvider,
            Provider<TrackingConfigurationProvider> applicationTrackingConfigurationProviderProvider) {
        this.analyticsModule = analyticsModule;
        this.clientProvider = clientProvider;
        this.applicationTrackingConfigurationProviderProvider = applicationTrackingConfigurationProviderProvider;
    }

    public static MediaEventApi provideService2(AnalyticsModule2 instance, OkHttpClient client,
            TrackingConfigurationProvider applicationTrackingConfigurationProvider) {
        // A null MediaEventApi from provideMediaEventApi is turned into a NullPointerException by
        // checkNotNullFromProvides before it can reach a consumer.
        return Preconditions.checkNotNullFromProvides(instance.provideMediaEventApi(client, applicationTrackingConfigurationProvider));
    }

    @Override
    public MediaEventApi get() {
        // Both dependencies are resolved on every call, clientProvider before applicationTrackingConfigurationProviderProvider, and
        // neither result is kept.
        return provideService2(this.analyticsModule, this.clientProvider.get(), this.applicationTrackingConfigurationProviderProvider.get());
    }
}
