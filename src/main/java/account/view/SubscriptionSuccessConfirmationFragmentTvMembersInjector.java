/*
 * Holds four providers and exposes two static setters that write a ResultCallback and a
 * DisplayMessageService into fields of a SubscriptionSuccessConfirmationFragmentTv. The setters
 * are independent of each other and of the constructor, which only stores the providers. The
 * fragment is in another package, so both target fields must be public for these assignments to
 * compile.
 */
package account.view;


import javax.inject.Provider;
import analytics4.AnalyticsTracker;

import app.callbacks.ResultCallback;

import signin.SignInFragmentController;

import messages.DisplayMessageService;

import tv.tou.android.authentication.views.SubscriptionSuccessConfirmationFragmentTv;

public final class SubscriptionSuccessConfirmationFragmentTvMembersInjector {
    private final Provider<SignInFragmentController> configProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<ResultCallback> thirdProvider;

    private final Provider<DisplayMessageService> sessionProvider;

    /**
     * Assigns each of the four providers to its final field.
     */
    public SubscriptionSuccessConfirmationFragmentTvMembersInjector(
            Provider<SignInFragmentController> configProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<ResultCallback> thirdProvider,
            Provider<DisplayMessageService> sessionProvider) {
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.thirdProvider = thirdProvider;
        this.sessionProvider = sessionProvider;
    }

    
    /**
     * Stores the ResultCallback in analyticsSubscriptionEventSender, replacing any earlier value.
     */
    public static void injectAnalyticsSubscriptionEventSender(SubscriptionSuccessConfirmationFragmentTv instance,
            ResultCallback analyticsSubscriptionEventSender) {
        instance.analyticsSubscriptionEventSender = analyticsSubscriptionEventSender;
    }

    
    /**
     * Stores the DisplayMessageService in appNavigator; the value is taken as passed.
     */
    public static void injectAppNavigator(SubscriptionSuccessConfirmationFragmentTv instance, DisplayMessageService appNavigator) {
        instance.appNavigator = appNavigator;
    }
}
