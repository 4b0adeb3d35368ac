/*
 * Builds a SnackbarService from the ActivityProvider and ResourceProvider held by its two
 * providers, using NetworkModule.createTopActivityToast. ProvideMediaFactory and
 * ProvideEventFactory take the same constructor arguments, so only the class chosen at wiring time
 * decides which module method runs.
 */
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

  private final Provider<ActivityProvider> topActivityServiceProvider;

  private final Provider<ResourceProvider> resourcesServiceProvider;

  public ProvideRecommendationFactory(NetworkModule module,
      Provider<ActivityProvider> topActivityServiceProvider, Provider<ResourceProvider> resourcesServiceProvider) {
    this.module = module;
    this.topActivityServiceProvider = topActivityServiceProvider;
    this.resourcesServiceProvider = resourcesServiceProvider;
  }

  /**
   * topActivityServiceProvider is resolved before resourcesServiceProvider on each call.
   */
  @Override
  public SnackbarService get() {
    return create(module, topActivityServiceProvider.get(), resourcesServiceProvider.get());
  }

  public static SnackbarService create(NetworkModule module, ActivityProvider topActivityService,
      ResourceProvider resourcesService) {
    // The module's result must be non-null, or checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createTopActivityToast(topActivityService, resourcesService));
  }
}
