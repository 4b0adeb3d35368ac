/*
 * Produces the ApiServiceBuilder<AnalyticsApi> through ApiModule2.provideApiServiceBuilder from a
 * TokenInfo, an OkHttpClient, two Interceptor values, a BuildConfigService and a MockCallRecorder.
 * ContentRepositoryFactory takes this builder type as its input. get() resolves the six providers,
 * and the static method forwards them and rejects a null builder.
 */
package app.di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import apibuilder.ApiServiceBuilder;
import analytics.remote2.AnalyticsApi;
import token.TokenInfo;
import config.BuildConfigService;
import mock.MockCallRecorder;

public final class ContentListProviderFactory implements
    Factory<ApiServiceBuilder<AnalyticsApi>> {
  private final ApiModule2 module;

  private final Provider<TokenInfo> configurationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Both Interceptor providers share a type, so the constructor binds them by position only. The
   * fourth constructor argument is httpLoggingInterceptorProvider and the fifth is
   * ottDefaultQueryParametersInterceptorProvider.
   */
  private final Provider<Interceptor> httpLoggingInterceptorProvider;

  private final Provider<Interceptor> ottDefaultQueryParametersInterceptorProvider;

  private final Provider<BuildConfigService> buildConfigurationServiceProvider;

  /**
   * It is forwarded as mockSwitch, and this factory never reads it.
   */
  private final Provider<MockCallRecorder> mockSwitchProvider;

  public ContentListProviderFactory(ApiModule2 module,
      Provider<TokenInfo> configurationProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Interceptor> httpLoggingInterceptorProvider, Provider<Interceptor> ottDefaultQueryParametersInterceptorProvider,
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

  @Override
  public ApiServiceBuilder<AnalyticsApi> get() {
    // Providers are resolved in parameter order on every call. For example, the fifth argument
    // here, ottDefaultQueryParametersInterceptorProvider.get(), fills
    // ottDefaultQueryParametersInterceptor.
    return provideApiServiceBuilder(module, configurationProvider.get(), okHttpClientProvider.get(), httpLoggingInterceptorProvider.get(), ottDefaultQueryParametersInterceptorProvider.get(), buildConfigurationServiceProvider.get(), mockSwitchProvider.get());
  }

  /**
   * httpLoggingInterceptor and ottDefaultQueryParametersInterceptor are both Interceptor, so swapping them compiles yet puts each
   * interceptor into the other's slot. Keep their order matched to the module method.
   */
  public static ApiServiceBuilder<AnalyticsApi> provideApiServiceBuilder(ApiModule2 instance,
      TokenInfo configuration, OkHttpClient okHttpClient, Interceptor httpLoggingInterceptor, Interceptor ottDefaultQueryParametersInterceptor,
      BuildConfigService buildConfigurationService, MockCallRecorder mockSwitch) {
    // A null builder from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideApiServiceBuilder(configuration, okHttpClient, httpLoggingInterceptor, ottDefaultQueryParametersInterceptor, buildConfigurationService, mockSwitch));
  }
}
