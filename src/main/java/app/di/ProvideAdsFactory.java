/*
 * Supplies the Settings2 returned by AppConfigModule.createAppConfig, which takes no inputs;
 * nothing is cached here, so each get() calls the module method again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import model.settings.Settings2;

public final class ProvideAdsFactory implements Factory<Settings2> {
  private final AppConfigModule adsModule;

  public ProvideAdsFactory(AppConfigModule adsModule) {
    this.adsModule = adsModule;
  }

  @Override
  public Settings2 get() {
    return create(adsModule);
  }

  public static Settings2 create(AppConfigModule adsModule) {
    return Preconditions.checkNotNullFromProvides(adsModule.createAppConfig());
  }
}
