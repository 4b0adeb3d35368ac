/*
 * Keeps providers for a sign-in controller, analytics and URI navigation, and offers a static
 * setter that writes a resolved UriNavigationUseCase into a SignInFragmentTv. The constructor
 * calls no provider. The target class is in another package, so the field written here must be
 * public.
 */
package account.view;


import javax.inject.Provider;
import navigation.UriNavigationUseCase;

import analytics4.AnalyticsTracker;

import signin.SignInFragmentController;

import tv.tou.android.authentication.views.SignInFragmentTv;

public final class SignInFragmentTvMembersInjector {
    private final Provider<SignInFragmentController> pageSignInControllerProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;

    /**
     * Only stores the three providers.
     */
    public SignInFragmentTvMembersInjector(Provider<SignInFragmentController> pageSignInControllerProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<UriNavigationUseCase> uriNavigationUseCaseProvider) {
        this.pageSignInControllerProvider = pageSignInControllerProvider;
        this.analyticsProvider = analyticsProvider;
        this.uriNavigationUseCaseProvider = uriNavigationUseCaseProvider;
    }

    
    /**
     * Replaces uriNavigationUseCase on the given instance with the value passed.
     */
    public static void injectUriNavigationUseCase(SignInFragmentTv instance, UriNavigationUseCase uriNavigationUseCase) {
        instance.uriNavigationUseCase = uriNavigationUseCase;
    }
}
