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
public final class DefaultApiServiceBuilderProvider implements InstanceProvider {
  private final ApiModule module;

  private final InstanceProvider<TokenInfo> tokenInfoProvider;

  private final InstanceProvider<HttpClient> okHttpClientProvider;

  // interceptorProvider and interceptorProvider2 share one type, so only position tells them
  // apart. Swapping them still compiles and reverses their order in the module call.
  private final InstanceProvider<RequestInterceptor> interceptorProvider;

  private final InstanceProvider<RequestInterceptor> interceptorProvider2;

  private final InstanceProvider<BuildConfigService> buildConfigServiceProvider;

  private final InstanceProvider<MockCallRecorder> mockCallRecorderProvider;

  public DefaultApiServiceBuilderProvider(ApiModule module,
      InstanceProvider<TokenInfo> tokenInfoProvider,
      InstanceProvider<HttpClient> okHttpClientProvider,
      InstanceProvider<RequestInterceptor> interceptorProvider,
      InstanceProvider<RequestInterceptor> interceptorProvider2,
      InstanceProvider<BuildConfigService> buildConfigServiceProvider,
      InstanceProvider<MockCallRecorder> mockCallRecorderProvider) {
    this.module = module;
    this.tokenInfoProvider = tokenInfoProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.interceptorProvider2 = interceptorProvider2;
    this.buildConfigServiceProvider = buildConfigServiceProvider;
    this.mockCallRecorderProvider = mockCallRecorderProvider;
  }

  // Resolves all six dependencies on every call, left to right. A throwing provider skips the
  // rest, and the module is not called.
  @Override
  public ApiServiceBuilder<OttApi> get() {
    return provideDefaultApiServiceBuilder(module, tokenInfoProvider.get(), okHttpClientProvider.get(), interceptorProvider.get(), interceptorProvider2.get(), buildConfigServiceProvider.get(), mockCallRecorderProvider.get());
  }

  // Same parameters as the authenticated builder, minus two of its four interceptors.
  public static ApiServiceBuilder<OttApi> provideDefaultApiServiceBuilder(ApiModule instance,
      TokenInfo tokenInfo, HttpClient okHttpClient, RequestInterceptor interceptor,
      RequestInterceptor interceptor2, BuildConfigService buildConfigService,
      MockCallRecorder mockCallRecorder) {
    return ProviderChecks.checkNotNull(instance.provideDefaultApiServiceBuilder(tokenInfo, okHttpClient, interceptor, interceptor2, buildConfigService, mockCallRecorder));
  }
}
