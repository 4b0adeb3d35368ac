package app.di;

import app.snackbar.SnackbarService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.lifecycle2.ActivityProvider;
import app.resources2.ResourceProvider;

/**
 * Has the same inputs and SnackbarService output as ProvideSessionFactory but goes through
 * provideConfirmDialogService, so the class chosen is what picks the dialog variant.
 */
public final class ProvideSessionRepositoryFactory implements Factory<SnackbarService> {
  private final DialogServiceModule module;

  private final Provider<ActivityProvider> topActivityServiceProvider;

  private final Provider<ResourceProvider> resourcesServiceProvider;

  public ProvideSessionRepositoryFactory(DialogServiceModule module,
      Provider<ActivityProvider> topActivityServiceProvider, Provider<ResourceProvider> resourcesServiceProvider) {
    this.module = module;
    this.topActivityServiceProvider = topActivityServiceProvider;
    this.resourcesServiceProvider = resourcesServiceProvider;
  }

  /**
   * Resolves topActivityServiceProvider, then resourcesServiceProvider, on every call.
   */
  @Override
  public SnackbarService get() {
    return create(module, topActivityServiceProvider.get(), resourcesServiceProvider.get());
  }

  public static SnackbarService create(DialogServiceModule module, ActivityProvider topActivityService,
      ResourceProvider resourcesService) {
    return Preconditions.checkNotNullFromProvides(module.provideConfirmDialogService(topActivityService, resourcesService));
  }
}
