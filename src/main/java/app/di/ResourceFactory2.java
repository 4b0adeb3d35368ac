/*
 * Supplies a LoginChecker by passing an AuthenticationInitializationService to
 * AppConfigModule2.provideServiceBinding. get() pulls the service from its provider and calls the
 * static create. create accepts the module result only if Preconditions.checkNotNullFromProvides
 * finds it non-null and throws a NullPointerException otherwise.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.account.LoginChecker;
import authentication.AuthenticationInitializationService;

public final class ResourceFactory2 implements Factory<LoginChecker> {
    private final AppConfigModule2 module;
    private final Provider<AuthenticationInitializationService> serviceProvider;

    public ResourceFactory2(AppConfigModule2 appConfigModule2, Provider<AuthenticationInitializationService> serviceProvider) {
        this.module = appConfigModule2;
        this.serviceProvider = serviceProvider;
    }

    public static LoginChecker create(AppConfigModule2 appConfigModule2, AuthenticationInitializationService authenticationInitializationService) {
        return Preconditions.checkNotNullFromProvides(appConfigModule2.provideServiceBinding(authenticationInitializationService));
    }

    @Override // Provider
    public LoginChecker get() {
        return create(this.module, this.serviceProvider.get());
    }
}
