/*
 * Supplies an ApiServiceBuilder for SectionApi by passing six resolved dependencies to
 * ApiClientModule.provideApiClientFactory. These are a TokenInfo, an OkHttpClient, two
 * Interceptors, a BuildConfigService and a MockCallRecorder. get() resolves all six providers in
 * argument order and calls the static create. create null-checks the module result and throws a
 * NullPointerException on null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import apibuilder.ApiServiceBuilder;
import config.BuildConfigService;
import hubpage.remote.SectionApi;
import mock.MockCallRecorder;
import token.TokenInfo;

/**
 * Supplies the SectionApi builder from ApiClientModule.provideApiClientFactory. This class keeps no
 * instance, so any reuse between calls depends on the module.
 */
public final class PlayerSessionFactory implements Factory<ApiServiceBuilder<SectionApi>> {
    private final ApiClientModule module;

    /**
     * Named configurationProvider, but it yields a TokenInfo, passed as the configuration
     * argument.
     */
    private final Provider<TokenInfo> configurationProvider;

    /**
     * Yields the OkHttpClient the module receives; this class never builds or changes a client
     * itself.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Interceptor> httpLoggingInterceptorProvider;

    /**
     * Same type as httpLoggingInterceptorProvider. The two are told apart only by position, so swapping them in the
     * constructor, in create or in get() still compiles.
     */
    private final Provider<Interceptor> ottDefaultQueryParametersInterceptorProvider;

    private final Provider<BuildConfigService> buildConfigurationServiceProvider;

    /**
     * Yields the MockCallRecorder passed as mockSwitch, the last argument.
     */
    private final Provider<MockCallRecorder> mockSwitchProvider;

    public PlayerSessionFactory(ApiClientModule module, Provider<TokenInfo> configurationProvider,
                                Provider<OkHttpClient> okHttpClientProvider,
                                Provider<Interceptor> httpLoggingInterceptorProvider,
                                Provider<Interceptor> ottDefaultQueryParametersInterceptorProvider,
                                Provider<BuildConfigService> buildConfigurationServiceProvider,
                                Provider<MockCallRecorder> mockSwitchProvider) {
        this.module = module;
        this.configurationProvider = configurationProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.ottDefaultQueryParametersInterceptorProvider = ottDefaultQueryParametersInterceptorProvider;
        this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
        this.mockSwitchProvider = mockSwitchProvider;
    }

    /**
     * Parameter order mirrors the module method. A direct caller must keep the logging Interceptor
     * before the query-parameter Interceptor, since the compiler cannot tell them apart.
     */
    public static ApiServiceBuilder<SectionApi> create(ApiClientModule module,
                                                       TokenInfo configuration, OkHttpClient okHttpClient,
                                                       Interceptor httpLoggingInterceptor, Interceptor ottDefaultQueryParametersInterceptor,
                                                       BuildConfigService buildConfigurationService, MockCallRecorder mockSwitch) {
        return Preconditions.checkNotNullFromProvides(module.provideApiClientFactory(configuration, okHttpClient, httpLoggingInterceptor, ottDefaultQueryParametersInterceptor, buildConfigurationService, mockSwitch));
    }

    @Override
    public ApiServiceBuilder<SectionApi> get() {
        // The seven arguments are evaluated left to right: the module field, then each provider
        // from TokenInfo through MockCallRecorder, each resolved once per call.
        return create(module, configurationProvider.get(), okHttpClientProvider.get(), httpLoggingInterceptorProvider.get(), ottDefaultQueryParametersInterceptorProvider.get(), buildConfigurationServiceProvider.get(), mockSwitchProvider.get());
    }
}
