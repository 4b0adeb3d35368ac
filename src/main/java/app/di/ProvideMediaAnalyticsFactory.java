/*
 * Assembles MediaAnalyticsService through AnalyticsModule2.provideMediaAnalytics from five inputs:
 * an AdobeMediaEventServiceConfiguration, a MediaEventApi, an AnalyticIdsService, a
 * DataLayerBridge and a Logger. The AnalyticIdsService it consumes is the type bound by the
 * analytics ids factory in this package. get() resolves every input before calling the module, and
 * checkNotNullFromProvides rejects a null result with a NullPointerException.
 */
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

public final class ProvideMediaAnalyticsFactory implements Factory<MediaAnalyticsService> {
    private final Provider<AdobeMediaEventServiceConfiguration> configurationProvider;
    private final Provider<AnalyticIdsService> analyticIdsServiceProvider;
    private final AnalyticsModule2 module;
    /**
     * This field supplies the Logger.
     */
    private final Provider<Logger> loggerServiceProvider;
    private final Provider<DataLayerBridge> mediaDataLayerProvider;
    private final Provider<MediaEventApi> apiServiceProvider;

    /**
     * get() and the module use the constructor's parameter order: configuration, API, ids, data
     * layer, logger. The fields are declared in a different order, which has no effect.
     */
    public ProvideMediaAnalyticsFactory(AnalyticsModule2 analyticsModule2, Provider<AdobeMediaEventServiceConfiguration> configurationProvider, Provider<MediaEventApi> apiServiceProvider, Provider<AnalyticIdsService> analyticIdsServiceProvider, Provider<DataLayerBridge> mediaDataLayerProvider, Provider<Logger> loggerServiceProvider) {
        this.module = analyticsModule2;
        this.configurationProvider = configurationProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.analyticIdsServiceProvider = analyticIdsServiceProvider;
        this.mediaDataLayerProvider = mediaDataLayerProvider;
        this.loggerServiceProvider = loggerServiceProvider;
    }

    public static MediaAnalyticsService provideMediaAnalytics(AnalyticsModule2 analyticsModule2, AdobeMediaEventServiceConfiguration adobeMediaEventServiceConfiguration, MediaEventApi mediaEventApi, AnalyticIdsService analyticIdsService, DataLayerBridge dataLayerBridge, Logger logger) {
        return Preconditions.checkNotNullFromProvides(analyticsModule2.provideMediaAnalytics(adobeMediaEventServiceConfiguration, mediaEventApi, analyticIdsService, dataLayerBridge, logger));
    }

    @Override
    public MediaAnalyticsService get() {
        // All five providers are resolved left to right on each call, so if one fails, the later
        // ones stay unresolved and the module is not called.
        return provideMediaAnalytics(this.module, this.configurationProvider.get(), this.apiServiceProvider.get(), this.analyticIdsServiceProvider.get(), this.mediaDataLayerProvider.get(), this.loggerServiceProvider.get());
    }
}
