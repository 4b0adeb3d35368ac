package app.di;

import config.BuildConfigService;

/**
 * Resolves the BuildConfigService on each get and lets the module build a vd.w_2 interceptor from
 * it.
 */
public final class MetadataFactory implements Dc.a_2 {
    private final NetworkCacheModule module;

    private final Dc.a_2<BuildConfigService> deviceProvider;

    public MetadataFactory(NetworkCacheModule module, Dc.a_2<BuildConfigService> deviceProvider) {
        this.module = module;
        this.deviceProvider = deviceProvider;
    }

    @Override
    public vd.w_2 get() {
        return provideMetadata(module, deviceProvider.get());
    }

    public static vd.w_2 provideMetadata(NetworkCacheModule module, BuildConfigService buildData) {
        return hc.c_2.c(module.provideUserAgentInterceptor(buildData));
    }
}
