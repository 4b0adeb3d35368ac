package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import app.media.validation.ValidationMediaConfiguration;

/**
 * Builds the ApiConfigurationProvider for ValidationMediaConfiguration through
 * AppConfigModule2.provideAuthConfig.
 */
public final class ValidationMediaConfigurationFactory implements Factory<ApiConfigurationProvider<ValidationMediaConfiguration>> {
  private final AppConfigModule2 module;

  private final Provider<AppConfigurationRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Long> timeProvider;

  public ValidationMediaConfigurationFactory(AppConfigModule2 module,
      Provider<AppConfigurationRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Long> timeProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.timeProvider = timeProvider;
  }

  public static ApiConfigurationProvider<ValidationMediaConfiguration> create(
      AppConfigModule2 module, AppConfigurationRepository repository,
      CoroutineDispatcher dispatcher, long time) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthConfig(repository, dispatcher, time));
  }

  @Override
  public ApiConfigurationProvider<ValidationMediaConfiguration> get() {
    // timeProvider.get() returns a Long that is unboxed into create's primitive long. A null value
    // throws NullPointerException before the module is reached.
    return create(module, repositoryProvider.get(), dispatcherProvider.get(), timeProvider.get());
  }
}
