package app.di;

import app.veldatec.VeldaTecSession;
import app.veldatec.AutomaticChainingRegistry;
import binding.InstanceProvider;
import checks.ProviderChecks;

/**
 * Provider backed by {@link ImplBindingModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutomaticChainingRegistryProvider implements InstanceProvider {
  private final ImplBindingModule module;

  private final InstanceProvider<VeldaTecSession> veldaTecSessionProvider;

  public AutomaticChainingRegistryProvider(ImplBindingModule module,
      InstanceProvider<VeldaTecSession> veldaTecSessionProvider) {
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
      InstanceProvider<VeldaTecSession> veldaTecSessionProvider) {
    return ProviderChecks.checkNotNull(instance.provideAutomaticChainingRegistry(veldaTecSessionProvider));
  }
}
