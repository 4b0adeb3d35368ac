package app.di;

import remote.api.OttApi;
import apibuilder.ApiServiceBuilder;
import binding.InstanceProvider;
import config.BuildConfigService;
import checks.ProviderChecks;
import http.HttpClient;
import http.RequestInterceptor;
import mock.MockCallRecorder;
import token.TokenInfo;

/**
 * Provider backed by {@link ApiModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthenticatedApiServiceBuilderProvider implements InstanceProvider {
  private final ApiModule module;

  private final InstanceProvider<TokenInfo> tokenInfoProvider;

  private final InstanceProvider<HttpClient> okHttpClientProvider;

  // The four interceptor providers share one type, so only position ties each to its slot.
  // Swapping two in the constructor or the static call still compiles and silently reorders them.
  private final InstanceProvider<RequestInterceptor> interceptorProvider;

  private final InstanceProvider<RequestInterceptor> interceptorProvider2;

  private final InstanceProvider<RequestInterceptor> interceptorProvider3;

  private final InstanceProvider<RequestInterceptor> interceptorProvider4;

  private final InstanceProvider<BuildConfigService> buildConfigServiceProvider;

  private final InstanceProvider<MockCallRecorder> mockCallRecorderProvider;

  // Argument order must match the field names. interceptorProvider feeds the module's first
  // interceptor parameter and interceptorProvider4 its fourth.
  public AuthenticatedApiServiceBuilderProvider(ApiModule module,
      InstanceProvider<TokenInfo> tokenInfoProvider,
      InstanceProvider<HttpClient> okHttpClientProvider,
      InstanceProvider<RequestInterceptor> interceptorProvider,
      InstanceProvider<RequestInterceptor> interceptorProvider2,
      InstanceProvider<RequestInterceptor> interceptorProvider3,
      InstanceProvider<RequestInterceptor> interceptorProvider4,
      InstanceProvider<BuildConfigService> buildConfigServiceProvider,
      InstanceProvider<MockCallRecorder> mockCallRecorderProvider) {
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

  // All eight dependencies are resolved on every call, in argument order. An exception from any
  // provider skips the rest, and the module is never reached.
  @Override
  public ApiServiceBuilder<OttApi> get() {
    return provideAuthenticatedApiServiceBuilder(module, tokenInfoProvider.get(), okHttpClientProvider.get(), interceptorProvider.get(), interceptorProvider2.get(), interceptorProvider3.get(), interceptorProvider4.get(), buildConfigServiceProvider.get(), mockCallRecorderProvider.get());
  }

  // Static form for callers holding resolved instances; it takes the same eight values in the same
  // order as get().
  public static ApiServiceBuilder<OttApi> provideAuthenticatedApiServiceBuilder(ApiModule instance,
      TokenInfo tokenInfo, HttpClient okHttpClient, RequestInterceptor interceptor,
      RequestInterceptor interceptor2, RequestInterceptor interceptor3,
      RequestInterceptor interceptor4, BuildConfigService buildConfigService,
      MockCallRecorder mockCallRecorder) {
    return ProviderChecks.checkNotNull(instance.provideAuthenticatedApiServiceBuilder(tokenInfo, okHttpClient, interceptor, interceptor2, interceptor3, interceptor4, buildConfigService, mockCallRecorder));
  }
}
