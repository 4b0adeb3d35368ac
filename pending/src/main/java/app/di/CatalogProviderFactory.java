package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import apibuilder.ApiServiceBuilder;
import solsaro.remote.SolsaRoApi;
import token.TokenInfo;
import network.NetworkClient;
import network.RequestInterceptor;
import config.BuildConfigService;
import mock.MockCallRecorder;

/**
 * Supplies the ApiServiceBuilder for SolsaRoApi from ApiClientModule. Unlike the AnalyticsApi
 * builder, it takes three RequestInterceptor inputs.
 */
public final class CatalogProviderFactory implements Factory<ApiServiceBuilder<SolsaRoApi>> {
  private final ApiClientModule module;

  private final Provider<TokenInfo> sourceBProvider;

  private final Provider<NetworkClient> sourceCProvider;

  private final Provider<RequestInterceptor> sourceDProvider;

  private final Provider<RequestInterceptor> sourceEProvider;

  private final Provider<RequestInterceptor> sourceFProvider;

  private final Provider<BuildConfigService> sourceGProvider;

  private final Provider<MockCallRecorder> sourceHProvider;

  public CatalogProviderFactory(ApiClientModule module, Provider<TokenInfo> sourceBProvider,
      Provider<NetworkClient> sourceCProvider, Provider<RequestInterceptor> sourceDProvider,
      Provider<RequestInterceptor> sourceEProvider, Provider<RequestInterceptor> sourceFProvider,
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
   * sourceD, sourceE and sourceF share the RequestInterceptor type, so any ordering of them
   * compiles. Their order must match provideApiClient's parameters, or the interceptors land in
   * the wrong slots.
   */
  public static ApiServiceBuilder<SolsaRoApi> provideApiClient(ApiClientModule instance,
      TokenInfo sourceB, NetworkClient sourceC, RequestInterceptor sourceD, RequestInterceptor sourceE,
      RequestInterceptor sourceF, BuildConfigService sourceG, MockCallRecorder sourceH) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiClient(sourceB, sourceC, sourceD, sourceE, sourceF, sourceG, sourceH));
  }
}
