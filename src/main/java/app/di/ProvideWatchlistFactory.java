/*
 * Builds a SnackbarService with DialogServiceModule.provideErrorDialogService from an
 * ActivityProvider and a ResourceProvider. The static create takes the resolved values directly,
 * get() feeds it from the two providers held since construction, and nothing else is kept between
 * calls.
 */
package app.di;

import app.snackbar.SnackbarService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.lifecycle2.ActivityProvider;
import app.resources2.ResourceProvider;

/**
 * The third DialogServiceModule SnackbarService factory with identical inputs. Only
 * provideErrorDialogService sets it apart from ProvideSessionFactory and
 * ProvideSessionRepositoryFactory.
 */
public final class ProvideWatchlistFactory implements Factory<SnackbarService> {
  private final DialogServiceModule module;

  private final Provider<ActivityProvider> topActivityServiceProvider;

  private final Provider<ResourceProvider> resourcesServiceProvider;

  public ProvideWatchlistFactory(DialogServiceModule module,
      Provider<ActivityProvider> topActivityServiceProvider, Provider<ResourceProvider> resourcesServiceProvider) {
    this.module = module;
    this.topActivityServiceProvider = topActivityServiceProvider;
    this.resourcesServiceProvider = resourcesServiceProvider;
  }

  /**
   * Resolves both providers on each call, topActivityServiceProvider first.
   */
  @Override
  public SnackbarService get() {
    return create(module, topActivityServiceProvider.get(), resourcesServiceProvider.get());
  }

  public static SnackbarService create(DialogServiceModule module, ActivityProvider topActivityService,
      ResourceProvider resourcesService) {
    // A null SnackbarService from provideErrorDialogService makes checkNotNullFromProvides throw a
    // NullPointerException; otherwise the module's value is returned as is.
    return Preconditions.checkNotNullFromProvides(module.provideErrorDialogService(topActivityService, resourcesService));
  }
}
