package app.di;

import inject.DependencyProvider;
import app.lifecycle2.ActivityProvider;
import app.resources2.ResourceProvider;
import checks.ProvisionChecks;
import alerts.Snackbar2;

/**
 * The third DialogServiceModule Snackbar2 factory with identical inputs. Only
 * provideErrorDialogService sets it apart from ProvideSessionFactory and
 * ProvideSessionRepositoryFactory.
 */
public final class ProvideWatchlistFactory implements DependencyProvider {
  private final DialogServiceModule module;

  private final DependencyProvider<ActivityProvider> tokenProvider;

  private final DependencyProvider<ResourceProvider> clientProvider;

  public ProvideWatchlistFactory(DialogServiceModule module,
      DependencyProvider<ActivityProvider> tokenProvider, DependencyProvider<ResourceProvider> clientProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Resolves both providers on each call, tokenProvider first.
   */
  @Override
  public Snackbar2 get() {
    return create(module, tokenProvider.get(), clientProvider.get());
  }

  public static Snackbar2 create(DialogServiceModule module, ActivityProvider token,
      ResourceProvider client) {
    return ProvisionChecks.checkNotNullFromProvides(module.provideErrorDialogService(token, client));
  }
}
