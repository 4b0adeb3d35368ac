package app.di;

import inject.DependencyProvider;
import app.lifecycle2.ActivityProvider;
import app.resources2.ResourceProvider;
import checks.ProvisionChecks;
import alerts.Snackbar2;

/**
 * Builds a Snackbar2 from an ActivityProvider and a ResourceProvider, like the DialogServiceModule
 * factories, but through NetworkModule.createSnackbar. ProvideEventFactory and
 * ProvideRecommendationFactory share this shape.
 */
public final class ProvideMediaFactory implements DependencyProvider {
  private final NetworkModule module;

  private final DependencyProvider<ActivityProvider> tokenProvider;

  private final DependencyProvider<ResourceProvider> clientProvider;

  public ProvideMediaFactory(NetworkModule module, DependencyProvider<ActivityProvider> tokenProvider,
      DependencyProvider<ResourceProvider> clientProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Snackbar2 get() {
    return create(module, tokenProvider.get(), clientProvider.get());
  }

  public static Snackbar2 create(NetworkModule module, ActivityProvider token,
      ResourceProvider client) {
    return ProvisionChecks.checkNotNullFromProvides(module.createSnackbar(token, client));
  }
}
