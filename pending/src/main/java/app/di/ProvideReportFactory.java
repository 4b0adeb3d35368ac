package app.di;

import inject.DependencyProvider;
import app.resources2.ResourceProvider;
import checks.ProvisionChecks;
import messages.DisplayMessageService;
import snackbar.SnackbarProvider;

/**
 * Builds a DisplayMessageService from a ResourceProvider and a SnackbarProvider through
 * createResourceSnackbar. ProvideDownloadFactory yields the same type from a SnackbarPresenter.
 */
public final class ProvideReportFactory implements DependencyProvider {
  private final NetworkModule module;

  private final DependencyProvider<ResourceProvider> clientProvider;

  private final DependencyProvider<SnackbarProvider> reporterProvider;

  public ProvideReportFactory(NetworkModule module, DependencyProvider<ResourceProvider> clientProvider,
      DependencyProvider<SnackbarProvider> reporterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.reporterProvider = reporterProvider;
  }

  /**
   * clientProvider is resolved before reporterProvider, in the module's argument order.
   */
  @Override
  public DisplayMessageService get() {
    return create(module, clientProvider.get(), reporterProvider.get());
  }

  public static DisplayMessageService create(NetworkModule module, ResourceProvider client,
      SnackbarProvider reporter) {
    return ProvisionChecks.checkNotNullFromProvides(module.createResourceSnackbar(client, reporter));
  }
}
