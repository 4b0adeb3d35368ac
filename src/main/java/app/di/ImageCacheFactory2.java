/*
 * Exposes a MandatoryUpdateService under the MandatoryUpdateProvider type, with the module method
 * as the only step between input and result.
 */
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

  /**
   * Holds the MandatoryUpdateService binding, which is read only inside get().
   */
  private final Provider<MandatoryUpdateService> serviceProvider;

  public ImageCacheFactory2(MandatoryUpdateModule module,
      Provider<MandatoryUpdateService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MandatoryUpdateProvider get() {
    return bindAppUpdateService(module, serviceProvider.get());
  }

  public static MandatoryUpdateProvider bindAppUpdateService(MandatoryUpdateModule instance,
      MandatoryUpdateService service) {
    // If bindAppUpdateService returns null, NullPointerException is thrown rather than null
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.bindAppUpdateService(service));
  }
}
