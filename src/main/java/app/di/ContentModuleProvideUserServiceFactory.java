/*
 * Adapts ContentModule.provideUserService into a Provider of Analytics.UserService. get() resolves
 * the builder and then the BuildConfigService, and the static method passes them to the module,
 * throwing NullPointerException if it returns null. A null service therefore never reaches a
 * dependent.
 */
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

  /**
   * Supplies a Retrofit.Builder rather than a built Retrofit instance. If this provider fails, the
   * BuildConfigService is never requested.
   */
  private final Provider<Retrofit.Builder> retrofitProvider;

  private final Provider<BuildConfigService> buildConfigurationServiceProvider;

  public ContentModuleProvideUserServiceFactory(ContentModule module,
      Provider<Retrofit.Builder> retrofitProvider, Provider<BuildConfigService> buildConfigurationServiceProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
  }

  @Override
  public Analytics.UserService get() {
    return provideUserService(module, retrofitProvider.get(), buildConfigurationServiceProvider.get());
  }

  public static Analytics.UserService provideUserService(ContentModule instance,
      Retrofit.Builder retrofit, BuildConfigService buildConfigurationService) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(retrofit, buildConfigurationService));
  }
}
