/*
 * Keeps four dependency providers and exposes two static setters that write a PlaceholderViewModel
 * and a DisplayMessageService into a SubscriptionEmailConfirmationFragmentTv. The setters are
 * independent and take resolved values, so they can run in either order without an instance of
 * this class. The constructor calls no provider. As the fragment is in another package, both
 * fields written here must be public.
 */
package account.view;


import javax.inject.Provider;
import analytics4.AnalyticsTracker;

import signin.SignInFragmentController;

import ott.android.component.shared.viewmodels.PlaceholderViewModel;

import messages.DisplayMessageService;

import tv.tou.android.authentication.views.SubscriptionEmailConfirmationFragmentTv;

public final class SubscriptionEmailConfirmationFragmentTvMembersInjector {
    private final Provider<SignInFragmentController> configProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<DisplayMessageService> sessionProvider;

    private final Provider<PlaceholderViewModel> viewModelProvider;

    /**
     * Stores all four providers as given.
     */
    public SubscriptionEmailConfirmationFragmentTvMembersInjector(
            Provider<SignInFragmentController> configProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<DisplayMessageService> sessionProvider,
            Provider<PlaceholderViewModel> viewModelProvider) {
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.viewModelProvider = viewModelProvider;
    }

    
    /**
     * Writes auxiliaryAlertViewModel directly; a second call replaces the first value.
     */
    public static void injectAuxiliaryAlertViewModel(SubscriptionEmailConfirmationFragmentTv instance,
            PlaceholderViewModel auxiliaryAlertViewModel) {
        instance.auxiliaryAlertViewModel = auxiliaryAlertViewModel;
    }

    
    /**
     * Writes displayMessageService directly; it does not depend on the other setter having run.
     */
    public static void injectDisplayMessageService(SubscriptionEmailConfirmationFragmentTv instance, DisplayMessageService displayMessageService) {
        instance.displayMessageService = displayMessageService;
    }
}
