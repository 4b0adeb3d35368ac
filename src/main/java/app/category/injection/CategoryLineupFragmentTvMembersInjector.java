package app.category.injection;

import javax.inject.Provider;
import analytics4.AnalyticsTracker;


import livevideo.VideoLiveContentService;

import navigation.UriNavigationUseCase;

import video.player.EventDispatcher;

import signin.SignInFragmentController;

import tv.tou.android.category.CategoryLineupFragmentTv;

/**
 * Holds providers for the lineup fragment's dependencies, but the static setter below assigns only
 * uriNavigationUseCase.
 */
public final class CategoryLineupFragmentTvMembersInjector {
    private final Provider<SignInFragmentController> presenterProvider;
    private final Provider<AnalyticsTracker>
            analyticsProvider;
    private final Provider<VideoLiveContentService> repositoryProvider;
    private final Provider<EventDispatcher> navigatorProvider;
    private final Provider<UriNavigationUseCase> viewModelFactoryProvider;

    public CategoryLineupFragmentTvMembersInjector(
            Provider<SignInFragmentController> presenterProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<VideoLiveContentService> repositoryProvider,
            Provider<EventDispatcher> navigatorProvider,
            Provider<UriNavigationUseCase> viewModelFactoryProvider
    ) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.repositoryProvider = repositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Writes the field directly, so it must stay accessible from this package. There is no null
     * check, so a null argument is stored as is.
     */
    public static void injectLineupDependency(
            CategoryLineupFragmentTv instance, UriNavigationUseCase lineupDependency
    ) {
        instance.uriNavigationUseCase = lineupDependency;
    }
}
