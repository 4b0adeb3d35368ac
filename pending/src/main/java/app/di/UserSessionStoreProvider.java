package app.di;

import app.auth2.AuthStateBridge;
import binding.InstanceProvider;
import checks.ProviderChecks;
import session.UserSessionStore;

/**
 * Provider backed by {@link VideoModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSessionStoreProvider implements InstanceProvider {
  private final VideoModule module;

  private final InstanceProvider<AuthStateBridge> authStateBridgeProvider;

  public UserSessionStoreProvider(VideoModule module,
      InstanceProvider<AuthStateBridge> authStateBridgeProvider) {
    this.module = module;
    this.authStateBridgeProvider = authStateBridgeProvider;
  }

  // Each call resolves the AuthStateBridge and asks the module's bindUserSessionStore again.
  // Whether one UserSessionStore is shared is decided outside this class.
  @Override
  public UserSessionStore get() {
    return bindUserSessionStore(module, authStateBridgeProvider.get());
  }

  public static UserSessionStore bindUserSessionStore(VideoModule instance,
      AuthStateBridge authStateBridge) {
    return ProviderChecks.checkNotNull(instance.bindUserSessionStore(authStateBridge));
  }
}
