/*
 * Produces a MediaInfoResolver by giving a GetVideoAdvertisementAdapter to
 * VideoModule.providePpidProvider. get() asks its provider for the adapter on every call and
 * routes it through the static provideService.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.advertising.GetVideoAdvertisementAdapter;
import media.MediaInfoResolver;

public final class ServiceFactory2 implements Factory<MediaInfoResolver> {
    private final VideoModule contentModule;
    private final Provider<GetVideoAdvertisementAdapter> implProvider;

    public ServiceFactory2(VideoModule contentModule,
            Provider<GetVideoAdvertisementAdapter> implProvider) {
        this.contentModule = contentModule;
        this.implProvider = implProvider;
    }

    public static MediaInfoResolver provideService(VideoModule instance,
            GetVideoAdvertisementAdapter impl) {
        // A null from providePpidProvider becomes a NullPointerException via
        // checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.providePpidProvider(impl));
    }

    @Override
    public MediaInfoResolver get() {
        return provideService(this.contentModule, this.implProvider.get());
    }
}
