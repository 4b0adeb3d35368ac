package app.di;

import inject.DependencyProvider;
import app.lifecycle2.ActivityProvider;
import app.resources2.ResourceProvider;
import checks.ProvisionChecks;
import alerts.Snackbar2;

/**
 * Has the same inputs and Snackbar2 output as ProvideSessionFactory but goes through
 * provideConfirmDialogService, so the class chosen is what picks the dialog variant.
 */
public final class ProvideSessionRepositoryFactory implements DependencyProvider {
  private final DialogServiceModule module;

  private final DependencyProvider<ActivityProvider> tokenProvider;

  private final DependencyProvider<ResourceProvider> clientProvider;

  public ProvideSessionRepositoryFactory(DialogServiceModule module,
      DependencyProvider<ActivityProvider> tokenProvider, DependencyProvider<ResourceProvider> clientProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Resolves tokenProvider, then clientProvider, on every call.
   */
  @Override
  public Snackbar2 get() {
    return create(module, tokenProvider.get(), clientProvider.get());
  }

  public static Snackbar2 create(DialogServiceModule module, ActivityProvider token,
      ResourceProvider client) {
    return ProvisionChecks.checkNotNullFromProvides(module.provideConfirmDialogService(token, client));
  }
}
