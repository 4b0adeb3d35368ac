/*
 * Produces the ApiServiceBuilder<SolsaRoApi> by giving ApiClientModule.provideApiClient a
 * TokenInfo, an OkHttpClient, three Interceptor values, a BuildConfigService and a
 * MockCallRecorder. get() resolves all seven providers and forwards them to the static method,
 * which passes them unchanged to the module and rejects a null builder.
 */
package app.di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import apibuilder.ApiServiceBuilder;
import solsaro.remote.SolsaRoApi;
import token.TokenInfo;
import config.BuildConfigService;
import mock.MockCallRecorder;

/**
 * Supplies the ApiServiceBuilder for SolsaRoApi from ApiClientModule. Unlike the AnalyticsApi
 * builder, it takes three Interceptor inputs.
 */
public final class CatalogProviderFactory implements Factory<ApiServiceBuilder<SolsaRoApi>> {
  private final ApiClientModule module;

  private final Provider<TokenInfo> configurationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This is the first of three Provider<Interceptor> fields. The constructor assigns them by
   * position, so callers must pass them in the order httpLoggingInterceptorProvider,
   * ottDefaultQueryParametersInterceptorProvider, cacheControlInterceptorProvider.
   */
  private final Provider<Interceptor> httpLoggingInterceptorProvider;

  private final Provider<Interceptor> ottDefaultQueryParametersInterceptorProvider;

  private final Provider<Interceptor> cacheControlInterceptorProvider;

  private final Provider<BuildConfigService> buildConfigurationServiceProvider;

  /**
   * It is passed through as mockSwitch, and this factory never reads it.
   */
  private final Provider<MockCallRecorder> mockSwitchProvider;

  public CatalogProviderFactory(ApiClientModule module, Provider<TokenInfo> configurationProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Interceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> ottDefaultQueryParametersInterceptorProvider, Provider<Interceptor> cacheControlInterceptorProvider,
      Provider<BuildConfigService> buildConfigurationServiceProvider,
      Provider<MockCallRecorder> mockSwitchProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.ottDefaultQueryParametersInterceptorProvider = ottDefaultQueryParametersInterceptorProvider;
    this.cacheControlInterceptorProvider = cacheControlInterceptorProvider;
    this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
    this.mockSwitchProvider = mockSwitchProvider;
  }

  @Override
  public ApiServiceBuilder<SolsaRoApi> get() {
    // Each Interceptor provider feeds the parameter of the same name. For example,
    // cacheControlInterceptorProvider.get() is the sixth argument of provideApiClient and becomes
    // cacheControlInterceptor, so it must stay in that position.
    return provideApiClient(module, configurationProvider.get(), okHttpClientProvider.get(), httpLoggingInterceptorProvider.get(), ottDefaultQueryParametersInterceptorProvider.get(), cacheControlInterceptorProvider.get(), buildConfigurationServiceProvider.get(), mockSwitchProvider.get());
  }

  /**
   * httpLoggingInterceptor, ottDefaultQueryParametersInterceptor and cacheControlInterceptor share the Interceptor type, so any ordering of them
   * compiles. Their order must match provideApiClient's parameters, or the interceptors land in
   * the wrong slots.
   */
  public static ApiServiceBuilder<SolsaRoApi> provideApiClient(ApiClientModule instance,
      TokenInfo configuration, OkHttpClient okHttpClient, Interceptor httpLoggingInterceptor, Interceptor ottDefaultQueryParametersInterceptor,
      Interceptor cacheControlInterceptor, BuildConfigService buildConfigurationService, MockCallRecorder mockSwitch) {
    // The module receives the same values without the module itself, so cacheControlInterceptor
    // sits fifth there. A null builder makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiClient(configuration, okHttpClient, httpLoggingInterceptor, ottDefaultQueryParametersInterceptor, cacheControlInterceptor, buildConfigurationService, mockSwitch));
  }
}
