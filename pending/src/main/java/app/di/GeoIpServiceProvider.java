package app.di;

import binding.InstanceProvider;
import checks.ProviderChecks;
import geoip.GeoIpConfiguration;
import geoip.GeoIpService;
import http.RequestInterceptor;

/**
 * Provider backed by {@link AnalyticsModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoIpServiceProvider implements InstanceProvider {
  private final AnalyticsModule module;

  private final InstanceProvider<RequestInterceptor> interceptorProvider;

  private final InstanceProvider<GeoIpConfiguration> geoIpConfigurationProvider;

  public GeoIpServiceProvider(AnalyticsModule module,
      InstanceProvider<RequestInterceptor> interceptorProvider,
      InstanceProvider<GeoIpConfiguration> geoIpConfigurationProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.geoIpConfigurationProvider = geoIpConfigurationProvider;
  }

  // The interceptor is resolved before the configuration. If resolving it throws, the
  // configuration provider is never asked and the module is not called.
  @Override
  public GeoIpService get() {
    return provideGeoIpService(module, interceptorProvider.get(), geoIpConfigurationProvider.get());
  }

  // Static entry point for callers that already hold both instances and want to skip the
  // providers.
  public static GeoIpService provideGeoIpService(AnalyticsModule instance,
      RequestInterceptor interceptor, GeoIpConfiguration geoIpConfiguration) {
    return ProviderChecks.checkNotNull(instance.provideGeoIpService(interceptor, geoIpConfiguration));
  }
}
