package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import livevideo.VideoLiveContentService;
import video.live.VideoLiveContentImpl;

/**
 * Supplies a VideoLiveContentService by passing a VideoLiveContentImpl to
 * VideoModule.bindTrackingService. The implementation is fetched from its provider on every get()
 * call.
 */
public final class StreamingServiceFactory implements Factory<VideoLiveContentService> {
    private final VideoModule contentModule;
    private final Provider<VideoLiveContentImpl> streamingServiceProvider;

    public StreamingServiceFactory(VideoModule contentModule,
            Provider<VideoLiveContentImpl> streamingServiceProvider) {
        this.contentModule = contentModule;
        this.streamingServiceProvider = streamingServiceProvider;
    }

    public static VideoLiveContentService provideStreamingService(VideoModule instance,
            VideoLiveContentImpl streamingService) {
        return Preconditions.checkNotNullFromProvides(instance.provideTrackingService(streamingService));
    }

    @Override
    public VideoLiveContentService get() {
        return provideStreamingService(this.contentModule, this.streamingServiceProvider.get());
    }
}
