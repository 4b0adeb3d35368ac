/*
 * Builds a DisplayMessageService from a ResourceProvider and a SnackbarProvider through
 * NetworkModule.createResourceSnackbar. ProvideDownloadFactory produces the same
 * DisplayMessageService type from a SnackbarPresenter instead, so the two are alternatives with
 * different inputs. Each get() resolves both providers and calls the module again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.resources2.ResourceProvider;
import messages.DisplayMessageService;
import app.snackbar.SnackbarProvider;

public final class ProvideReportFactory implements Factory<DisplayMessageService> {
  private final NetworkModule module;

  private final Provider<ResourceProvider> resourceServiceProvider;

  private final Provider<SnackbarProvider> snackbarMessageProviderProvider;

  public ProvideReportFactory(NetworkModule module, Provider<ResourceProvider> resourceServiceProvider,
      Provider<SnackbarProvider> snackbarMessageProviderProvider) {
    this.module = module;
    this.resourceServiceProvider = resourceServiceProvider;
    this.snackbarMessageProviderProvider = snackbarMessageProviderProvider;
  }

  /**
   * resourceServiceProvider is resolved before snackbarMessageProviderProvider, in the module's argument order.
   */
  @Override
  public DisplayMessageService get() {
    return create(module, resourceServiceProvider.get(), snackbarMessageProviderProvider.get());
  }

  public static DisplayMessageService create(NetworkModule module, ResourceProvider resourceService,
      SnackbarProvider snackbarMessageProvider) {
    // A null DisplayMessageService from createResourceSnackbar throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createResourceSnackbar(resourceService, snackbarMessageProvider));
  }
}
