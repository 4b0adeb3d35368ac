package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.veldatec.VeldaTecSession;
import app.veldatec.AutomaticChainingRegistry;

/**
 * Provider backed by {@link ImplBindingModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomaticChainingRegistryProvider implements Factory<AutomaticChainingRegistry> {
  private final ImplBindingModule module;

  private final Provider<VeldaTecSession> veldaTecSessionProvider;

  public AutomaticChainingRegistryProvider(ImplBindingModule module,
      Provider<VeldaTecSession> veldaTecSessionProvider) {
    this.module = module;
    this.veldaTecSessionProvider = veldaTecSessionProvider;
  }

  // Passes the session provider unresolved, so no VeldaTecSession is built by this call. The
  // registry decides when, and how often, to obtain one.
  @Override
  public AutomaticChainingRegistry get() {
    return provideAutomaticChainingRegistry(module, veldaTecSessionProvider);
  }

  public static AutomaticChainingRegistry provideAutomaticChainingRegistry(
      ImplBindingModule instance,
      Provider<VeldaTecSession> veldaTecSessionProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideProviderImpl(veldaTecSessionProvider));
  }
}
