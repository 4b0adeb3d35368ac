package account.view;


import javax.inject.Provider;
import navigation.UriNavigationUseCase;

import analytics4.AnalyticsTracker;

import signin.SignInFragmentController;

import tv.tou.android.authentication.views.SignInFragmentTv;

/**
 * Field setter for SignInFragmentTv. The static method needs no instance and stores the value as
 * given, null included.
 */
public final class SignInFragmentTvMembersInjector {
    private final Provider<SignInFragmentController> configProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<UriNavigationUseCase> thirdProvider;

    public SignInFragmentTvMembersInjector(Provider<SignInFragmentController> configProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<UriNavigationUseCase> thirdProvider) {
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.thirdProvider = thirdProvider;
    }

    
    /**
     * SignInFragmentTv is in another package, so uriNavigationUseCase must be public there.
     */
    public static void injectUriNavigationUseCase(SignInFragmentTv instance, UriNavigationUseCase uriNavigationUseCase) {
        instance.uriNavigationUseCase = uriNavigationUseCase;
    }
}
