/*
 * Holds providers for a sign-in controller, analytics and URI navigation, plus a static setter
 * that writes a resolved UriNavigationUseCase into a SignUpMandatoryFieldsFragmentTv. The
 * constructor keeps the providers as they are and calls get on none. Since the target class is in
 * another package, the written field must be public.
 */
package account.view;


import javax.inject.Provider;
import navigation.UriNavigationUseCase;

import analytics4.AnalyticsTracker;

import signin.SignInFragmentController;

import tv.tou.android.authentication.views.SignUpMandatoryFieldsFragmentTv;

public final class SignUpMandatoryFieldsFragmentTvMembersInjector {
    private final Provider<SignInFragmentController> signInFragmentControllerProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;

    /**
     * Assigns each provider to its final field, nothing more.
     */
    public SignUpMandatoryFieldsFragmentTvMembersInjector(
            Provider<SignInFragmentController> signInFragmentControllerProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<UriNavigationUseCase> uriNavigationUseCaseProvider) {
        this.signInFragmentControllerProvider = signInFragmentControllerProvider;
        this.analyticsProvider = analyticsProvider;
        this.uriNavigationUseCaseProvider = uriNavigationUseCaseProvider;
    }

    
    /**
     * Writes the value directly into the fragment's field, replacing any prior one.
     */
    public static void injectUriNavigationUseCase(SignUpMandatoryFieldsFragmentTv instance, UriNavigationUseCase uriNavigationUseCase) {
        instance.uriNavigationUseCase = uriNavigationUseCase;
    }
}
