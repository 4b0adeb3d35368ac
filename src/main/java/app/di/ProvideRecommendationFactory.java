package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.lifecycle2.ActivityProvider;
import app.resources2.ResourceProvider;
import app.snackbar.SnackbarService;

/**
 * Has the same inputs and SnackbarService output as ProvideMediaFactory and ProvideEventFactory; only
 * createTopActivityToast sets it apart.
 */
public final class ProvideRecommendationFactory implements Factory<SnackbarService> {
  private final NetworkModule module;

  private final Provider<ActivityProvider> tokenProvider;

  private final Provider<ResourceProvider> clientProvider;

  public ProvideRecommendationFactory(NetworkModule module,
      Provider<ActivityProvider> tokenProvider, Provider<ResourceProvider> clientProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * tokenProvider is resolved before clientProvider on each call.
   */
  @Override
  public SnackbarService get() {
    return create(module, tokenProvider.get(), clientProvider.get());
  }

  public static SnackbarService create(NetworkModule module, ActivityProvider token,
      ResourceProvider client) {
    return Preconditions.checkNotNullFromProvides(module.createTopActivityToast(token, client));
  }
}
