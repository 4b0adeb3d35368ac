package app.di;

import app.analytics11.UserAgentInterceptor;
import http.HttpClient;
import app.okhttp.OkHttpStrategy;
import network.ConverterModule;
import network.RetrofitFactory;
import preconditions.ClassNames;
import provider.Provider;

/**
 * Provides a RetrofitFactory.Builder, assembled by AnalyticsModule5.provideRetrofitBuilder from a
 * converter factory, a user-agent interceptor, an HttpClient and an OkHttpStrategy.
 */
public final class PlayerStateFactory implements Provider<RetrofitFactory.Builder> {
  private final AnalyticsModule5 module;

  private final Provider<ConverterModule.ConverterFactory> converterProvider;

  private final Provider<UserAgentInterceptor> uaInterceptorProvider;

  private final Provider<HttpClient> okHttpClientProvider;

  private final Provider<OkHttpStrategy> okHttpStrategyProvider;

  public PlayerStateFactory(AnalyticsModule5 module,
      Provider<ConverterModule.ConverterFactory> converterProvider,
      Provider<UserAgentInterceptor> uaInterceptorProvider,
      Provider<HttpClient> okHttpClientProvider,
      Provider<OkHttpStrategy> okHttpStrategyProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
    this.uaInterceptorProvider = uaInterceptorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.okHttpStrategyProvider = okHttpStrategyProvider;
  }

  public static RetrofitFactory.Builder create(AnalyticsModule5 module,
      ConverterModule.ConverterFactory converter, UserAgentInterceptor uaInterceptor,
      HttpClient okHttpClient, OkHttpStrategy okHttpStrategy) {
    return ClassNames.checkNotNull(module.provideRetrofitBuilder(converter, uaInterceptor, okHttpClient, okHttpStrategy));
  }

  @Override
  public RetrofitFactory.Builder get() {
    // Resolves the four network dependencies left to right on each call. GeoServiceFactory takes a
    // builder of this type, so changes here reach that service.
    return create(module, converterProvider.get(), uaInterceptorProvider.get(), okHttpClientProvider.get(), okHttpStrategyProvider.get());
  }
}
