/*
 * Produces a ServiceFactory of ApiService by passing an OkHttpClient to
 * LogstashModule.provideLogstashApiClientBuilder. The AnalyticsModule2 client factory also binds
 * OkHttpClient, so which client arrives here depends on how the component wires
 * okHttpClientProvider. A null from the module throws.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import app.api3.ApiService;
import app.network.ServiceFactory;

public final class ProvideLogstashApiClientBuilderFactory implements Factory<ServiceFactory<ApiService>> {
    private final LogstashModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public ProvideLogstashApiClientBuilderFactory(LogstashModule logstashModule, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = logstashModule;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static ServiceFactory<ApiService> provideLogstashApiClientBuilder(LogstashModule logstashModule, OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(logstashModule.provideLogstashApiClientBuilder(okHttpClient));
    }

    @Override
    public ServiceFactory<ApiService> get() {
        // The client is resolved on every call, before the module builds the ServiceFactory.
        return provideLogstashApiClientBuilder(this.module, this.okHttpClientProvider.get());
    }
}
