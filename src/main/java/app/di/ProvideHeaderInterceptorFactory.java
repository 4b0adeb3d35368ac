/*
 * Builds an OkHttp Interceptor from an ApiEnvironmentService through
 * CoreModule2.provideHeaderInterceptor. The module makes the interceptor itself. This class only
 * resolves the environment service, calls the module and rejects a null result with a
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import environment.ApiEnvironmentService;

public final class ProvideHeaderInterceptorFactory implements Factory<Interceptor> {
    private final CoreModule2 module;
    private final Provider<ApiEnvironmentService> serviceProvider;

    public ProvideHeaderInterceptorFactory(CoreModule2 coreModule2, Provider<ApiEnvironmentService> serviceProvider) {
        this.module = coreModule2;
        this.serviceProvider = serviceProvider;
    }

    public static Interceptor provideHeaderInterceptor(CoreModule2 coreModule2, ApiEnvironmentService apiEnvironmentService) {
        return Preconditions.checkNotNullFromProvides(coreModule2.provideHeaderInterceptor(apiEnvironmentService));
    }

    @Override
    public Interceptor get() {
        // The environment service is resolved anew for every interceptor requested.
        return provideHeaderInterceptor(this.module, this.serviceProvider.get());
    }
}
