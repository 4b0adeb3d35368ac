/*
 * Keeps providers for a sign-in controller, analytics and URI navigation, and adds a static setter
 * that writes a UriNavigationUseCase into a SignUpFragmentTv. Nothing is resolved at construction.
 * The target lives in another package, so the assigned field has to be public.
 */
package account.view;


import javax.inject.Provider;
import navigation.UriNavigationUseCase;

import analytics4.AnalyticsTracker;

import signin.SignInFragmentController;

import tv.tou.android.authentication.views.SignUpFragmentTv;

public final class SignUpFragmentTvMembersInjector {
    private final Provider<SignInFragmentController> pageSignInControllerProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;

    /**
     * Stores the providers without resolving them.
     */
    public SignUpFragmentTvMembersInjector(Provider<SignInFragmentController> pageSignInControllerProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<UriNavigationUseCase> uriNavigationUseCaseProvider) {
        this.pageSignInControllerProvider = pageSignInControllerProvider;
        this.analyticsProvider = analyticsProvider;
        this.uriNavigationUseCaseProvider = uriNavigationUseCaseProvider;
    }

    
    /**
     * Direct assignment that overwrites any earlier uriNavigationUseCase.
     */
    public static void injectUriNavigationUseCase(SignUpFragmentTv instance, UriNavigationUseCase uriNavigationUseCase) {
        instance.uriNavigationUseCase = uriNavigationUseCase;
    }
}
