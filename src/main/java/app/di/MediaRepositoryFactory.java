package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mandatoryupdate.MandatoryUpdateCallbacks;
import app.update3.UpdateStore;
import logging.Logger;
import mandatoryupdate.MandatoryUpdateChecker;

/**
 * Supplies the MandatoryUpdateChecker that MandatoryUpdateModule builds from update callbacks, an
 * UpdateStore and a Logger.
 */
public final class MediaRepositoryFactory implements Factory<MandatoryUpdateChecker> {
  private final MandatoryUpdateModule module;

  private final Provider<MandatoryUpdateCallbacks> sourceBProvider;

  private final Provider<UpdateStore> sourceCProvider;

  private final Provider<Logger> sourceDProvider;

  public MediaRepositoryFactory(MandatoryUpdateModule module,
      Provider<MandatoryUpdateCallbacks> sourceBProvider,
      Provider<UpdateStore> sourceCProvider, Provider<Logger> sourceDProvider) {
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
    return Preconditions.checkNotNullFromProvides(instance.provideMandatoryUpdateManager(sourceB, sourceC, sourceD));
  }
}
