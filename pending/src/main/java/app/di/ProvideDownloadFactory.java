package app.di;

import inject.DependencyProvider;
import app.ui2.SnackbarPresenter;
import checks.ProvisionChecks;
import messages.DisplayMessageService;

/**
 * Adapts a SnackbarPresenter into a DisplayMessageService through
 * NetworkModule.bindSnackbarService. ProvideReportFactory yields the same output type from
 * different inputs.
 */
public final class ProvideDownloadFactory implements DependencyProvider {
  private final NetworkModule module;

  private final DependencyProvider<SnackbarPresenter> downloaderProvider;

  public ProvideDownloadFactory(NetworkModule module,
      DependencyProvider<SnackbarPresenter> downloaderProvider) {
    this.module = module;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public DisplayMessageService get() {
    return create(module, downloaderProvider.get());
  }

  public static DisplayMessageService create(NetworkModule module, SnackbarPresenter downloader) {
    return ProvisionChecks.checkNotNullFromProvides(module.bindSnackbarService(downloader));
  }
}
