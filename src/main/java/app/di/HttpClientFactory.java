package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import config.BuildConfigService;

/**
 * Another Interceptor source, built by ApiModule.provideHttpLoggingInterceptor from the
 * BuildConfigService.
 */
public final class HttpClientFactory implements Factory<Interceptor> {
    private final ApiModule module;

    private final Provider<BuildConfigService> dataProvider;

    public HttpClientFactory(ApiModule module, Provider<BuildConfigService> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static Interceptor create(ApiModule module, BuildConfigService dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideHttpLoggingInterceptor(dataProvider));
    }

    @Override
    public Interceptor get() {
        return create(module, dataProvider.get());
    }
}
