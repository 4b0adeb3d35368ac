/*
 * Builds an OkHttpClient by passing one Interceptor to AnalyticsModule2.provideOkHttpClient. The
 * header interceptor factory in this package also produces Interceptor, so which interceptor
 * arrives depends on how the component wires userAgentInterceptorMetrikProvider. A null from the
 * module throws a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;


public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final AnalyticsModule2 module;
    /**
     * This field supplies the Interceptor.
     */
    private final Provider<Interceptor> userAgentInterceptorMetrikProvider;

    public ProvideOkHttpClientFactory(AnalyticsModule2 analyticsModule2, Provider<Interceptor> userAgentInterceptorMetrikProvider) {
        this.module = analyticsModule2;
        this.userAgentInterceptorMetrikProvider = userAgentInterceptorMetrikProvider;
    }

    public static OkHttpClient provideOkHttpClient(AnalyticsModule2 analyticsModule2, Interceptor interceptor) {
        return Preconditions.checkNotNullFromProvides(analyticsModule2.provideOkHttpClient(interceptor));
    }

    @Override
    public OkHttpClient get() {
        // Each call goes through the module again; no client is cached here.
        return provideOkHttpClient(this.module, this.userAgentInterceptorMetrikProvider.get());
    }
}
