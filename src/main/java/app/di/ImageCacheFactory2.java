package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import appupdate.MandatoryUpdateService;
import updateprovider.MandatoryUpdateProvider;

/**
 * Binds MandatoryUpdateProvider to a MandatoryUpdateService through
 * MandatoryUpdateModule.bindAppUpdateService, resolving the implementation anew each time get()
 * runs.
 */
public final class ImageCacheFactory2 implements Factory<MandatoryUpdateProvider> {
  private final MandatoryUpdateModule module;

  private final Provider<MandatoryUpdateService> impProvider;

  public ImageCacheFactory2(MandatoryUpdateModule module,
      Provider<MandatoryUpdateService> impProvider) {
    this.module = module;
    this.impProvider = impProvider;
  }

  @Override
  public MandatoryUpdateProvider get() {
    return bindAppUpdateService(module, impProvider.get());
  }

  public static MandatoryUpdateProvider bindAppUpdateService(MandatoryUpdateModule instance,
      MandatoryUpdateService imp) {
    return Preconditions.checkNotNullFromProvides(instance.bindAppUpdateService(imp));
  }
}
