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

/**
 * Supplies the ApiServiceBuilder for AnalyticsApi, assembled by ApiModule2 from a token, a client,
 * two interceptors, build config and a mock call recorder.
 */
public final class ContentListProviderFactory implements
    Factory<ApiServiceBuilder<AnalyticsApi>> {
  private final ApiModule2 module;

  private final Provider<TokenInfo> sourceBProvider;

  private final Provider<OkHttpClient> sourceCProvider;

  private final Provider<Interceptor> sourceDProvider;

  private final Provider<Interceptor> sourceEProvider;

  private final Provider<BuildConfigService> sourceFProvider;

  private final Provider<MockCallRecorder> sourceGProvider;

  public ContentListProviderFactory(ApiModule2 module,
      Provider<TokenInfo> sourceBProvider, Provider<OkHttpClient> sourceCProvider,
      Provider<Interceptor> sourceDProvider, Provider<Interceptor> sourceEProvider,
      Provider<BuildConfigService> sourceFProvider,
      Provider<MockCallRecorder> sourceGProvider) {
    this.module = module;
    this.sourceBProvider = sourceBProvider;
    this.sourceCProvider = sourceCProvider;
    this.sourceDProvider = sourceDProvider;
    this.sourceEProvider = sourceEProvider;
    this.sourceFProvider = sourceFProvider;
    this.sourceGProvider = sourceGProvider;
  }

  @Override
  public ApiServiceBuilder<AnalyticsApi> get() {
    return provideApiServiceBuilder(module, sourceBProvider.get(), sourceCProvider.get(), sourceDProvider.get(), sourceEProvider.get(), sourceFProvider.get(), sourceGProvider.get());
  }

  /**
   * sourceD and sourceE are both Interceptor, so swapping them compiles yet puts each
   * interceptor into the other's slot. Keep their order matched to the module method.
   */
  public static ApiServiceBuilder<AnalyticsApi> provideApiServiceBuilder(ApiModule2 instance,
      TokenInfo sourceB, OkHttpClient sourceC, Interceptor sourceD, Interceptor sourceE,
      BuildConfigService sourceF, MockCallRecorder sourceG) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiServiceBuilder(sourceB, sourceC, sourceD, sourceE, sourceF, sourceG));
  }
}
