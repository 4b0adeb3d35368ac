/*
 * Turns an ActivityProvider and a ResourceProvider into a SnackbarService through createSnackbar.
 * Several classes here build a SnackbarService from these same two inputs, each through a
 * different module method, so binding the wrong one still compiles but returns whatever that other
 * method builds.
 */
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

  private final Provider<ActivityProvider> topActivityServiceProvider;

  private final Provider<ResourceProvider> resourcesServiceProvider;

  public ProvideMediaFactory(NetworkModule module, Provider<ActivityProvider> topActivityServiceProvider,
      Provider<ResourceProvider> resourcesServiceProvider) {
    this.module = module;
    this.topActivityServiceProvider = topActivityServiceProvider;
    this.resourcesServiceProvider = resourcesServiceProvider;
  }

  @Override
  public SnackbarService get() {
    // topActivityServiceProvider is resolved before resourcesServiceProvider, in createSnackbar's
    // parameter order, and both are fetched again on every call.
    return create(module, topActivityServiceProvider.get(), resourcesServiceProvider.get());
  }

  public static SnackbarService create(NetworkModule module, ActivityProvider topActivityService,
      ResourceProvider resourcesService) {
    return Preconditions.checkNotNullFromProvides(module.createSnackbar(topActivityService, resourcesService));
  }
}
