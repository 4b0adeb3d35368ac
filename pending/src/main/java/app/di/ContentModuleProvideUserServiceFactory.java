package app.di;

import retrofit2.Retrofit;
import config.BuildConfigService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import remoteservices.ApiServices;

/**
 * Supplies ApiServices.UserService from ContentModule with the same two inputs as the session
 * service factory, a Retrofit.Builder and the BuildConfigService, both resolved on each get().
 */
public final class ContentModuleProvideUserServiceFactory implements Provider<ApiServices.UserService> {
  private final ContentModule module;

  private final Provider<Retrofit.Builder> contentProvider;

  private final Provider<BuildConfigService> catalogProvider;

  public ContentModuleProvideUserServiceFactory(ContentModule module,
      Provider<Retrofit.Builder> contentProvider, Provider<BuildConfigService> catalogProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
    this.catalogProvider = catalogProvider;
  }

  @Override
  public ApiServices.UserService get() {
    return provideUserService(module, contentProvider.get(), catalogProvider.get());
  }

  /**
   * A null return from the module throws NullPointerException.
   */
  public static ApiServices.UserService provideUserService(ContentModule instance,
      Retrofit.Builder contentProvider, BuildConfigService catalogProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(contentProvider, catalogProvider));
  }
}
