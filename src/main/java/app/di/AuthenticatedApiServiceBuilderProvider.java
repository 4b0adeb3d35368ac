/*
 * Produces an ApiServiceBuilder typed to OttApi from ApiModule, feeding it token information, an
 * OkHttpClient, four interceptors, build configuration and a mock call recorder. get() resolves
 * all eight dependencies in declaration order and passes them to the static method, which forwards
 * them unchanged to the module and null-checks the result.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import remote.api.OttApi;
import apibuilder.ApiServiceBuilder;
import config.BuildConfigService;
import mock.MockCallRecorder;
import token.TokenInfo;

/**
 * Provider backed by {@link ApiModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticatedApiServiceBuilderProvider implements Factory<ApiServiceBuilder<OttApi>> {
  private final ApiModule module;

  private final Provider<TokenInfo> tokenInfoProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  // The four Interceptor providers share one type, so only their position tells them apart; each
  // must line up with the matching parameter of the module method.
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Interceptor> interceptorProvider2;

  private final Provider<Interceptor> interceptorProvider3;

  private final Provider<Interceptor> interceptorProvider4;

  private final Provider<BuildConfigService> buildConfigServiceProvider;

  private final Provider<MockCallRecorder> mockCallRecorderProvider;

  // Argument order must match the field order. interceptorProvider through interceptorProvider4
  // are assigned by position, and swapping two of them would still compile yet hand the module a
  // different interceptor in each slot.
  public AuthenticatedApiServiceBuilderProvider(ApiModule module,
      Provider<TokenInfo> tokenInfoProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> interceptorProvider2,
      Provider<Interceptor> interceptorProvider3,
      Provider<Interceptor> interceptorProvider4,
      Provider<BuildConfigService> buildConfigServiceProvider,
      Provider<MockCallRecorder> mockCallRecorderProvider) {
    this.module = module;
    this.tokenInfoProvider = tokenInfoProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.interceptorProvider2 = interceptorProvider2;
    this.interceptorProvider3 = interceptorProvider3;
    this.interceptorProvider4 = interceptorProvider4;
    this.buildConfigServiceProvider = buildConfigServiceProvider;
    this.mockCallRecorderProvider = mockCallRecorderProvider;
  }

  @Override
  public ApiServiceBuilder<OttApi> get() {
    // Each call resolves every provider again, so one builder costs eight lookups; this factory
    // reuses nothing from an earlier call.
    return provideAuthenticatedApiServiceBuilder(module, tokenInfoProvider.get(), okHttpClientProvider.get(), interceptorProvider.get(), interceptorProvider2.get(), interceptorProvider3.get(), interceptorProvider4.get(), buildConfigServiceProvider.get(), mockCallRecorderProvider.get());
  }

  public static ApiServiceBuilder<OttApi> provideAuthenticatedApiServiceBuilder(ApiModule instance,
      TokenInfo tokenInfo, OkHttpClient okHttpClient, Interceptor interceptor,
      Interceptor interceptor2, Interceptor interceptor3,
      Interceptor interceptor4, BuildConfigService buildConfigService,
      MockCallRecorder mockCallRecorder) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedApiServiceBuilder(tokenInfo, okHttpClient, interceptor, interceptor2, interceptor3, interceptor4, buildConfigService, mockCallRecorder));
  }
}
