package app.di;

import appupdate.MandatoryUpdateService;
import updates.AppUpdateService;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Binds AppUpdateService to a MandatoryUpdateService through
 * MandatoryUpdateModule.bindAppUpdateService, resolving the implementation anew each time get()
 * runs.
 */
public final class ImageCacheFactory2 implements InstanceProvider<AppUpdateService> {
  private final MandatoryUpdateModule module;

  private final InstanceProvider<MandatoryUpdateService> impProvider;

  public ImageCacheFactory2(MandatoryUpdateModule module,
      InstanceProvider<MandatoryUpdateService> impProvider) {
    this.module = module;
    this.impProvider = impProvider;
  }

  @Override
  public AppUpdateService get() {
    return bindAppUpdateService(module, impProvider.get());
  }

  public static AppUpdateService bindAppUpdateService(MandatoryUpdateModule instance,
      MandatoryUpdateService imp) {
    return ProvisionChecks.ensureProvided(instance.bindAppUpdateService(imp));
  }
}
