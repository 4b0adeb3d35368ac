/*
 * Supplies a MandatoryUpdateChecker from MandatoryUpdateModule.provideMandatoryUpdateManager,
 * built from update callbacks, an UpdateStore and a Logger. RemoteDataSourceFactory produces the
 * callbacks type this factory takes. get() resolves the three providers, and the static method
 * calls the module and rejects null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mandatoryupdate.MandatoryUpdateCallbacks;
import app.update3.UpdateStore;
import logging.Logger;
import mandatoryupdate.MandatoryUpdateChecker;

public final class MediaRepositoryFactory implements Factory<MandatoryUpdateChecker> {
  private final MandatoryUpdateModule module;

  private final Provider<MandatoryUpdateCallbacks> mandatoryUpdateCallbacksProvider;

  private final Provider<UpdateStore> mandatoryUpdateStatusManagerProvider;

  private final Provider<Logger> loggerProvider;

  public MediaRepositoryFactory(MandatoryUpdateModule module,
      Provider<MandatoryUpdateCallbacks> mandatoryUpdateCallbacksProvider,
      Provider<UpdateStore> mandatoryUpdateStatusManagerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.mandatoryUpdateCallbacksProvider = mandatoryUpdateCallbacksProvider;
    this.mandatoryUpdateStatusManagerProvider = mandatoryUpdateStatusManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MandatoryUpdateChecker get() {
    // Inputs are resolved in the order callbacks, store, logger on each call. Their types all
    // differ, so a misordering would fail to compile.
    return provideMandatoryUpdateManager(module, mandatoryUpdateCallbacksProvider.get(), mandatoryUpdateStatusManagerProvider.get(), loggerProvider.get());
  }

  public static MandatoryUpdateChecker provideMandatoryUpdateManager(MandatoryUpdateModule instance,
      MandatoryUpdateCallbacks mandatoryUpdateCallbacks, UpdateStore mandatoryUpdateStatusManager, Logger logger) {
    // NullPointerException is thrown if the module returns a null checker.
    return Preconditions.checkNotNullFromProvides(instance.provideMandatoryUpdateManager(mandatoryUpdateCallbacks, mandatoryUpdateStatusManager, logger));
  }
}
