/*
 * Builds a GeoIpSource from one Interceptor and a GeoIpServiceConfiguration through
 * AnalyticsModule. get() resolves both, and the static method null-checks what the module returns.
 */
package app.di;

import geoipcore.GeoIpSource;
import geoip.GeoIpServiceConfiguration;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.Interceptor;

/**
 * Provider backed by {@link AnalyticsModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoIpServiceProvider implements Factory<GeoIpSource> {
  private final AnalyticsModule module;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<GeoIpServiceConfiguration> geoIpConfigurationProvider;

  public GeoIpServiceProvider(AnalyticsModule module,
      Provider<Interceptor> interceptorProvider,
      Provider<GeoIpServiceConfiguration> geoIpConfigurationProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.geoIpConfigurationProvider = geoIpConfigurationProvider;
  }

  @Override
  public GeoIpSource get() {
    // The interceptor is resolved before the configuration, and both are looked up again on each
    // call because this factory keeps no result.
    return provideGeoIpService(module, interceptorProvider.get(), geoIpConfigurationProvider.get());
  }

  public static GeoIpSource provideGeoIpService(AnalyticsModule instance,
      Interceptor interceptor, GeoIpServiceConfiguration geoIpConfiguration) {
    // The module receives the resolved interceptor, not its provider, so it cannot defer or repeat
    // that lookup.
    return Preconditions.checkNotNullFromProvides(instance.provideGeoIpService(interceptor, geoIpConfiguration));
  }
}
