/*
 * Builds the AutomaticChainingController through VideoModule.provideSubscriptionService, handing
 * over the Provider for AutomaticChainingViewModel itself rather than a resolved view model.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import solrevio.AutomaticChainingController;
import solrevio.AutomaticChainingViewModel;

public final class AutomaticChainingControllerFactory implements Factory<AutomaticChainingController> {
  private final VideoModule module;

  private final Provider<AutomaticChainingViewModel> automaticChainingViewModelProvider;

  public AutomaticChainingControllerFactory(VideoModule module,
      Provider<AutomaticChainingViewModel> automaticChainingViewModelProvider) {
    this.module = module;
    this.automaticChainingViewModelProvider = automaticChainingViewModelProvider;
  }

  public static AutomaticChainingController create(VideoModule module,
      Provider<AutomaticChainingViewModel> automaticChainingViewModel) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionService(automaticChainingViewModel));
  }

  @Override
  public AutomaticChainingController get() {
    // The provider is passed on unresolved, so get() itself obtains no view model; the module
    // decides when, and how often, to call it.
    return create(module, automaticChainingViewModelProvider);
  }
}
