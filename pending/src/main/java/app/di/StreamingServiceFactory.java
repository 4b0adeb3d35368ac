package app.di;

import livevideo.VideoLiveContentService;
import video.live.VideoLiveContentImpl;

/**
 * Supplies a VideoLiveContentService by passing a VideoLiveContentImpl to
 * VideoModule.bindTrackingService. The implementation is fetched from its provider on every get()
 * call.
 */
public final class StreamingServiceFactory implements Dc.a_2<VideoLiveContentService> {
    private final VideoModule contentModule;
    private final Dc.a_2<VideoLiveContentImpl> streamingServiceProvider;

    public StreamingServiceFactory(VideoModule contentModule,
            Dc.a_2<VideoLiveContentImpl> streamingServiceProvider) {
        this.contentModule = contentModule;
        this.streamingServiceProvider = streamingServiceProvider;
    }

    public static VideoLiveContentService provideStreamingService(VideoModule instance,
            VideoLiveContentImpl streamingService) {
        return hc.c_2.c(instance.bindTrackingService(streamingService));
    }

    @Override
    public VideoLiveContentService get() {
        return provideStreamingService(this.contentModule, this.streamingServiceProvider.get());
    }
}
