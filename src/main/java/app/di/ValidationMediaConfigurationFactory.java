/*
 * Builds an ApiConfigurationProvider for ValidationMediaConfiguration through
 * AppConfigModule2.provideAuthConfig from the AppConfigurationRepository, a coroutine dispatcher
 * and a timeout. get() resolves the three inputs on each call and passes them, together with the
 * module, to create.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import app.media.validation.ValidationMediaConfiguration;

public final class ValidationMediaConfigurationFactory implements Factory<ApiConfigurationProvider<ValidationMediaConfiguration>> {
  private final AppConfigModule2 module;

  private final Provider<AppConfigurationRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Held as Provider<Long> because a Provider yields an object; this class fixes no unit for the
   * value and only passes it through to the module.
   */
  private final Provider<Long> timeoutProvider;

  public ValidationMediaConfigurationFactory(AppConfigModule2 module,
      Provider<AppConfigurationRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Long> timeoutProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.timeoutProvider = timeoutProvider;
  }

  /**
   * Takes the timeout as a primitive long, so direct callers cannot pass null; the module result
   * is checked, and a null becomes NullPointerException.
   */
  public static ApiConfigurationProvider<ValidationMediaConfiguration> create(
      AppConfigModule2 module, AppConfigurationRepository repository,
      CoroutineDispatcher dispatcher, long timeout) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthConfig(repository, dispatcher, timeout));
  }

  @Override
  public ApiConfigurationProvider<ValidationMediaConfiguration> get() {
    // timeoutProvider.get() returns a Long that is unboxed into create's primitive long. A null value
    // throws NullPointerException before the module is reached.
    return create(module, repositoryProvider.get(), dispatcherProvider.get(), timeoutProvider.get());
  }
}
