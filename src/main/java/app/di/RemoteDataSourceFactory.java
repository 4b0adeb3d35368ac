/*
 * Exposes a MandatoryUpdateUIManager as MandatoryUpdateCallbacks via
 * MandatoryUpdateModule.bindMandatoryUpdateCallbacks. MediaRepositoryFactory takes that callbacks
 * type as an input.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import appupdate.MandatoryUpdateUIManager;
import mandatoryupdate.MandatoryUpdateCallbacks;

public final class RemoteDataSourceFactory implements
    Factory<MandatoryUpdateCallbacks> {
  private final MandatoryUpdateModule module;

  private final Provider<MandatoryUpdateUIManager> serviceProvider;

  public RemoteDataSourceFactory(MandatoryUpdateModule module,
      Provider<MandatoryUpdateUIManager> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MandatoryUpdateCallbacks get() {
    // The UI manager is resolved on each call and passed straight to the module method.
    return bindMandatoryUpdateCallbacks(module, serviceProvider.get());
  }

  public static MandatoryUpdateCallbacks bindMandatoryUpdateCallbacks(MandatoryUpdateModule instance,
      MandatoryUpdateUIManager service) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindMandatoryUpdateCallbacks(service));
  }
}
