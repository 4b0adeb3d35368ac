package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.syvetro.fx.api.adobe.models.AdobeMediaEventServiceConfiguration;
import app.analytics.api.MediaEventApi;
import app.analytics.visitor.AnalyticIdsService;
import analytics.datalayer.DataLayerBridge;
import logging.Logger;
import app.analytics.api.MediaAnalyticsService;

/**
 * Assembles the media analytics service from five dependencies: service configuration, event API,
 * analytics IDs, data-layer bridge and logger.
 */
public final class ProvideMediaAnalyticsFactory implements Factory<MediaAnalyticsService> {
    private final Provider<AdobeMediaEventServiceConfiguration> configurationProvider;
    private final Provider<AnalyticIdsService> idsProvider;
    private final AnalyticsModule2 module;
    /**
     * Despite its name, this field supplies the Logger.
     */
    private final Provider<Logger> provider;
    private final Provider<DataLayerBridge> trackerProvider;
    private final Provider<MediaEventApi> trackingApiProvider;

    /**
     * Parameter order differs from field order; get() passes values in this constructor order,
     * which is also the module method's order.
     */
    public ProvideMediaAnalyticsFactory(AnalyticsModule2 analyticsModule2, Provider<AdobeMediaEventServiceConfiguration> provider, Provider<MediaEventApi> provider2, Provider<AnalyticIdsService> provider3, Provider<DataLayerBridge> provider4, Provider<Logger> provider5) {
        this.module = analyticsModule2;
        this.configurationProvider = provider;
        this.trackingApiProvider = provider2;
        this.idsProvider = provider3;
        this.trackerProvider = provider4;
        this.provider = provider5;
    }

    public static MediaAnalyticsService provideMediaAnalytics(AnalyticsModule2 analyticsModule2, AdobeMediaEventServiceConfiguration adobeMediaEventServiceConfiguration, MediaEventApi mediaEventApi, AnalyticIdsService analyticIdsService, DataLayerBridge dataLayerBridge, Logger logger) {
        return Preconditions.checkNotNullFromProvides(analyticsModule2.provideMediaAnalytics(adobeMediaEventServiceConfiguration, mediaEventApi, analyticIdsService, dataLayerBridge, logger));
    }

    @Override
    public MediaAnalyticsService get() {
        // Every dependency is resolved on each call, so each call runs the module method again.
        return provideMediaAnalytics(this.module, this.configurationProvider.get(), this.trackingApiProvider.get(), this.idsProvider.get(), this.trackerProvider.get(), this.provider.get());
    }
}
