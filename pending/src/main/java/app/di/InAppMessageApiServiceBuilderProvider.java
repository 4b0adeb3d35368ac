package app.di;

import apibuilder.ApiServiceBuilder;
import binding.InstanceProvider;
import config.BuildConfigService;
import checks.ProviderChecks;
import http.HttpClient;
import http.RequestInterceptor;
import app.inappmessaging.InAppMessageApi;
import mock.MockCallRecorder;
import token.TokenInfo;

/**
 * Provider backed by {@link OttApiModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InAppMessageApiServiceBuilderProvider implements InstanceProvider {
  // Backed by OttApiModule rather than ApiModule, though its parameter list matches the default
  // builder's.
  private final OttApiModule module;

  private final InstanceProvider<TokenInfo> tokenInfoProvider;

  private final InstanceProvider<HttpClient> okHttpClientProvider;

  private final InstanceProvider<RequestInterceptor> interceptorProvider;

  // The two interceptor providers share one type, so only position keeps their order. Swapping
  // them compiles and reverses what the module receives.
  private final InstanceProvider<RequestInterceptor> interceptorProvider2;

  private final InstanceProvider<BuildConfigService> buildConfigServiceProvider;

  private final InstanceProvider<MockCallRecorder> mockCallRecorderProvider;

  public InAppMessageApiServiceBuilderProvider(OttApiModule module,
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

  // Yields a builder for InAppMessageApi rather than OttApi. All six dependencies are resolved on
  // every call, left to right.
  @Override
  public ApiServiceBuilder<InAppMessageApi> get() {
    return provideOttApiServiceBuilder(module, tokenInfoProvider.get(), okHttpClientProvider.get(), interceptorProvider.get(), interceptorProvider2.get(), buildConfigServiceProvider.get(), mockCallRecorderProvider.get());
  }

  public static ApiServiceBuilder<InAppMessageApi> provideOttApiServiceBuilder(OttApiModule instance,
      TokenInfo tokenInfo, HttpClient okHttpClient, RequestInterceptor interceptor,
      RequestInterceptor interceptor2, BuildConfigService buildConfigService,
      MockCallRecorder mockCallRecorder) {
    return ProviderChecks.checkNotNull(instance.provideOttApiServiceBuilder(tokenInfo, okHttpClient, interceptor, interceptor2, buildConfigService, mockCallRecorder));
  }
}
