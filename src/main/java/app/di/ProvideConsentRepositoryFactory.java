/*
 * Passes an AndroidNotificationService through CoreModule2.provideConsentRepository. The input and
 * the bound output have the same type, so the module receives one AndroidNotificationService and
 * whatever it returns is what gets injected.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import notifications.AndroidNotificationService;

public final class ProvideConsentRepositoryFactory implements Factory<AndroidNotificationService> {
    private final CoreModule2 module;
    private final Provider<AndroidNotificationService> serviceProvider;

    public ProvideConsentRepositoryFactory(CoreModule2 coreModule2, Provider<AndroidNotificationService> serviceProvider) {
        this.module = coreModule2;
        this.serviceProvider = serviceProvider;
    }

    /**
     * The AndroidNotificationService comes from CoreModule2.provideConsentRepository;
     * checkNotNull guards it.
     */
    public static AndroidNotificationService provideConsentRepository(CoreModule2 coreModule2, AndroidNotificationService consentService) {
        return Preconditions.checkNotNullFromProvides(coreModule2.provideConsentRepository(consentService));
    }

    @Override
    public AndroidNotificationService get() {
        // Each call resolves serviceProvider and runs the module method again; nothing is kept
        // between calls.
        return provideConsentRepository(this.module, this.serviceProvider.get());
    }
}
