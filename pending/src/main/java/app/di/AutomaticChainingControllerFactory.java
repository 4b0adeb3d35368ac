package app.di;

import solrevio.AutomaticChainingController;
import solrevio.AutomaticChainingViewModel;
import preconditions.ClassNames;
import provider.Provider;

public final class AutomaticChainingControllerFactory implements Provider<AutomaticChainingController> {
  private final VideoModule module;

  private final Provider<AutomaticChainingViewModel> automaticChainingViewModelProvider;

  public AutomaticChainingControllerFactory(VideoModule module,
      Provider<AutomaticChainingViewModel> automaticChainingViewModelProvider) {
    this.module = module;
    this.automaticChainingViewModelProvider = automaticChainingViewModelProvider;
  }

  /**
   * Takes the Provider itself rather than a resolved view model, so the module decides when, and
   * whether, the view model is obtained.
   */
  public static AutomaticChainingController create(VideoModule module,
      Provider<AutomaticChainingViewModel> automaticChainingViewModel) {
    return ClassNames.checkNotNull(module.provideSubscriptionService(automaticChainingViewModel));
  }

  @Override
  public AutomaticChainingController get() {
    // The provider is passed through unresolved; no get() happens here.
    return create(module, automaticChainingViewModelProvider);
  }
}
