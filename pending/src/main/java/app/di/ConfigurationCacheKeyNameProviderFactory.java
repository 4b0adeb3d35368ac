package app.di;

import inject.Provider;
import environment.ApiEnvironmentService;
import checks.ClassNames;
import tv.tou.android.datasources.cache.appconfiguration.ConfigurationCacheKeyNameProvider;

/**
 * Builds the cache key name provider from NetworkCacheModule, resolving ApiEnvironmentService
 * afresh on each get().
 */
public final class ConfigurationCacheKeyNameProviderFactory implements Provider<ConfigurationCacheKeyNameProvider> {
    private final NetworkCacheModule module;
    private final Provider<ApiEnvironmentService> configProvider;

    public ConfigurationCacheKeyNameProviderFactory(NetworkCacheModule networkCacheModule, Provider<ApiEnvironmentService> provider) {
        this.module = networkCacheModule;
        this.configProvider = provider;
    }

    /**
     * Usable without providers; the module result is returned only after passing
     * ClassNames.checkNotNull.
     */
    public static ConfigurationCacheKeyNameProvider create(NetworkCacheModule networkCacheModule, ApiEnvironmentService apiEnvironmentService) {
        return ClassNames.checkNotNull(networkCacheModule.provideCacheKeyNameProvider(apiEnvironmentService));
    }

    @Override // inject.Provider
    public ConfigurationCacheKeyNameProvider get() {
        return create(this.module, this.configProvider.get());
    }
}
