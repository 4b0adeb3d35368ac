package account.view;


import javax.inject.Provider;
import navigation.UriNavigationUseCase;

import analytics4.AnalyticsTracker;

import signin.SignInFragmentController;

import tv.tou.android.authentication.views.SignUpMandatoryFieldsFragmentTv;

/**
 * Field setter for SignUpMandatoryFieldsFragmentTv. The static method needs no instance of this
 * class and stores the value as given, null included.
 */
public final class SignUpMandatoryFieldsFragmentTvMembersInjector {
    private final Provider<SignInFragmentController> configProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<UriNavigationUseCase> thirdProvider;

    public SignUpMandatoryFieldsFragmentTvMembersInjector(
            Provider<SignInFragmentController> configProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<UriNavigationUseCase> thirdProvider) {
        this.configProvider = configProvider;
        this.analyticsProvider = analyticsProvider;
        this.thirdProvider = thirdProvider;
    }

    
    /**
     * Cross-package write, so uriNavigationUseCase must be public on the fragment.
     */
    public static void injectUriNavigationUseCase(SignUpMandatoryFieldsFragmentTv instance, UriNavigationUseCase uriNavigationUseCase) {
        instance.uriNavigationUseCase = uriNavigationUseCase;
    }
}
