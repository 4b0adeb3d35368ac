package app.di;

import inject.DependencyProvider;
import checks.ProvisionChecks;
import model.settings.Settings2;

/**
 * Takes no inputs; each get() returns AppConfigModule.createAppConfig as a Settings2.
 */
public final class ProvideAdsFactory implements DependencyProvider {
  private final AppConfigModule adsModule;

  public ProvideAdsFactory(AppConfigModule adsModule) {
    this.adsModule = adsModule;
  }

  @Override
  public Settings2 get() {
    return create(adsModule);
  }

  public static Settings2 create(AppConfigModule adsModule) {
    return ProvisionChecks.checkNotNullFromProvides(adsModule.createAppConfig());
  }
}
