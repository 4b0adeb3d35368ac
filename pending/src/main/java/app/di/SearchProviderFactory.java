package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.NetworkClient;
import appconfiguration.ApiConfigurationProvider;
import media.MediaApiConfig;
import logging.EventLogger;
import network.RequestInterceptor;
import media.MetaMediaApi;

/**
 * Supplies MetaMediaApi, built by EventClientModule from a client, a MediaApiConfig provider, an
 * EventLogger and two interceptors.
 */
public final class SearchProviderFactory implements Factory<MetaMediaApi> {
  private final EventClientModule module;

  private final Provider<NetworkClient> sourceBProvider;

  private final Provider<ApiConfigurationProvider<MediaApiConfig>> sourceCProvider;

  private final Provider<EventLogger> sourceDProvider;

  private final Provider<RequestInterceptor> sourceEProvider;

  private final Provider<RequestInterceptor> sourceFProvider;

  public SearchProviderFactory(EventClientModule module,
      Provider<NetworkClient> sourceBProvider,
      Provider<ApiConfigurationProvider<MediaApiConfig>> sourceCProvider,
      Provider<EventLogger> sourceDProvider, Provider<RequestInterceptor> sourceEProvider,
      Provider<RequestInterceptor> sourceFProvider) {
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
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedEventClient(sourceB, sourceC, sourceD, sourceE, sourceF));
  }
}
