package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.veldatec.VeldaTecSession;
import app.veldatec.AutomaticChainingController;

/**
 * Provider backed by {@link ImplBindingModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VeldaTecSessionProvider implements Factory<VeldaTecSession> {
  private final ImplBindingModule module;

  private final Provider<AutomaticChainingController> automaticChainingControllerProvider;

  public VeldaTecSessionProvider(ImplBindingModule module,
      Provider<AutomaticChainingController> automaticChainingControllerProvider) {
    this.module = module;
    this.automaticChainingControllerProvider = automaticChainingControllerProvider;
  }

  // Resolves the concrete AutomaticChainingController on every call and has the module return it
  // as an VeldaTecSession. AutomaticChainingRegistryProvider receives that session through a
  // provider instead.
  @Override
  public VeldaTecSession get() {
    return bindVeldaTecSession(module, automaticChainingControllerProvider.get());
  }

  public static VeldaTecSession bindVeldaTecSession(ImplBindingModule instance,
      AutomaticChainingController automaticChainingController) {
    return Preconditions.checkNotNullFromProvides(instance.provideVeldaTecSession(automaticChainingController));
  }
}
