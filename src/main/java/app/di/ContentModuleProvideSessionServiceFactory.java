/*
 * Adapts ContentModule.provideSessionService into a Provider of Analytics.SessionService. get()
 * resolves the Retrofit.Builder and then the BuildConfigService, and the static method passes both
 * to the module, throwing NullPointerException if it returns null. Nothing is cached, so each
 * get() repeats both lookups and the module call.
 */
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

  /**
   * Holds a Retrofit.Builder, not a built Retrofit, and the module receives the builder.
   */
  private final Provider<Retrofit.Builder> retrofitProvider;

  private final Provider<BuildConfigService> buildConfigurationServiceProvider;

  public ContentModuleProvideSessionServiceFactory(ContentModule module,
      Provider<Retrofit.Builder> retrofitProvider, Provider<BuildConfigService> buildConfigurationServiceProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
  }

  @Override
  public Analytics.SessionService get() {
    return provideSessionService(module, retrofitProvider.get(), buildConfigurationServiceProvider.get());
  }

  public static Analytics.SessionService provideSessionService(ContentModule instance,
      Retrofit.Builder retrofit, BuildConfigService buildConfigurationService) {
    return Preconditions.checkNotNullFromProvides(instance.provideSessionService(retrofit, buildConfigurationService));
  }
}
