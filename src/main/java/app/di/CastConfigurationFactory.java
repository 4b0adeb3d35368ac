/*
 * Creates the CastSessionController from a CastServiceConfiguration through the static
 * CastModule.Companion.createCastService, so unlike the module-based factories it holds no module
 * instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.cast2.CastSessionController;
import com.syvetro.fx.cast.models.CastServiceConfiguration;

public final class CastConfigurationFactory implements Factory<CastSessionController> {
  private final Provider<CastServiceConfiguration> configurationProvider;

  public CastConfigurationFactory(Provider<CastServiceConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  /**
   * Takes a configuration of the type CastServiceConfigurationFactory builds; a null result from
   * createCastService throws NullPointerException.
   */
  public static CastSessionController create(CastServiceConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(CastModule.Companion.createCastService(configuration));
  }

  @Override
  public CastSessionController get() {
    return create(configurationProvider.get());
  }
}
