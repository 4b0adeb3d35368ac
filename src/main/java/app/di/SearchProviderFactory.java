package app.di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import appconfiguration.ApiConfigurationProvider;
import app.media.validation.MediaApiConfig;
import logging.EventLogger;
import app.media.validation.MetaMediaApi;

/**
 * Supplies MetaMediaApi, built by EventClientModule from a client, a MediaApiConfig provider, an
 * EventLogger and two interceptors.
 */
public final class SearchProviderFactory implements Factory<MetaMediaApi> {
  private final EventClientModule module;

  private final Provider<OkHttpClient> sourceBProvider;

  private final Provider<ApiConfigurationProvider<MediaApiConfig>> sourceCProvider;

  private final Provider<EventLogger> sourceDProvider;

  private final Provider<Interceptor> sourceEProvider;

  private final Provider<Interceptor> sourceFProvider;

  public SearchProviderFactory(EventClientModule module,
      Provider<OkHttpClient> sourceBProvider,
      Provider<ApiConfigurationProvider<MediaApiConfig>> sourceCProvider,
      Provider<EventLogger> sourceDProvider, Provider<Interceptor> sourceEProvider,
      Provider<Interceptor> sourceFProvider) {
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
   * sourceE and sourceF are both Interceptor, and swapping them still compiles, so keep
   * them in the module method's order. sourceC is the config provider itself, not a resolved
   * config.
   */
  public static MetaMediaApi provideAuthenticatedEventClient(EventClientModule instance,
      OkHttpClient sourceB, ApiConfigurationProvider<MediaApiConfig> sourceC, EventLogger sourceD,
      Interceptor sourceE, Interceptor sourceF) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedEventClient(sourceB, sourceC, sourceD, sourceE, sourceF));
  }
}
