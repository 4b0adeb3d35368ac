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

  private final Provider<TokenInfo> sourceBProvider;

  private final Provider<OkHttpClient> sourceCProvider;

  private final Provider<Interceptor> sourceDProvider;

  private final Provider<Interceptor> sourceEProvider;

  private final Provider<Interceptor> sourceFProvider;

  private final Provider<BuildConfigService> sourceGProvider;

  private final Provider<MockCallRecorder> sourceHProvider;

  public CatalogProviderFactory(ApiClientModule module, Provider<TokenInfo> sourceBProvider,
      Provider<OkHttpClient> sourceCProvider, Provider<Interceptor> sourceDProvider,
      Provider<Interceptor> sourceEProvider, Provider<Interceptor> sourceFProvider,
      Provider<BuildConfigService> sourceGProvider,
      Provider<MockCallRecorder> sourceHProvider) {
    this.module = module;
    this.sourceBProvider = sourceBProvider;
    this.sourceCProvider = sourceCProvider;
    this.sourceDProvider = sourceDProvider;
    this.sourceEProvider = sourceEProvider;
    this.sourceFProvider = sourceFProvider;
    this.sourceGProvider = sourceGProvider;
    this.sourceHProvider = sourceHProvider;
  }

  @Override
  public ApiServiceBuilder<SolsaRoApi> get() {
    return provideApiClient(module, sourceBProvider.get(), sourceCProvider.get(), sourceDProvider.get(), sourceEProvider.get(), sourceFProvider.get(), sourceGProvider.get(), sourceHProvider.get());
  }

  /**
   * sourceD, sourceE and sourceF share the Interceptor type, so any ordering of them
   * compiles. Their order must match provideApiClient's parameters, or the interceptors land in
   * the wrong slots.
   */
  public static ApiServiceBuilder<SolsaRoApi> provideApiClient(ApiClientModule instance,
      TokenInfo sourceB, OkHttpClient sourceC, Interceptor sourceD, Interceptor sourceE,
      Interceptor sourceF, BuildConfigService sourceG, MockCallRecorder sourceH) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiClient(sourceB, sourceC, sourceD, sourceE, sourceF, sourceG, sourceH));
  }
}
