package app.di;

import config.BuildConfigService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import remoteservices.ApiServices;

/**
 * Supplies ApiServices.SessionService from ContentModule using a sg.F_2.b_2 and the
 * BuildConfigService.
 */
public final class ContentModuleProvideSessionServiceFactory implements Provider<ApiServices.SessionService> {
  private final ContentModule module;

  private final Provider<sg.F_2.b_2> contentProvider;

  private final Provider<BuildConfigService> catalogProvider;

  public ContentModuleProvideSessionServiceFactory(ContentModule module,
      Provider<sg.F_2.b_2> contentProvider, Provider<BuildConfigService> catalogProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
    this.catalogProvider = catalogProvider;
  }

  @Override
  public ApiServices.SessionService get() {
    return provideSessionService(module, contentProvider.get(), catalogProvider.get());
  }

  /**
   * The static form takes already resolved arguments, so it can be called without a factory
   * instance. A null return throws NullPointerException.
   */
  public static ApiServices.SessionService provideSessionService(ContentModule instance,
      sg.F_2.b_2 contentProvider, BuildConfigService catalogProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionService(contentProvider, catalogProvider));
  }
}
