/*
 * Produces an ApiServiceBuilder typed to MockApi from ApiModule, using an OkHttpClient, two
 * interceptors and a timeout. Unlike the OttApi builders, it takes no token or build configuration
 * input.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import remote.api.MockApi;
import apibuilder.ApiServiceBuilder;

/**
 * Provider backed by {@link ApiModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MockApiServiceBuilderProvider implements Factory<ApiServiceBuilder<MockApi>> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Interceptor> httpLoggingInterceptorProvider;

  // The logging and default-query-parameter interceptors share one type, and only their order
  // keeps them apart.
  private final Provider<Interceptor> ottDefaultQueryParametersInterceptorProvider;

  // Holds a boxed Long; get() passes it to a long parameter, so it is unboxed on every call.
  private final Provider<Long> timeoutProvider;

  public MockApiServiceBuilderProvider(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Interceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> ottDefaultQueryParametersInterceptorProvider,
      Provider<Long> timeoutProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.ottDefaultQueryParametersInterceptorProvider = ottDefaultQueryParametersInterceptorProvider;
    this.timeoutProvider = timeoutProvider;
  }

  @Override
  public ApiServiceBuilder<MockApi> get() {
    // If timeoutProvider returns null, unboxing into the long parameter throws
    // NullPointerException before the module is called. A provided 30L arrives as the primitive
    // 30.
    return provideMockApiBuilder(module, okHttpClientProvider.get(), httpLoggingInterceptorProvider.get(), ottDefaultQueryParametersInterceptorProvider.get(), timeoutProvider.get());
  }

  public static ApiServiceBuilder<MockApi> provideMockApiBuilder(ApiModule instance,
      OkHttpClient okHttpClient, Interceptor httpLoggingInterceptor, Interceptor ottDefaultQueryParametersInterceptor,
      long timeout) {
    return Preconditions.checkNotNullFromProvides(instance.provideMockApiBuilder(okHttpClient, httpLoggingInterceptor, ottDefaultQueryParametersInterceptor, timeout));
  }
}
