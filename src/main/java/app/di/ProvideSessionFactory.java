package app.di;

import app.snackbar.SnackbarService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.lifecycle2.ActivityProvider;
import app.resources2.ResourceProvider;

/**
 * One of several factories that turn an ActivityProvider and a ResourceProvider into a SnackbarService.
 * Only the module method differs, so choosing this class selects provideDialogService.
 */
public final class ProvideSessionFactory implements Factory<SnackbarService> {
  private final DialogServiceModule module;

  private final Provider<ActivityProvider> tokenProvider;

  private final Provider<ResourceProvider> clientProvider;

  public ProvideSessionFactory(DialogServiceModule module, Provider<ActivityProvider> tokenProvider,
      Provider<ResourceProvider> clientProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * tokenProvider is resolved before clientProvider, matching the module's argument order.
   */
  @Override
  public SnackbarService get() {
    return create(module, tokenProvider.get(), clientProvider.get());
  }

  public static SnackbarService create(DialogServiceModule module, ActivityProvider token,
      ResourceProvider client) {
    return Preconditions.checkNotNullFromProvides(module.provideDialogService(token, client));
  }
}
