package app.di;

import cytavo.MediaEventApi;
import tracking.config.TrackingConfigurationProvider;

/**
 * Builds a MediaEventApi through AnalyticsModule2.provideMediaEventApi. That method takes a vd.z_2
 * first and a TrackingConfigurationProvider second.
 */
public final class ServiceFactory22 implements Dc.a_2<MediaEventApi> {
    private final AnalyticsModule2 analyticsModule;
    private final Dc.a_2<vd.z_2> clientProvider;
    private final Dc.a_2<TrackingConfigurationProvider> sessionProvider;

    public ServiceFactory22(AnalyticsModule2 analyticsModule,
            Dc.a_2<vd.z_2> clientProvider,
            Dc.a_2<TrackingConfigurationProvider> sessionProvider) {
        this.analyticsModule = analyticsModule;
        this.clientProvider = clientProvider;
        this.sessionProvider = sessionProvider;
    }

    public static MediaEventApi provideService2(AnalyticsModule2 instance, vd.z_2 client,
            TrackingConfigurationProvider session) {
        return hc.c_2.c(instance.provideMediaEventApi(client, session));
    }

    @Override
    public MediaEventApi get() {
        // Both dependencies are resolved on every call, clientProvider before sessionProvider, and
        // neither result is kept.
        return provideService2(this.analyticsModule, this.clientProvider.get(), this.sessionProvider.get());
    }
}
