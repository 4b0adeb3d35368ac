package app.di;

import api.Analytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider of Analytics built by ContentModule from four service dependencies. Nothing is
 * cached here; every get() builds its result through the module again.
 */
public final class DatabaseFactory implements Factory<Analytics> {
  private final ContentModule module;

  private final Provider<Analytics.AnalyticsService> analyticsProvider;

  private final Provider<Analytics.SessionService> sessionServiceProvider;

  private final Provider<Analytics.GeoService> geoServiceProvider;

  private final Provider<Analytics.UserService> userServiceProvider;

  public DatabaseFactory(ContentModule module,
      Provider<Analytics.AnalyticsService> analyticsProvider,
      Provider<Analytics.SessionService> sessionServiceProvider,
      Provider<Analytics.GeoService> geoServiceProvider,
      Provider<Analytics.UserService> userServiceProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.geoServiceProvider = geoServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static Analytics create(ContentModule module, Analytics.AnalyticsService analytics,
      Analytics.SessionService sessionService, Analytics.GeoService geoService,
      Analytics.UserService userService) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsApi(analytics, userService, geoService, sessionService));
  }

  @Override
  public Analytics get() {
    // Arguments are evaluated left to right, so the analytics, session, geo and user providers
    // are resolved in that order on each call.
    return create(module, analyticsProvider.get(), sessionServiceProvider.get(), geoServiceProvider.get(), userServiceProvider.get());
  }
}
