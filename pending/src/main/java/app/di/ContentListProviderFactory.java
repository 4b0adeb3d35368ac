package app.di;

import apibuilder.ApiServiceBuilder;
import analytics.remote2.AnalyticsApi;
import token.TokenInfo;
import network.NetworkClient;
import network.RequestInterceptor;
import config.BuildConfigService;
import mock.MockCallRecorder;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies the ApiServiceBuilder for AnalyticsApi, assembled by ApiModule2 from a token, a client,
 * two interceptors, build config and a mock call recorder.
 */
public final class ContentListProviderFactory implements
    InstanceProvider<ApiServiceBuilder<AnalyticsApi>> {
  private final ApiModule2 module;

  private final InstanceProvider<TokenInfo> sourceBProvider;

  private final InstanceProvider<NetworkClient> sourceCProvider;

  private final InstanceProvider<RequestInterceptor> sourceDProvider;

  private final InstanceProvider<RequestInterceptor> sourceEProvider;

  private final InstanceProvider<BuildConfigService> sourceFProvider;

  private final InstanceProvider<MockCallRecorder> sourceGProvider;

  public ContentListProviderFactory(ApiModule2 module,
      InstanceProvider<TokenInfo> sourceBProvider, InstanceProvider<NetworkClient> sourceCProvider,
      InstanceProvider<RequestInterceptor> sourceDProvider, InstanceProvider<RequestInterceptor> sourceEProvider,
      InstanceProvider<BuildConfigService> sourceFProvider,
      InstanceProvider<MockCallRecorder> sourceGProvider) {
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
   * sourceD and sourceE are both RequestInterceptor, so swapping them compiles yet puts each
   * interceptor into the other's slot. Keep their order matched to the module method.
   */
  public static ApiServiceBuilder<AnalyticsApi> provideApiServiceBuilder(ApiModule2 instance,
      TokenInfo sourceB, NetworkClient sourceC, RequestInterceptor sourceD, RequestInterceptor sourceE,
      BuildConfigService sourceF, MockCallRecorder sourceG) {
    return ProvisionChecks.ensureProvided(instance.provideApiServiceBuilder(sourceB, sourceC, sourceD, sourceE, sourceF, sourceG));
  }
}
