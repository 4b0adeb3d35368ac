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

/**
 * Produces AnalyticsApi from ContentModule.provideMainApi using token info, two interceptors, an
 * OkHttpClient and an OkHttpStrategy.
 */
public final class AuthRepositoryFactory implements Factory<AnalyticsApi> {
    private final ContentModule module;
    private final Provider<TokenInfo> apiProvider;
    private final Provider<OkHttpStrategy> loggerProvider;
    private final Provider<Interceptor> clockProvider;
    private final Provider<OkHttpClient> sessionProvider;
    private final Provider<UserAgentInterceptor> storeProvider;

    /**
     * Arguments map by position onto create: provider2 is the UserAgentInterceptor and provider3
     * the plain Interceptor, regardless of the order the fields are declared in.
     */
    public AuthRepositoryFactory(ContentModule contentModule, Provider<TokenInfo> provider, Provider<UserAgentInterceptor> provider2, Provider<Interceptor> provider3, Provider<OkHttpClient> provider4, Provider<OkHttpStrategy> provider5) {
        this.module = contentModule;
        this.apiProvider = provider;
        this.storeProvider = provider2;
        this.clockProvider = provider3;
        this.sessionProvider = provider4;
        this.loggerProvider = provider5;
    }

    public static AnalyticsApi create(ContentModule contentModule, TokenInfo tokenInfo, UserAgentInterceptor userAgentInterceptor, Interceptor interceptor, OkHttpClient okHttpClient, OkHttpStrategy okHttpStrategy) {
        return Preconditions.checkNotNullFromProvides(contentModule.provideMainApi(tokenInfo, userAgentInterceptor, interceptor, okHttpClient, okHttpStrategy));
    }

    @Override // Provider
    public AnalyticsApi get() {
        // Every call resolves all five providers again, left to right.
        return create(this.module, this.apiProvider.get(), this.storeProvider.get(), this.clockProvider.get(), this.sessionProvider.get(), this.loggerProvider.get());
    }
}
