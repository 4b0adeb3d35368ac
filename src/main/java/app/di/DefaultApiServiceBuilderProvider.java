/*
 * Produces an ApiServiceBuilder typed to OttApi from ApiModule, using token information, an
 * OkHttpClient, two interceptors, build configuration and a mock call recorder. It yields the same
 * type as AuthenticatedApiServiceBuilderProvider but supplies two interceptors instead of four and
 * calls a different module method.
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
public final class DefaultApiServiceBuilderProvider implements Factory<ApiServiceBuilder<OttApi>> {
  private final ApiModule module;

  private final Provider<TokenInfo> tokenInfoProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  // interceptorProvider and interceptorProvider2 have the same type and are told apart only by
  // position; the constructor and both calls keep them in that order.
  private final Provider<Interceptor> interceptorProvider;

  private final Provider<Interceptor> interceptorProvider2;

  private final Provider<BuildConfigService> buildConfigServiceProvider;

  private final Provider<MockCallRecorder> mockCallRecorderProvider;

  public DefaultApiServiceBuilderProvider(ApiModule module,
      Provider<TokenInfo> tokenInfoProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<Interceptor> interceptorProvider2,
      Provider<BuildConfigService> buildConfigServiceProvider,
      Provider<MockCallRecorder> mockCallRecorderProvider) {
    this.module = module;
    this.tokenInfoProvider = tokenInfoProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.interceptorProvider2 = interceptorProvider2;
    this.buildConfigServiceProvider = buildConfigServiceProvider;
    this.mockCallRecorderProvider = mockCallRecorderProvider;
  }

  @Override
  public ApiServiceBuilder<OttApi> get() {
    // Six providers are resolved left to right on each call and passed straight to the static
    // method; a provider that throws stops the lookups after it.
    return provideDefaultApiServiceBuilder(module, tokenInfoProvider.get(), okHttpClientProvider.get(), interceptorProvider.get(), interceptorProvider2.get(), buildConfigServiceProvider.get(), mockCallRecorderProvider.get());
  }

  public static ApiServiceBuilder<OttApi> provideDefaultApiServiceBuilder(ApiModule instance,
      TokenInfo tokenInfo, OkHttpClient okHttpClient, Interceptor interceptor,
      Interceptor interceptor2, BuildConfigService buildConfigService,
      MockCallRecorder mockCallRecorder) {
    // A null builder from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultApiServiceBuilder(tokenInfo, okHttpClient, interceptor, interceptor2, buildConfigService, mockCallRecorder));
  }
}
