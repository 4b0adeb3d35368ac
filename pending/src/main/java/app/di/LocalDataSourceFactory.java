package app.di;

import app.datasource.appconfiguration.AppConfigurationRemote;
import appconfiguration2.AppConfigurationSource;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Binds AppConfigurationSource to an AppConfigurationRemote via NetworkCacheModule. The result is
 * the AppConfigurationSource input taken by AppConfigRepositoryFactory.
 */
public final class LocalDataSourceFactory implements
    InstanceProvider<AppConfigurationSource> {
  private final NetworkCacheModule module;

  private final InstanceProvider<AppConfigurationRemote> impProvider;

  public LocalDataSourceFactory(NetworkCacheModule module,
      InstanceProvider<AppConfigurationRemote> impProvider) {
    this.module = module;
    this.impProvider = impProvider;
  }

  @Override
  public AppConfigurationSource get() {
    return bindConfigurationRemote(module, impProvider.get());
  }

  public static AppConfigurationSource bindConfigurationRemote(NetworkCacheModule instance,
      AppConfigurationRemote imp) {
    return ProvisionChecks.ensureProvided(instance.bindConfigurationRemote(imp));
  }
}
