/*
 * Builds an AnalyticsApi by calling ContentModule.provideMainApi with a TokenInfo, a
 * UserAgentInterceptor, a plain Interceptor, an OkHttpClient and an OkHttpStrategy. Each get()
 * asks all five providers for a value, in create's parameter order, and passes them straight
 * through. Nothing is stored between calls, so the module is consulted on each get(). A null from
 * provideMainApi is rejected by Preconditions.checkNotNullFromProvides.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import analytics.remote2.AnalyticsApi;
import app.analytics11.UserAgentInterceptor;
import app.okhttp.OkHttpStrategy;
import token.TokenInfo;

public final class AuthRepositoryFactory implements Factory<AnalyticsApi> {
    private final ContentModule module;
    private final Provider<TokenInfo> configurationProvider;
    private final Provider<OkHttpStrategy> okHttpIdlingStrategyProvider;
    /**
     * Holds the plain Interceptor that create takes right after the UserAgentInterceptor. Its type
     * alone does not tell it apart from other Interceptor bindings, so its constructor position is
     * what selects it.
     */
    private final Provider<Interceptor> defaultQueryParametersInterceptorProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

    /**
     * Arguments map by position onto create: userAgentInterceptorProvider is the UserAgentInterceptor and defaultQueryParametersInterceptorProvider
     * the plain Interceptor, regardless of the order the fields are declared in.
     */
    public AuthRepositoryFactory(ContentModule contentModule, Provider<TokenInfo> configurationProvider, Provider<UserAgentInterceptor> userAgentInterceptorProvider, Provider<Interceptor> defaultQueryParametersInterceptorProvider, Provider<OkHttpClient> clientProvider, Provider<OkHttpStrategy> okHttpIdlingStrategyProvider) {
        this.module = contentModule;
        this.configurationProvider = configurationProvider;
        this.userAgentInterceptorProvider = userAgentInterceptorProvider;
        this.defaultQueryParametersInterceptorProvider = defaultQueryParametersInterceptorProvider;
        this.clientProvider = clientProvider;
        this.okHttpIdlingStrategyProvider = okHttpIdlingStrategyProvider;
    }

    public static AnalyticsApi create(ContentModule contentModule, TokenInfo tokenInfo, UserAgentInterceptor userAgentInterceptor, Interceptor interceptor, OkHttpClient okHttpClient, OkHttpStrategy okHttpStrategy) {
        return Preconditions.checkNotNullFromProvides(contentModule.provideMainApi(tokenInfo, userAgentInterceptor, interceptor, okHttpClient, okHttpStrategy));
    }

    @Override // Provider
    public AnalyticsApi get() {
        // Providers are queried left to right in create's order, so the TokenInfo is obtained
        // before the interceptors, the client and the strategy.
        return create(this.module, this.configurationProvider.get(), this.userAgentInterceptorProvider.get(), this.defaultQueryParametersInterceptorProvider.get(), this.clientProvider.get(), this.okHttpIdlingStrategyProvider.get());
    }
}
