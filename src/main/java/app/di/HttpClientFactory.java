/*
 * Supplies an okhttp3 Interceptor from ApiModule.provideHttpLoggingInterceptor. That method
 * receives the BuildConfigService resolved at each get(), and its result is null-checked before it
 * is returned.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import config.BuildConfigService;

public final class HttpClientFactory implements Factory<Interceptor> {
    private final ApiModule module;

    private final Provider<BuildConfigService> buildConfigurationServiceProvider;

    public HttpClientFactory(ApiModule module, Provider<BuildConfigService> buildConfigurationServiceProvider) {
        this.module = module;
        this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
    }

    /**
     * Kept static so the module call and the null check can run with a BuildConfigService that is
     * already resolved.
     */
    public static Interceptor create(ApiModule module, BuildConfigService buildConfigurationService) {
        return Preconditions.checkNotNullFromProvides(module.provideHttpLoggingInterceptor(buildConfigurationService));
    }

    @Override
    public Interceptor get() {
        return create(module, buildConfigurationServiceProvider.get());
    }
}
