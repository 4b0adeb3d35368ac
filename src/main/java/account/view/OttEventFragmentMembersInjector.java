/*
 * Keeps three dependency providers and offers one static setter that places a
 * DisplayMessageService into an OttMyAccountFragmentTv. The constructor resolves nothing. Because
 * OttMyAccountFragmentTv is declared in this same package, the field written here needs only
 * package access.
 */
package account.view;


import javax.inject.Provider;
import analytics4.AnalyticsTracker;

import signin.SignInFragmentController;

import messages.DisplayMessageService;

public final class OttEventFragmentMembersInjector {
    private final Provider<SignInFragmentController> pageSignInControllerProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<DisplayMessageService> displayMessageServiceProvider;

    /**
     * Records the three providers as given.
     */
    public OttEventFragmentMembersInjector(Provider<SignInFragmentController> pageSignInControllerProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<DisplayMessageService> displayMessageServiceProvider) {
        this.pageSignInControllerProvider = pageSignInControllerProvider;
        this.analyticsProvider = analyticsProvider;
        this.displayMessageServiceProvider = displayMessageServiceProvider;
    }

    
    /**
     * Direct field assignment on the instance; a null argument is stored unchanged.
     */
    public static void injectDisplayMessageService(OttMyAccountFragmentTv instance, DisplayMessageService displayMessageService) {
        instance.displayMessageService = displayMessageService;
    }
}
