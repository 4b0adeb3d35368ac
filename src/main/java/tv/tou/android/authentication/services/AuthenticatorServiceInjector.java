/*
 * GeneratedAuthenticatorService casts its component to this to fill the service's fields.
 */
package tv.tou.android.authentication.services;

public interface AuthenticatorServiceInjector {
    void inject(AuthenticatorService authenticatorService);
}
