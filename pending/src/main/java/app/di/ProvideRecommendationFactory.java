package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.lifecycle2.ActivityProvider;
import app.resources2.ResourceProvider;
import alerts.Snackbar2;

/**
 * Has the same inputs and Snackbar2 output as ProvideMediaFactory and ProvideEventFactory; only
 * createTopActivityToast sets it apart.
 */
public final class ProvideRecommendationFactory implements Factory<Snackbar2> {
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
  public Snackbar2 get() {
    return create(module, tokenProvider.get(), clientProvider.get());
  }

  public static Snackbar2 create(NetworkModule module, ActivityProvider token,
      ResourceProvider client) {
    return Preconditions.checkNotNullFromProvides(module.createTopActivityToast(token, client));
  }
}
