/*
 * Holds five dependency providers for CategoryLineupFragmentTv and offers a static helper that
 * writes a navigation use case into a fragment. The constructor only stores the providers. The
 * static method needs no instance of this class and assigns the field directly on whatever
 * fragment it is given.
 */
package app.category.injection;

import javax.inject.Provider;
import analytics4.AnalyticsTracker;


import livevideo.VideoLiveContentService;

import navigation.UriNavigationUseCase;

import video.player.EventDispatcher;

import signin.SignInFragmentController;

import tv.tou.android.category.CategoryLineupFragmentTv;

public final class CategoryLineupFragmentTvMembersInjector {
    private final Provider<SignInFragmentController> signInFragmentManagerProvider;
    private final Provider<AnalyticsTracker>
            pageTrackingProvider;
    private final Provider<VideoLiveContentService> videoLiveContentServiceProvider;
    private final Provider<EventDispatcher> eventDispatcherProvider;
    private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;

    /**
     * Providers are kept as passed and not invoked here, so no dependency is created until a
     * caller asks one for a value.
     */
    public CategoryLineupFragmentTvMembersInjector(
            Provider<SignInFragmentController> signInFragmentManagerProvider,
            Provider<AnalyticsTracker> pageTrackingProvider,
            Provider<VideoLiveContentService> videoLiveContentServiceProvider,
            Provider<EventDispatcher> eventDispatcherProvider,
            Provider<UriNavigationUseCase> uriNavigationUseCaseProvider
    ) {
        this.signInFragmentManagerProvider = signInFragmentManagerProvider;
        this.pageTrackingProvider = pageTrackingProvider;
        this.videoLiveContentServiceProvider = videoLiveContentServiceProvider;
        this.eventDispatcherProvider = eventDispatcherProvider;
        this.uriNavigationUseCaseProvider = uriNavigationUseCaseProvider;
    }

    /**
     * Overwrites any earlier value in the fragment's field, and a null argument is stored as is.
     */
    public static void injectLineupDependency(
            CategoryLineupFragmentTv instance, UriNavigationUseCase uriNavigationUseCase
    ) {
        instance.uriNavigationUseCase = uriNavigationUseCase;
    }
}
