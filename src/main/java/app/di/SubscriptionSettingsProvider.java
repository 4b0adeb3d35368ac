/*
 * Builds an ApiConfigurationProvider for SubscriptionSettings from an AppConfigurationRepository
 * and a CoroutineDispatcher through BillingModule. get() resolves the repository and then the
 * dispatcher, and passes both to the static method, which null-checks the module's result.
 */
package app.di;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import tv.tou.android.domain.inappbilling.models.SubscriptionSettings;

/**
 * Provider backed by {@link BillingModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptionSettingsProvider implements Factory<ApiConfigurationProvider<SubscriptionSettings>> {
  private final BillingModule module;

  private final Provider<AppConfigurationRepository> appConfigurationRepositoryProvider;

  // Holds the provider of the dispatcher handed to the module; it is resolved per call, so the
  // module receives the dispatcher object, not this provider.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SubscriptionSettingsProvider(BillingModule module,
      Provider<AppConfigurationRepository> appConfigurationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.appConfigurationRepositoryProvider = appConfigurationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiConfigurationProvider<SubscriptionSettings> get() {
    // Nothing is cached, so each call makes a new module call and new lookups of both
    // dependencies.
    return provideSubscriptionSettings(module, appConfigurationRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static ApiConfigurationProvider<SubscriptionSettings> provideSubscriptionSettings(
      BillingModule instance, AppConfigurationRepository appConfigurationRepository,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionSettings(appConfigurationRepository, dispatcher));
  }
}
