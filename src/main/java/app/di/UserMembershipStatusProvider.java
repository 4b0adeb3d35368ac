/*
 * Supplies a UserMembershipStatus by passing a resolved AuthUserTierProvider to VideoModule's
 * provideAccountProvider and null-checking the result.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.auth2.AuthUserTierProvider;
import membership.UserMembershipStatus;

/**
 * Provider backed by {@link VideoModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserMembershipStatusProvider implements Factory<UserMembershipStatus> {
  private final VideoModule module;

  private final Provider<AuthUserTierProvider> authUserTierProvider;

  public UserMembershipStatusProvider(VideoModule module,
      Provider<AuthUserTierProvider> authUserTierProvider) {
    this.module = module;
    this.authUserTierProvider = authUserTierProvider;
  }

  @Override
  public UserMembershipStatus get() {
    return bindUserSession(module, authUserTierProvider.get());
  }

  // The static method is named bindUserSession, its parameter authUserTier and the module method
  // provideAccountProvider; if any of them is renamed, get() and this method must change together.
  public static UserMembershipStatus bindUserSession(VideoModule instance,
      AuthUserTierProvider authUserTier) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountProvider(authUserTier));
  }
}
