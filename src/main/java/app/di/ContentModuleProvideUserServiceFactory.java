package app.di;

import api.Analytics;
import retrofit2.Retrofit;
import config.BuildConfigService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies Analytics.UserService from ContentModule with the same two inputs as the session
 * service factory, a Retrofit.Builder and the BuildConfigService, both resolved on each get().
 */
public final class ContentModuleProvideUserServiceFactory implements Provider<Analytics.UserService> {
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
  public Analytics.UserService get() {
    return provideUserService(module, contentProvider.get(), catalogProvider.get());
  }

  /**
   * A null return from the module throws NullPointerException.
   */
  public static Analytics.UserService provideUserService(ContentModule instance,
      Retrofit.Builder contentProvider, BuildConfigService catalogProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(contentProvider, catalogProvider));
  }
}
