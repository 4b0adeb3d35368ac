/*
 * Builds a MetaMediaApi through EventClientModule.provideAuthenticatedEventClient from an
 * OkHttpClient, a MediaApiConfig configuration provider, an EventLogger and two Interceptor
 * values. get() resolves the five providers on each call, and the static method forwards them
 * unchanged to the module and rejects a null result.
 */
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

public final class SearchProviderFactory implements Factory<MetaMediaApi> {
  private final EventClientModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApiConfigurationProvider<MediaApiConfig>> configProviderProvider;

  private final Provider<EventLogger> eventLoggerServiceProvider;

  /**
   * This is the first of two Provider<Interceptor> fields. The constructor binds them by position,
   * with httpLoggingInterceptorProvider as the fifth argument and clientKeyInterceptorProvider as
   * the sixth.
   */
  private final Provider<Interceptor> httpLoggingInterceptorProvider;

  private final Provider<Interceptor> clientKeyInterceptorProvider;

  public SearchProviderFactory(EventClientModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiConfigurationProvider<MediaApiConfig>> configProviderProvider,
      Provider<EventLogger> eventLoggerServiceProvider, Provider<Interceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> clientKeyInterceptorProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProviderProvider = configProviderProvider;
    this.eventLoggerServiceProvider = eventLoggerServiceProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.clientKeyInterceptorProvider = clientKeyInterceptorProvider;
  }

  @Override
  public MetaMediaApi get() {
    // Here the two Interceptor values are the fifth and sixth arguments of
    // provideAuthenticatedEventClient, after the module, client, config provider and logger.
    return provideAuthenticatedEventClient(module, okHttpClientProvider.get(), configProviderProvider.get(), eventLoggerServiceProvider.get(), httpLoggingInterceptorProvider.get(), clientKeyInterceptorProvider.get());
  }

  /**
   * httpLoggingInterceptor and clientKeyInterceptor are both Interceptor, and swapping them still compiles, so keep
   * them in the module method's order. configProvider is the config provider itself, not a resolved
   * config.
   */
  public static MetaMediaApi provideAuthenticatedEventClient(EventClientModule instance,
      OkHttpClient okHttpClient, ApiConfigurationProvider<MediaApiConfig> configProvider, EventLogger eventLoggerService,
      Interceptor httpLoggingInterceptor, Interceptor clientKeyInterceptor) {
    // The module gets the same values without the module itself. A null MetaMediaApi makes
    // checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticatedEventClient(okHttpClient, configProvider, eventLoggerService, httpLoggingInterceptor, clientKeyInterceptor));
  }
}
