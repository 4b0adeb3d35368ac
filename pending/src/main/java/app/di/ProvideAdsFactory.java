package app.di;

import model.settings.AnalyticsSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Takes no inputs; each get() returns AppConfigModule.createAppConfig as a AnalyticsSettings.
 */
public final class ProvideAdsFactory implements Factory<AnalyticsSettings> {
  private final AppConfigModule adsModule;

  public ProvideAdsFactory(AppConfigModule adsModule) {
    this.adsModule = adsModule;
  }

  @Override
  public AnalyticsSettings get() {
    return create(adsModule);
  }

  public static AnalyticsSettings create(AppConfigModule adsModule) {
    return Preconditions.checkNotNullFromProvides(adsModule.createAppConfig());
  }
}
