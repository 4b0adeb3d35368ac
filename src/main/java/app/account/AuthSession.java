package app.account;

import com.syvetro.fx.api.login.models.AuthenticationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's authentication state, as AuthenticationStateHolder keeps it: the current state, its
 * listeners, and the hooks that set it from the user account service.
 */
public interface AuthSession {
  /** Marks the session logged in once a user is saved. */
  void onLogout();

  /** Null until a state is first set. */
  AuthenticationState getAuthenticationState();

  /** Starts taking the states the user account service reports. */
  void clearSession();

  void observeAuthState(String uniqueId, Function1<? super AuthenticationState, Unit> authStateChanged);

  void unobserveAuthState(String uniqueId);
}
