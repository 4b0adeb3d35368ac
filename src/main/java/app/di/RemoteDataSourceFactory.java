package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import appupdate.MandatoryUpdateUIManager;
import mandatoryupdate.MandatoryUpdateCallbacks;

/**
 * Binds MandatoryUpdateCallbacks to a MandatoryUpdateUIManager through MandatoryUpdateModule. Its
 * output is the type MediaRepositoryFactory takes as its first dependency.
 */
public final class RemoteDataSourceFactory implements
    Factory<MandatoryUpdateCallbacks> {
  private final MandatoryUpdateModule module;

  private final Provider<MandatoryUpdateUIManager> impProvider;

  public RemoteDataSourceFactory(MandatoryUpdateModule module,
      Provider<MandatoryUpdateUIManager> impProvider) {
    this.module = module;
    this.impProvider = impProvider;
  }

  @Override
  public MandatoryUpdateCallbacks get() {
    return bindMandatoryUpdateCallbacks(module, impProvider.get());
  }

  public static MandatoryUpdateCallbacks bindMandatoryUpdateCallbacks(MandatoryUpdateModule instance,
      MandatoryUpdateUIManager imp) {
    return Preconditions.checkNotNullFromProvides(instance.bindMandatoryUpdateCallbacks(imp));
  }
}
