package app.di;

import app.advertising.GetVideoAdvertisementAdapter;
import media.MediaInfoResolver;

/**
 * Supplies a MediaInfoResolver through VideoModule.bindPpidProvider, given a
 * GetVideoAdvertisementAdapter. Each get() resolves the adapter again and returns whatever the
 * module builds.
 */
public final class ServiceFactory2 implements Dc.a_2<MediaInfoResolver> {
    private final VideoModule contentModule;
    private final Dc.a_2<GetVideoAdvertisementAdapter> serviceProvider;

    public ServiceFactory2(VideoModule contentModule,
            Dc.a_2<GetVideoAdvertisementAdapter> serviceProvider) {
        this.contentModule = contentModule;
        this.serviceProvider = serviceProvider;
    }

    public static MediaInfoResolver provideService(VideoModule instance,
            GetVideoAdvertisementAdapter service) {
        return hc.c_2.c(instance.bindPpidProvider(service));
    }

    @Override
    public MediaInfoResolver get() {
        return provideService(this.contentModule, this.serviceProvider.get());
    }
}
