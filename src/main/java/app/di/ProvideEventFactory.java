package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.lifecycle2.ActivityProvider;
import app.resources2.ResourceProvider;
import app.snackbar.SnackbarService;

/**
 * Has the same inputs and SnackbarService output as ProvideMediaFactory but goes through
 * createNotificationSnackbar, so choosing this class chooses the module method.
 */
public final class ProvideEventFactory implements Factory<SnackbarService> {
  private final NetworkModule module;

  private final Provider<ActivityProvider> tokenProvider;

  private final Provider<ResourceProvider> clientProvider;

  public ProvideEventFactory(NetworkModule module, Provider<ActivityProvider> tokenProvider,
      Provider<ResourceProvider> clientProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Resolves tokenProvider, then clientProvider, on each call.
   */
  @Override
  public SnackbarService get() {
    return create(module, tokenProvider.get(), clientProvider.get());
  }

  public static SnackbarService create(NetworkModule module, ActivityProvider token,
      ResourceProvider client) {
    return Preconditions.checkNotNullFromProvides(module.createSnackbarAlternate(token, client));
  }
}
