/*
 * Supplies a UserSessionStore by handing a resolved AuthStateBridge to VideoModule's
 * authStateProvider method and null-checking the returned store.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.auth2.AuthStateBridge;
import session.UserSessionStore;

/**
 * Provider backed by {@link VideoModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSessionStoreProvider implements Factory<UserSessionStore> {
  private final VideoModule module;

  private final Provider<AuthStateBridge> authStateBridgeProvider;

  public UserSessionStoreProvider(VideoModule module,
      Provider<AuthStateBridge> authStateBridgeProvider) {
    this.module = module;
    this.authStateBridgeProvider = authStateBridgeProvider;
  }

  @Override
  public UserSessionStore get() {
    // The bridge is resolved on every call and the module is asked again, so this factory never
    // returns a stored session store. A bridge provider that throws stops the module call.
    return bindUserSessionStore(module, authStateBridgeProvider.get());
  }

  public static UserSessionStore bindUserSessionStore(VideoModule instance,
      AuthStateBridge authStateBridge) {
    return Preconditions.checkNotNullFromProvides(instance.authStateProvider(authStateBridge));
  }
}
