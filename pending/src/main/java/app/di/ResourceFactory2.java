package app.di;

import inject.Provider;
import app.account.LoginChecker;
import authentication.AuthenticationInitializationService;
import checks.ClassNames;

/**
 * Produces LoginChecker by handing AuthenticationInitializationService to
 * AppConfigModule2.provideServiceBinding.
 */
public final class ResourceFactory2 implements Provider<LoginChecker> {
    private final AppConfigModule2 module;
    private final Provider<AuthenticationInitializationService> resourceProvider;

    public ResourceFactory2(AppConfigModule2 appConfigModule2, Provider<AuthenticationInitializationService> provider) {
        this.module = appConfigModule2;
        this.resourceProvider = provider;
    }

    public static LoginChecker create(AppConfigModule2 appConfigModule2, AuthenticationInitializationService authenticationInitializationService) {
        return ClassNames.checkNotNull(appConfigModule2.provideServiceBinding(authenticationInitializationService));
    }

    @Override // inject.Provider
    public LoginChecker get() {
        // Each call resolves the service provider again; nothing is stored here.
        return create(this.module, this.resourceProvider.get());
    }
}
