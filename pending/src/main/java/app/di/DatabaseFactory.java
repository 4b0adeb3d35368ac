package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import db.AnalyticsApi;

/**
 * Provider of AnalyticsApi built by ContentModule from four service dependencies. Nothing is
 * cached here; every get() builds its result through the module again.
 */
public final class DatabaseFactory implements Factory<AnalyticsApi> {
  private final ContentModule module;

  private final Provider<AnalyticsApi.Environment> environmentProvider;

  private final Provider<AnalyticsApi.SessionService> sessionServiceProvider;

  private final Provider<AnalyticsApi.GeoService> geoServiceProvider;

  private final Provider<AnalyticsApi.UserService> userServiceProvider;

  public DatabaseFactory(ContentModule module,
      Provider<AnalyticsApi.Environment> environmentProvider,
      Provider<AnalyticsApi.SessionService> sessionServiceProvider,
      Provider<AnalyticsApi.GeoService> geoServiceProvider,
      Provider<AnalyticsApi.UserService> userServiceProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.geoServiceProvider = geoServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static AnalyticsApi create(ContentModule module, AnalyticsApi.Environment environment,
      AnalyticsApi.SessionService sessionService, AnalyticsApi.GeoService geoService,
      AnalyticsApi.UserService userService) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsApi(environment, sessionService, geoService, userService));
  }

  @Override
  public AnalyticsApi get() {
    // Arguments are evaluated left to right, so the environment, session, geo and user providers
    // are resolved in that order on each call.
    return create(module, environmentProvider.get(), sessionServiceProvider.get(), geoServiceProvider.get(), userServiceProvider.get());
  }
}
