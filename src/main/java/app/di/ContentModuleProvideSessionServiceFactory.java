package app.di;

import api.Analytics;
import retrofit2.Retrofit;
import config.BuildConfigService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies Analytics.SessionService from ContentModule using a Retrofit.Builder and the
 * BuildConfigService.
 */
public final class ContentModuleProvideSessionServiceFactory implements Provider<Analytics.SessionService> {
  private final ContentModule module;

  private final Provider<Retrofit.Builder> contentProvider;

  private final Provider<BuildConfigService> catalogProvider;

  public ContentModuleProvideSessionServiceFactory(ContentModule module,
      Provider<Retrofit.Builder> contentProvider, Provider<BuildConfigService> catalogProvider) {
    this.module = module;
    this.contentProvider = contentProvider;
    this.catalogProvider = catalogProvider;
  }

  @Override
  public Analytics.SessionService get() {
    return provideSessionService(module, contentProvider.get(), catalogProvider.get());
  }

  /**
   * The static form takes already resolved arguments, so it can be called without a factory
   * instance. A null return throws NullPointerException.
   */
  public static Analytics.SessionService provideSessionService(ContentModule instance,
      Retrofit.Builder contentProvider, BuildConfigService catalogProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionService(contentProvider, catalogProvider));
  }
}
