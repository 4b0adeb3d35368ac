package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.lifecycle2.ActivityProvider;
import app.resources2.ResourceProvider;
import alerts.Snackbar2;

/**
 * Has the same inputs and Snackbar2 output as ProvideMediaFactory but goes through
 * createNotificationSnackbar, so choosing this class chooses the module method.
 */
public final class ProvideEventFactory implements Factory<Snackbar2> {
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
  public Snackbar2 get() {
    return create(module, tokenProvider.get(), clientProvider.get());
  }

  public static Snackbar2 create(NetworkModule module, ActivityProvider token,
      ResourceProvider client) {
    return Preconditions.checkNotNullFromProvides(module.createSnackbarAlternate(token, client));
  }
}
