/*
 * Stateless factory for VideoStreamCounterMapper. One shared factory instance, held lazily, hands
 * out a new mapper on every get.
 */
package tv.tou.android.datasources.cache.playbackstatus;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class VideoStreamCounterMapper_Factory implements Factory<VideoStreamCounterMapper> {

    /**
     * Holder class that defers building INSTANCE until create first reads it.
     */
    private static final class InstanceHolder {
        private static final VideoStreamCounterMapper_Factory INSTANCE = new VideoStreamCounterMapper_Factory();
    }

    @Override
    public VideoStreamCounterMapper get() {
        return newInstance();
    }

    public static VideoStreamCounterMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VideoStreamCounterMapper newInstance() {
        return new VideoStreamCounterMapper();
    }
}
