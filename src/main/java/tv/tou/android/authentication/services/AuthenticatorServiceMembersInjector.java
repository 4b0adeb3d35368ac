/*
 * Keeps a provider of AccountManager2 and offers a static helper that writes an account manager
 * straight into an AuthenticatorService's accountManagerService field.
 */
package tv.tou.android.authentication.services;


import javax.inject.Provider;
import auth.AccountManager2;

public final class AuthenticatorServiceMembersInjector {
    private final Provider<AccountManager2> accountManagerServiceProvider;

    public AuthenticatorServiceMembersInjector(Provider<AccountManager2> accountManagerServiceProvider) {
        this.accountManagerServiceProvider = accountManagerServiceProvider;
    }

    /**
     * No null check; the argument is stored as given.
     */
    public static void injectDependency(AuthenticatorService authenticatorService, AccountManager2 accountManager2) {
        authenticatorService.accountManagerService = accountManager2;
    }
}
