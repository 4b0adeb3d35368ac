package app.di;

import network.NetworkClient;
import appconfiguration.ApiConfigurationProvider;
import media.MediaApiConfig;
import logging.EventLogger;
import network.RequestInterceptor;
import media.MetaMediaApi;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies MetaMediaApi, built by EventClientModule from a client, a MediaApiConfig provider, an
 * EventLogger and two interceptors.
 */
public final class SearchProviderFactory implements InstanceProvider<MetaMediaApi> {
  private final EventClientModule module;

  private final InstanceProvider<NetworkClient> sourceBProvider;

  private final InstanceProvider<ApiConfigurationProvider<MediaApiConfig>> sourceCProvider;

  private final InstanceProvider<EventLogger> sourceDProvider;

  private final InstanceProvider<RequestInterceptor> sourceEProvider;

  private final InstanceProvider<RequestInterceptor> sourceFProvider;

  public SearchProviderFactory(EventClientModule module,
      InstanceProvider<NetworkClient> sourceBProvider,
      InstanceProvider<ApiConfigurationProvider<MediaApiConfig>> sourceCProvider,
      InstanceProvider<EventLogger> sourceDProvider, InstanceProvider<RequestInterceptor> sourceEProvider,
      InstanceProvider<RequestInterceptor> sourceFProvider) {
    this.module = module;
    this.sourceBProvider = sourceBProvider;
    this.sourceCProvider = sourceCProvider;
    this.sourceDProvider = sourceDProvider;
    this.sourceEProvider = sourceEProvider;
    this.sourceFProvider = sourceFProvider;
  }

  @Override
  public MetaMediaApi get() {
    return provideAuthenticatedEventClient(module, sourceBProvider.get(), sourceCProvider.get(), sourceDProvider.get(), sourceEProvider.get(), sourceFProvider.get());
  }

  /**
   * sourceE and sourceF are both RequestInterceptor, and swapping them still compiles, so keep
   * them in the module method's order. sourceC is the config provider itself, not a resolved
   * config.
   */
  public static MetaMediaApi provideAuthenticatedEventClient(EventClientModule instance,
      NetworkClient sourceB, ApiConfigurationProvider<MediaApiConfig> sourceC, EventLogger sourceD,
      RequestInterceptor sourceE, RequestInterceptor sourceF) {
    return ProvisionChecks.ensureProvided(instance.provideAuthenticatedEventClient(sourceB, sourceC, sourceD, sourceE, sourceF));
  }
}
