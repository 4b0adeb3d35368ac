package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.lifecycle2.ActivityProvider;
import app.resources2.ResourceProvider;
import app.snackbar.SnackbarService;

/**
 * Builds a SnackbarService from an ActivityProvider and a ResourceProvider, like the DialogServiceModule
 * factories, but through NetworkModule.createSnackbar. ProvideEventFactory and
 * ProvideRecommendationFactory share this shape.
 */
public final class ProvideMediaFactory implements Factory<SnackbarService> {
  private final NetworkModule module;

  private final Provider<ActivityProvider> tokenProvider;

  private final Provider<ResourceProvider> clientProvider;

  public ProvideMediaFactory(NetworkModule module, Provider<ActivityProvider> tokenProvider,
      Provider<ResourceProvider> clientProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public SnackbarService get() {
    return create(module, tokenProvider.get(), clientProvider.get());
  }

  public static SnackbarService create(NetworkModule module, ActivityProvider token,
      ResourceProvider client) {
    return Preconditions.checkNotNullFromProvides(module.createSnackbar(token, client));
  }
}
