package app.di;

import app.snackbar.SnackbarService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.lifecycle2.ActivityProvider;
import app.resources2.ResourceProvider;

/**
 * Has the same inputs and SnackbarService output as ProvideSessionFactory but goes through
 * provideConfirmDialogService, so the class chosen is what picks the dialog variant.
 */
public final class ProvideSessionRepositoryFactory implements Factory<SnackbarService> {
  private final DialogServiceModule module;

  private final Provider<ActivityProvider> tokenProvider;

  private final Provider<ResourceProvider> clientProvider;

  public ProvideSessionRepositoryFactory(DialogServiceModule module,
      Provider<ActivityProvider> tokenProvider, Provider<ResourceProvider> clientProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Resolves tokenProvider, then clientProvider, on every call.
   */
  @Override
  public SnackbarService get() {
    return create(module, tokenProvider.get(), clientProvider.get());
  }

  public static SnackbarService create(DialogServiceModule module, ActivityProvider token,
      ResourceProvider client) {
    return Preconditions.checkNotNullFromProvides(module.provideConfirmDialogService(token, client));
  }
}
