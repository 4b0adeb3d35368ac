package app.di;

import inject.DependencyProvider;
import app.lifecycle2.ActivityProvider;
import app.resources2.ResourceProvider;
import checks.ProvisionChecks;
import alerts.Snackbar2;

/**
 * Has the same inputs and Snackbar2 output as ProvideMediaFactory but goes through
 * createNotificationSnackbar, so choosing this class chooses the module method.
 */
public final class ProvideEventFactory implements DependencyProvider {
  private final NetworkModule module;

  private final DependencyProvider<ActivityProvider> tokenProvider;

  private final DependencyProvider<ResourceProvider> clientProvider;

  public ProvideEventFactory(NetworkModule module, DependencyProvider<ActivityProvider> tokenProvider,
      DependencyProvider<ResourceProvider> clientProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Resolves tokenProvider, then clientProvider, on each call.
   */
  @Override
  public Snackbar2 get() {
    return create(module, tokenProvider.get(), clientProvider.get());
  }

  public static Snackbar2 create(NetworkModule module, ActivityProvider token,
      ResourceProvider client) {
    return ProvisionChecks.checkNotNullFromProvides(module.createNotificationSnackbar(token, client));
  }
}
