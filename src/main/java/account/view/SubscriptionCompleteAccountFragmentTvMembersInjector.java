/*
 * Holds providers for a sign-in controller, analytics and a message service, plus a static setter
 * that places a DisplayMessageService into a SubscriptionCompleteAccountFragmentTv. The
 * constructor resolves no provider. The target sits in another package, so its
 * displayMessageService field must be public.
 */
package account.view;


import javax.inject.Provider;
import analytics4.AnalyticsTracker;

import signin.SignInFragmentController;

import messages.DisplayMessageService;

import tv.tou.android.authentication.views.SubscriptionCompleteAccountFragmentTv;

public final class SubscriptionCompleteAccountFragmentTvMembersInjector {
    private final Provider<SignInFragmentController> configProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<DisplayMessageService> sessionProvider;

    /**
     * Stores the three providers unchanged.
     */
    public SubscriptionCompleteAccountFragmentTvMembersInjector(
            Provider<SignInFragmentController> configProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<DisplayMessageService> sessionProvider) {
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    
    /**
     * Overwrites displayMessageService on the instance; null passes straight through.
     */
    public static void injectDisplayMessageService(SubscriptionCompleteAccountFragmentTv instance, DisplayMessageService displayMessageService) {
        instance.displayMessageService = displayMessageService;
    }
}
