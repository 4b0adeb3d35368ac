package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import config.BuildConfigService;
import db.AnalyticsApi;
import network.RetrofitFactory;

/**
 * Builds the GeoService from a Retrofit builder and the build configuration through
 * ContentModule.provideGeoService. DatabaseFactory takes a GeoService of this type as one of
 * its four inputs, and PlayerStateFactory supplies a RetrofitFactory.Builder.
 */
public final class GeoServiceFactory implements Factory<AnalyticsApi.GeoService> {
  private final ContentModule module;

  private final Provider<RetrofitFactory.Builder> retrofitBuilderProvider;

  private final Provider<BuildConfigService> configurationProvider;

  public GeoServiceFactory(ContentModule module,
      Provider<RetrofitFactory.Builder> retrofitBuilderProvider,
      Provider<BuildConfigService> configurationProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.configurationProvider = configurationProvider;
  }

  public static AnalyticsApi.GeoService create(ContentModule module,
      RetrofitFactory.Builder retrofitBuilder, BuildConfigService configuration) {
    return Preconditions.checkNotNullFromProvides(module.provideGeoService(retrofitBuilder, configuration));
  }

  @Override
  public AnalyticsApi.GeoService get() {
    return create(module, retrofitBuilderProvider.get(), configurationProvider.get());
  }
}
