package app.di;

import api.Analytics;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import config.BuildConfigService;

/**
 * Builds the GeoService from a Retrofit builder and the build configuration through
 * ContentModule.provideGeoService. DatabaseFactory takes a GeoService of this type as one of
 * its four inputs, and PlayerStateFactory supplies a Retrofit.Builder.
 */
public final class GeoServiceFactory implements Factory<Analytics.GeoService> {
  private final ContentModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<BuildConfigService> buildConfigurationServiceProvider;

  public GeoServiceFactory(ContentModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<BuildConfigService> buildConfigurationServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
  }

  public static Analytics.GeoService create(ContentModule module,
      Retrofit.Builder retrofitBuilder, BuildConfigService buildConfigurationService) {
    return Preconditions.checkNotNullFromProvides(module.provideGeoService(retrofitBuilder, buildConfigurationService));
  }

  @Override
  public Analytics.GeoService get() {
    return create(module, retrofitBuilderProvider.get(), buildConfigurationServiceProvider.get());
  }
}
