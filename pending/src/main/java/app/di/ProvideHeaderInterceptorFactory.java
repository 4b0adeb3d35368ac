package app.di;

import environment.ApiEnvironmentService;
import http.Interceptor;
import checks.Preconditions;
import inject.Provider;

public final class ProvideHeaderInterceptorFactory implements Provider<Interceptor> {
    private final CoreModule2 module;
    private final Provider<ApiEnvironmentService> serviceProvider;

    public ProvideHeaderInterceptorFactory(CoreModule2 coreModule2, Provider<ApiEnvironmentService> provider) {
        this.module = coreModule2;
        this.serviceProvider = provider;
    }

    /**
     * The interceptor is built by CoreModule2 from the API environment service and checked for
     * null.
     */
    public static Interceptor provideHeaderInterceptor(CoreModule2 coreModule2, ApiEnvironmentService apiEnvironmentService) {
        return Preconditions.checkNotNull(coreModule2.provideHeaderInterceptor(apiEnvironmentService));
    }

    @Override
    public Interceptor get() {
        // The environment service is resolved on every call.
        return provideHeaderInterceptor(this.module, this.serviceProvider.get());
    }
}
