/*
 * Supplies an OkHttp interceptor that NetworkCacheModule.provideUserAgentInterceptor builds from
 * the build configuration. provideMetadata can also be called with a service that is already
 * resolved.
 */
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

    private final Provider<BuildConfigService> buildConfigurationServiceProvider;

    public MetadataFactory(NetworkCacheModule module, Provider<BuildConfigService> buildConfigurationServiceProvider) {
        this.module = module;
        this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
    }

    @Override
    public Interceptor get() {
        return provideMetadata(module, buildConfigurationServiceProvider.get());
    }

    public static Interceptor provideMetadata(NetworkCacheModule module, BuildConfigService buildConfigurationService) {
        // A null interceptor from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideUserAgentInterceptor(buildConfigurationService));
    }
}
