package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import config.BuildConfigService;

/**
 * Resolves the BuildConfigService on each get and lets the module build a Interceptor interceptor from
 * it.
 */
public final class MetadataFactory implements Factory<Interceptor> {
    private final NetworkCacheModule module;

    private final Provider<BuildConfigService> deviceProvider;

    public MetadataFactory(NetworkCacheModule module, Provider<BuildConfigService> deviceProvider) {
        this.module = module;
        this.deviceProvider = deviceProvider;
    }

    @Override
    public Interceptor get() {
        return provideMetadata(module, deviceProvider.get());
    }

    public static Interceptor provideMetadata(NetworkCacheModule module, BuildConfigService buildData) {
        return Preconditions.checkNotNullFromProvides(module.provideUserAgentInterceptor(buildData));
    }
}
