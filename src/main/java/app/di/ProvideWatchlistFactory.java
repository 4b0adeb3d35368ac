package app.di;

import app.snackbar.SnackbarService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.lifecycle2.ActivityProvider;
import app.resources2.ResourceProvider;

/**
 * The third DialogServiceModule SnackbarService factory with identical inputs. Only
 * provideErrorDialogService sets it apart from ProvideSessionFactory and
 * ProvideSessionRepositoryFactory.
 */
public final class ProvideWatchlistFactory implements Factory<SnackbarService> {
  private final DialogServiceModule module;

  private final Provider<ActivityProvider> tokenProvider;

  private final Provider<ResourceProvider> clientProvider;

  public ProvideWatchlistFactory(DialogServiceModule module,
      Provider<ActivityProvider> tokenProvider, Provider<ResourceProvider> clientProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Resolves both providers on each call, tokenProvider first.
   */
  @Override
  public SnackbarService get() {
    return create(module, tokenProvider.get(), clientProvider.get());
  }

  public static SnackbarService create(DialogServiceModule module, ActivityProvider token,
      ResourceProvider client) {
    return Preconditions.checkNotNullFromProvides(module.provideErrorDialogService(token, client));
  }
}
