/*
 * Holds four dependency providers and exposes static setters that write resolved values into three
 * fields of an OttAccountFragment. The constructor only keeps the providers; the static methods
 * are used without an instance and take values, not providers. Because OttAccountFragment is in
 * another package, each field written here has to be public for these assignments to compile.
 */
package account.view;


import javax.inject.Provider;
import logging.Logger;

import analytics4.AnalyticsTracker;

import app.resources2.ResourceProvider;

import signin.SignInFragmentController;

import tv.tou.android.authentication.views.OttAccountFragment;

public final class OttAccountFragmentMembersInjector {
    private final Provider<SignInFragmentController> signInFragmentManagerProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<Logger> navigatorProvider;

    private final Provider<ResourceProvider> analyticsTrackerProvider;

    /**
     * Keeps the four providers in final fields without calling get on any of them.
     */
    public OttAccountFragmentMembersInjector(Provider<SignInFragmentController> signInFragmentManagerProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<Logger> navigatorProvider,
            Provider<ResourceProvider> analyticsTrackerProvider) {
        this.signInFragmentManagerProvider = signInFragmentManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    
    /**
     * Stores the Logger in paymentsHandler, replacing any previous value.
     */
    public static void injectPaymentsHandler(OttAccountFragment instance, Logger paymentsHandler) {
        instance.paymentsHandler = paymentsHandler;
    }

    
    /**
     * Stores the ResourceProvider in analyticsTracker; no type conversion or null check happens.
     */
    public static void injectAnalyticsTracker(OttAccountFragment instance, ResourceProvider analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    /**
     * Overwrites signInFragmentManager with the given controller.
     */
    public static void injectSignInFragmentManager(OttAccountFragment instance,
            SignInFragmentController signInFragmentManager) {
        instance.signInFragmentManager = signInFragmentManager;
    }
}
