package app.di;

import mandatoryupdate.MandatoryUpdateCallbacks;
import app.update3.UpdateStore;
import logging.Logger;
import mandatoryupdate.MandatoryUpdateChecker;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies the MandatoryUpdateChecker that MandatoryUpdateModule builds from update callbacks, an
 * UpdateStore and a Logger.
 */
public final class MediaRepositoryFactory implements InstanceProvider<MandatoryUpdateChecker> {
  private final MandatoryUpdateModule module;

  private final InstanceProvider<MandatoryUpdateCallbacks> sourceBProvider;

  private final InstanceProvider<UpdateStore> sourceCProvider;

  private final InstanceProvider<Logger> sourceDProvider;

  public MediaRepositoryFactory(MandatoryUpdateModule module,
      InstanceProvider<MandatoryUpdateCallbacks> sourceBProvider,
      InstanceProvider<UpdateStore> sourceCProvider, InstanceProvider<Logger> sourceDProvider) {
    this.module = module;
    this.sourceBProvider = sourceBProvider;
    this.sourceCProvider = sourceCProvider;
    this.sourceDProvider = sourceDProvider;
  }

  @Override
  public MandatoryUpdateChecker get() {
    return provideMandatoryUpdateManager(module, sourceBProvider.get(), sourceCProvider.get(), sourceDProvider.get());
  }

  /**
   * Parameter order must match the module method. The three types differ, so a misordered call
   * fails to compile rather than mixing dependencies.
   */
  public static MandatoryUpdateChecker provideMandatoryUpdateManager(MandatoryUpdateModule instance,
      MandatoryUpdateCallbacks sourceB, UpdateStore sourceC, Logger sourceD) {
    return ProvisionChecks.ensureProvided(instance.provideMandatoryUpdateManager(sourceB, sourceC, sourceD));
  }
}
