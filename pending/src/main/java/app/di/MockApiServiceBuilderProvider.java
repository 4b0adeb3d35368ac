package app.di;

import remote.api.MockApi;
import apibuilder.ApiServiceBuilder;
import binding.InstanceProvider;
import checks.ProviderChecks;
import http.HttpClient;
import http.RequestInterceptor;

/**
 * Provider backed by {@link ApiModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockApiServiceBuilderProvider implements InstanceProvider {
  private final ApiModule module;

  private final InstanceProvider<HttpClient> okHttpClientProvider;

  private final InstanceProvider<RequestInterceptor> interceptorProvider;

  private final InstanceProvider<RequestInterceptor> interceptorProvider2;

  // Boxed Long because providers carry objects; get() unboxes it into the static method's long
  // parameter.
  private final InstanceProvider<Long> timeoutProvider;

  public MockApiServiceBuilderProvider(ApiModule module,
      InstanceProvider<HttpClient> okHttpClientProvider,
      InstanceProvider<RequestInterceptor> interceptorProvider,
      InstanceProvider<RequestInterceptor> interceptorProvider2,
      InstanceProvider<Long> timeoutProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.interceptorProvider = interceptorProvider;
    this.interceptorProvider2 = interceptorProvider2;
    this.timeoutProvider = timeoutProvider;
  }

  @Override
  public ApiServiceBuilder<MockApi> get() {
    // A null from timeoutProvider throws NullPointerException during unboxing, before the module
    // is called. Unlike the other builders, this one takes no token or build-config dependency.
    return provideMockApiBuilder(module, okHttpClientProvider.get(), interceptorProvider.get(), interceptorProvider2.get(), timeoutProvider.get());
  }

  public static ApiServiceBuilder<MockApi> provideMockApiBuilder(ApiModule instance,
      HttpClient okHttpClient, RequestInterceptor interceptor, RequestInterceptor interceptor2,
      long timeout) {
    return ProviderChecks.checkNotNull(instance.provideMockApiBuilder(okHttpClient, interceptor, interceptor2, timeout));
  }
}
