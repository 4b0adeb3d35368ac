package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.resources2.ResourceProvider;
import messages.DisplayMessageService;
import app.snackbar.SnackbarProvider;

/**
 * Builds a DisplayMessageService from a ResourceProvider and a SnackbarProvider through
 * createResourceSnackbar. ProvideDownloadFactory yields the same type from a SnackbarPresenter.
 */
public final class ProvideReportFactory implements Factory<DisplayMessageService> {
  private final NetworkModule module;

  private final Provider<ResourceProvider> clientProvider;

  private final Provider<SnackbarProvider> reporterProvider;

  public ProvideReportFactory(NetworkModule module, Provider<ResourceProvider> clientProvider,
      Provider<SnackbarProvider> reporterProvider) {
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
    return Preconditions.checkNotNullFromProvides(module.createResourceSnackbar(client, reporter));
  }
}
