/*
 * Supplies a ConfigurationCacheKeyNameProvider built by
 * NetworkCacheModule.provideCacheKeyNameProvider from an ApiEnvironmentService. get() fetches the
 * service from its provider and delegates to create. The factory stores only the module and that
 * provider, so each get() repeats both the lookup and the module call.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import environment.ApiEnvironmentService;
import tv.tou.android.datasources.cache.appconfiguration.ConfigurationCacheKeyNameProvider;

public final class ConfigurationCacheKeyNameProviderFactory implements Factory<ConfigurationCacheKeyNameProvider> {
    private final NetworkCacheModule module;
    /**
     * Held as a Provider, so no ApiEnvironmentService is needed when the factory is constructed;
     * the first lookup happens in get().
     */
    private final Provider<ApiEnvironmentService> apiEnvironmentServiceProvider;

    public ConfigurationCacheKeyNameProviderFactory(NetworkCacheModule networkCacheModule, Provider<ApiEnvironmentService> apiEnvironmentServiceProvider) {
        this.module = networkCacheModule;
        this.apiEnvironmentServiceProvider = apiEnvironmentServiceProvider;
    }

    /**
     * Usable without providers; the module result is returned only after passing
     * Preconditions.checkNotNullFromProvides.
     */
    public static ConfigurationCacheKeyNameProvider create(NetworkCacheModule networkCacheModule, ApiEnvironmentService apiEnvironmentService) {
        return Preconditions.checkNotNullFromProvides(networkCacheModule.provideCacheKeyNameProvider(apiEnvironmentService));
    }

    @Override // Provider
    public ConfigurationCacheKeyNameProvider get() {
        return create(this.module, this.apiEnvironmentServiceProvider.get());
    }
}
