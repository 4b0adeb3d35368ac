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

  private final Provider<ActivityProvider> topActivityServiceProvider;

  private final Provider<ResourceProvider> resourcesServiceProvider;

  public ProvideSessionFactory(DialogServiceModule module, Provider<ActivityProvider> topActivityServiceProvider,
      Provider<ResourceProvider> resourcesServiceProvider) {
    this.module = module;
    this.topActivityServiceProvider = topActivityServiceProvider;
    this.resourcesServiceProvider = resourcesServiceProvider;
  }

  /**
   * topActivityServiceProvider is resolved before resourcesServiceProvider, matching the module's argument order.
   */
  @Override
  public SnackbarService get() {
    return create(module, topActivityServiceProvider.get(), resourcesServiceProvider.get());
  }

  public static SnackbarService create(DialogServiceModule module, ActivityProvider topActivityService,
      ResourceProvider resourcesService) {
    return Preconditions.checkNotNullFromProvides(module.provideDialogService(topActivityService, resourcesService));
  }
}
