package app.di;

import http.Interceptor;
import http.OkHttpClient;
import checks.Preconditions;
import inject.Provider;

public final class ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
    private final AnalyticsModule2 module;
    /**
     * Despite its name, this field supplies the Interceptor.
     */
    private final Provider<Interceptor> provider;

    public ProvideOkHttpClientFactory(AnalyticsModule2 analyticsModule2, Provider<Interceptor> provider) {
        this.module = analyticsModule2;
        this.provider = provider;
    }

    public static OkHttpClient provideOkHttpClient(AnalyticsModule2 analyticsModule2, Interceptor interceptor) {
        return Preconditions.checkNotNull(analyticsModule2.provideOkHttpClient(interceptor));
    }

    @Override
    public OkHttpClient get() {
        // The interceptor is resolved on each call, and the module builds the client from it
        // again.
        return provideOkHttpClient(this.module, this.provider.get());
    }
}
