package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ui2.SnackbarPresenter;
import messages.DisplayMessageService;

/**
 * Adapts a SnackbarPresenter into a DisplayMessageService through
 * NetworkModule.bindSnackbarService. ProvideReportFactory yields the same output type from
 * different inputs.
 */
public final class ProvideDownloadFactory implements Factory<DisplayMessageService> {
  private final NetworkModule module;

  private final Provider<SnackbarPresenter> downloaderProvider;

  public ProvideDownloadFactory(NetworkModule module,
      Provider<SnackbarPresenter> downloaderProvider) {
    this.module = module;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public DisplayMessageService get() {
    return create(module, downloaderProvider.get());
  }

  public static DisplayMessageService create(NetworkModule module, SnackbarPresenter downloader) {
    return Preconditions.checkNotNullFromProvides(module.bindSnackbarService(downloader));
  }
}
