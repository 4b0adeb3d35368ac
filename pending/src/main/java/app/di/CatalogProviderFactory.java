package app.di;

import apibuilder.ApiServiceBuilder;
import solsaro.remote.SolsaRoApi;
import token.TokenInfo;
import network.NetworkClient;
import network.RequestInterceptor;
import config.BuildConfigService;
import mock.MockCallRecorder;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies the ApiServiceBuilder for SolsaRoApi from ApiClientModule. Unlike the AnalyticsApi
 * builder, it takes three RequestInterceptor inputs.
 */
public final class CatalogProviderFactory implements InstanceProvider<ApiServiceBuilder<SolsaRoApi>> {
  private final ApiClientModule module;

  private final InstanceProvider<TokenInfo> sourceBProvider;

  private final InstanceProvider<NetworkClient> sourceCProvider;

  private final InstanceProvider<RequestInterceptor> sourceDProvider;

  private final InstanceProvider<RequestInterceptor> sourceEProvider;

  private final InstanceProvider<RequestInterceptor> sourceFProvider;

  private final InstanceProvider<BuildConfigService> sourceGProvider;

  private final InstanceProvider<MockCallRecorder> sourceHProvider;

  public CatalogProviderFactory(ApiClientModule module, InstanceProvider<TokenInfo> sourceBProvider,
      InstanceProvider<NetworkClient> sourceCProvider, InstanceProvider<RequestInterceptor> sourceDProvider,
      InstanceProvider<RequestInterceptor> sourceEProvider, InstanceProvider<RequestInterceptor> sourceFProvider,
      InstanceProvider<BuildConfigService> sourceGProvider,
      InstanceProvider<MockCallRecorder> sourceHProvider) {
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
    return ProvisionChecks.ensureProvided(instance.provideApiClient(sourceB, sourceC, sourceD, sourceE, sourceF, sourceG, sourceH));
  }
}
