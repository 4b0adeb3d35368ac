package app.di;

import appupdate.MandatoryUpdateUIManager;
import mandatoryupdate.MandatoryUpdateCallbacks;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Binds MandatoryUpdateCallbacks to a MandatoryUpdateUIManager through MandatoryUpdateModule. Its
 * output is the type MediaRepositoryFactory takes as its first dependency.
 */
public final class RemoteDataSourceFactory implements
    InstanceProvider<MandatoryUpdateCallbacks> {
  private final MandatoryUpdateModule module;

  private final InstanceProvider<MandatoryUpdateUIManager> impProvider;

  public RemoteDataSourceFactory(MandatoryUpdateModule module,
      InstanceProvider<MandatoryUpdateUIManager> impProvider) {
    this.module = module;
    this.impProvider = impProvider;
  }

  @Override
  public MandatoryUpdateCallbacks get() {
    return bindMandatoryUpdateCallbacks(module, impProvider.get());
  }

  public static MandatoryUpdateCallbacks bindMandatoryUpdateCallbacks(MandatoryUpdateModule instance,
      MandatoryUpdateUIManager imp) {
    return ProvisionChecks.ensureProvided(instance.bindMandatoryUpdateCallbacks(imp));
  }
}
