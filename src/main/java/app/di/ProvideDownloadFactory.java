/*
 * Adapts a SnackbarPresenter into a DisplayMessageService through
 * NetworkModule.bindSnackbarService. ProvideReportFactory yields the same DisplayMessageService
 * type from other inputs, so the factory that is wired in decides which module method builds it.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ui2.SnackbarPresenter;
import messages.DisplayMessageService;

public final class ProvideDownloadFactory implements Factory<DisplayMessageService> {
  private final NetworkModule module;

  private final Provider<SnackbarPresenter> serviceProvider;

  public ProvideDownloadFactory(NetworkModule module,
      Provider<SnackbarPresenter> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DisplayMessageService get() {
    return create(module, serviceProvider.get());
  }

  public static DisplayMessageService create(NetworkModule module, SnackbarPresenter service) {
    return Preconditions.checkNotNullFromProvides(module.bindSnackbarService(service));
  }
}
