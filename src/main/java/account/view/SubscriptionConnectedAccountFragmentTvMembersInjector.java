/*
 * Holds providers for a sign-in controller, analytics and a PlaceholderViewModel, and offers a
 * static setter that assigns the view model to a SubscriptionConnectedAccountFragmentTv's
 * auxiliaryAlertViewModel field. The constructor only keeps the providers. Because the fragment is
 * in another package, that field must be public.
 */
package account.view;


import javax.inject.Provider;
import analytics4.AnalyticsTracker;

import signin.SignInFragmentController;

import ott.android.component.shared.viewmodels.PlaceholderViewModel;

import tv.tou.android.authentication.views.SubscriptionConnectedAccountFragmentTv;

public final class SubscriptionConnectedAccountFragmentTvMembersInjector {
    private final Provider<SignInFragmentController> configProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<PlaceholderViewModel> viewModelProvider;

    /**
     * Records each provider; none is resolved here.
     */
    public SubscriptionConnectedAccountFragmentTvMembersInjector(
            Provider<SignInFragmentController> configProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<PlaceholderViewModel> viewModelProvider) {
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.viewModelProvider = viewModelProvider;
    }

    
    /**
     * Sets the fragment's auxiliaryAlertViewModel to the supplied instance, replacing any earlier
     * one.
     */
    public static void injectAuxiliaryAlertViewModel(SubscriptionConnectedAccountFragmentTv instance,
            PlaceholderViewModel auxiliaryAlertViewModel) {
        instance.auxiliaryAlertViewModel = auxiliaryAlertViewModel;
    }
}
