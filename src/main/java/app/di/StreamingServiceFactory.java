/*
 * Produces a VideoLiveContentService by passing a VideoLiveContentImpl to
 * VideoModule.provideTrackingService. get() resolves the implementation and delegates to the
 * static provideStreamingService.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import livevideo.VideoLiveContentService;
import video.live.VideoLiveContentImpl;

public final class StreamingServiceFactory implements Factory<VideoLiveContentService> {
    private final VideoModule contentModule;
    private final Provider<VideoLiveContentImpl> implProvider;

    public StreamingServiceFactory(VideoModule contentModule,
            Provider<VideoLiveContentImpl> implProvider) {
        this.contentModule = contentModule;
        this.implProvider = implProvider;
    }

    public static VideoLiveContentService provideStreamingService(VideoModule instance,
            VideoLiveContentImpl impl) {
        // The service handed out is never null: if provideTrackingService returns null,
        // checkNotNullFromProvides throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideTrackingService(impl));
    }

    @Override
    public VideoLiveContentService get() {
        return provideStreamingService(this.contentModule, this.implProvider.get());
    }
}
