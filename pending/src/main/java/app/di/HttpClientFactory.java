package app.di;

import inject.Provider;
import config.BuildConfigService;
import checks.ClassNames;
import http.Interceptor;

/**
 * Another Interceptor source, built by ApiModule.provideHttpLoggingInterceptor from the
 * BuildConfigService.
 */
public final class HttpClientFactory implements Provider<Interceptor> {
    private final ApiModule module;

    private final Provider<BuildConfigService> dataProvider;

    public HttpClientFactory(ApiModule module, Provider<BuildConfigService> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static Interceptor create(ApiModule module, BuildConfigService dataProvider) {
        return ClassNames.checkProvided(module.provideHttpLoggingInterceptor(dataProvider));
    }

    @Override
    public Interceptor get() {
        return create(module, dataProvider.get());
    }
}
