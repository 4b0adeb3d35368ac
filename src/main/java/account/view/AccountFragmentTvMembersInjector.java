/*
 * Pairs a holder of four dependency providers with static setters that write already-resolved
 * values straight into an AccountFragmentTv. The constructor only records the providers and
 * resolves none of them, while the static methods need no instance, so a caller can assign fields
 * without building this class. Only two of the four provided types have a setter here.
 */
package account.view;


import javax.inject.Provider;
import analytics4.AnalyticsTracker;

import app.accessibility3.AccessibilityStateMonitor;

import app.device2.BuildConfigChecker;

import signin.SignInFragmentController;

import tv.tou.android.authentication.views.AccountFragmentTv;

public final class AccountFragmentTvMembersInjector {
    private final Provider<SignInFragmentController> signInFragmentManagerProvider;

    private final Provider<AnalyticsTracker> pageTrackingProvider;

    private final Provider<BuildConfigChecker> isEasterEggEnabledProvider;

    private final Provider<AccessibilityStateMonitor> a11yServiceProvider;

    /**
     * Stores each provider as given; no provider's get method runs at construction.
     */
    public AccountFragmentTvMembersInjector(Provider<SignInFragmentController> signInFragmentManagerProvider,
            Provider<AnalyticsTracker> pageTrackingProvider,
            Provider<BuildConfigChecker> isEasterEggEnabledProvider,
            Provider<AccessibilityStateMonitor> a11yServiceProvider) {
        this.signInFragmentManagerProvider = signInFragmentManagerProvider;
        this.pageTrackingProvider = pageTrackingProvider;
        this.isEasterEggEnabledProvider = isEasterEggEnabledProvider;
        this.a11yServiceProvider = a11yServiceProvider;
    }

    
    /**
     * AccountFragmentTv lives in another package, so this direct write compiles only while
     * a11yService is public; any earlier value is overwritten.
     */
    public static void injectA11yService(AccountFragmentTv instance,
            AccessibilityStateMonitor a11yService) {
        instance.a11yService = a11yService;
    }

    
    /**
     * Direct public-field write, as above; the value is stored exactly as passed.
     */
    public static void injectIsEasterEggEnabled(AccountFragmentTv instance, BuildConfigChecker isEasterEggEnabled) {
        instance.isEasterEggEnabled = isEasterEggEnabled;
    }
}
