package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.advertising.GetVideoAdvertisementAdapter;
import media.MediaInfoResolver;

/**
 * Supplies a MediaInfoResolver through VideoModule.bindPpidProvider, given a
 * GetVideoAdvertisementAdapter. Each get() resolves the adapter again and returns whatever the
 * module builds.
 */
public final class ServiceFactory2 implements Factory<MediaInfoResolver> {
    private final VideoModule contentModule;
    private final Provider<GetVideoAdvertisementAdapter> serviceProvider;

    public ServiceFactory2(VideoModule contentModule,
            Provider<GetVideoAdvertisementAdapter> serviceProvider) {
        this.contentModule = contentModule;
        this.serviceProvider = serviceProvider;
    }

    public static MediaInfoResolver provideService(VideoModule instance,
            GetVideoAdvertisementAdapter service) {
        return Preconditions.checkNotNullFromProvides(instance.providePpidProvider(service));
    }

    @Override
    public MediaInfoResolver get() {
        return provideService(this.contentModule, this.serviceProvider.get());
    }
}
