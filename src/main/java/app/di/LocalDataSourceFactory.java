/*
 * Exposes an AppConfigurationRemote as the appconfiguration2 AppConfigurationSource via
 * NetworkCacheModule.bindConfigurationRemote. AppConfigRepositoryFactory takes that source type as
 * its remote input.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.datasource.appconfiguration.AppConfigurationRemote;
import appconfiguration2.AppConfigurationSource;

public final class LocalDataSourceFactory implements
    Factory<AppConfigurationSource> {
  private final NetworkCacheModule module;

  private final Provider<AppConfigurationRemote> serviceProvider;

  public LocalDataSourceFactory(NetworkCacheModule module,
      Provider<AppConfigurationRemote> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AppConfigurationSource get() {
    // The remote is resolved on each call and passed straight to the static method.
    return bindConfigurationRemote(module, serviceProvider.get());
  }

  public static AppConfigurationSource bindConfigurationRemote(NetworkCacheModule instance,
      AppConfigurationRemote service) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindConfigurationRemote(service));
  }
}
