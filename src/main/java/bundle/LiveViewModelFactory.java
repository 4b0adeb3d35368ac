/*
 * Builds an OttLiveViewModel in two steps on each get(): create runs the constructor with six
 * freshly resolved services and the account-manager provider, then SharedViewModel_MembersInjector
 * sets nine more members from their own providers. The sixteen providers captured at construction
 * are the only state, so each get() returns a new view model and sharing of dependencies depends
 * on how each provider scopes its values. The account provider is adapted to a
 * dagger.internal.Provider before it reaches the constructor.
 */
package bundle;


import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import config.BuildConfigService;
import config.DeviceConfigurationService;
import navigation.UriNavigationUseCase;

import accessibility.AccessibilityAnnouncer;

import analytics4.AnalyticsTracker;

import app.account.AccountManager2;
import app.account.AccountProvider;
import app.advertising.GetOttAdvertisingId;
import app.ads.lineup.BannerAdsPolicy;
import app.auth2.UserTierService;
import app.cast.state.CastPlaybackGate;
import app.live.playback.LiveService;
import app.resources2.ResourceProvider;

import cast.CastController;


import dagger.internal.Providers;

import livevideo.VideoLiveContentService;

import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;

import tv.tou.android.live.viewmodels.OttLiveViewModel;

public final class LiveViewModelFactory implements Factory<OttLiveViewModel> {
    /**
     * This field and the next six feed the constructor in its argument order; of these, only the
     * account-manager one reaches the view model as a Provider rather than a value.
     */
    private final Provider<LiveService> liveServiceProvider;

    private final Provider<UserTierService> channelRepository;

    private final Provider<CastController> castRouterUiDelegateProvider;

    private final Provider<BannerAdsPolicy> subscriptionRepository;

    private final Provider<CastPlaybackGate> autoPlayOverlayViewModelProvider;

    /**
     * Stored as a javax.inject.Provider, but create expects a dagger.internal.Provider, which is
     * why get() passes it through Providers.asDaggerProvider instead of calling get().
     */
    private final Provider<AccountManager2> ottAuthenticationServiceProvider;

    private final Provider<VideoLiveContentService> videoLiveContentServiceProvider;

    /**
     * From here down each provider feeds one member-injection call in get(); this one goes to
     * injectDispatcher.
     */
    private final Provider<CoroutineScope> applicationScopeProvider;

    /**
     * Feeds injectRepository.
     */
    private final Provider<ResourceProvider> resourceServiceProvider;

    /**
     * Feeds injectFeatureFlags.
     */
    private final Provider<DeviceConfigurationService> deviceConfigurationServiceProvider;

    private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;

    /**
     * Feeds injectBuildConfig.
     */
    private final Provider<BuildConfigService> buildConfigurationServiceProvider;

    /**
     * Feeds injectRouter.
     */
    private final Provider<GetOttAdvertisingId> ppidProvider;

    /**
     * Feeds injectPreferences.
     */
    private final Provider<AccountProvider> authProviderProvider;

    /**
     * Feeds injectSessionManager.
     */
    private final Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider;

    /**
     * Feeds injectLogger.
     */
    private final Provider<AnalyticsTracker> pageTrackingProvider;

    /**
     * Only stores the providers, without null checks; nothing is resolved or created until get()
     * runs.
     */
    public LiveViewModelFactory(Provider<LiveService> liveServiceProvider,
            Provider<UserTierService> channelRepository,
            Provider<CastController> castRouterUiDelegateProvider,
            Provider<BannerAdsPolicy> subscriptionRepository,
            Provider<CastPlaybackGate> autoPlayOverlayViewModelProvider,
            Provider<AccountManager2> ottAuthenticationServiceProvider,
            Provider<VideoLiveContentService> videoLiveContentServiceProvider, Provider<CoroutineScope> applicationScopeProvider,
            Provider<ResourceProvider> resourceServiceProvider,
            Provider<DeviceConfigurationService> deviceConfigurationServiceProvider,
            Provider<UriNavigationUseCase> uriNavigationUseCaseProvider, Provider<BuildConfigService> buildConfigurationServiceProvider,
            Provider<GetOttAdvertisingId> ppidProvider, Provider<AccountProvider> authProviderProvider,
            Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider,
            Provider<AnalyticsTracker> pageTrackingProvider) {
        this.liveServiceProvider = liveServiceProvider;
        this.channelRepository = channelRepository;
        this.castRouterUiDelegateProvider = castRouterUiDelegateProvider;
        this.subscriptionRepository = subscriptionRepository;
        this.autoPlayOverlayViewModelProvider = autoPlayOverlayViewModelProvider;
        this.ottAuthenticationServiceProvider = ottAuthenticationServiceProvider;
        this.videoLiveContentServiceProvider = videoLiveContentServiceProvider;
        this.applicationScopeProvider = applicationScopeProvider;
        this.resourceServiceProvider = resourceServiceProvider;
        this.deviceConfigurationServiceProvider = deviceConfigurationServiceProvider;
        this.uriNavigationUseCaseProvider = uriNavigationUseCaseProvider;
        this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
        this.ppidProvider = ppidProvider;
        this.authProviderProvider = authProviderProvider;
        this.accessibilityAnnouncerProvider = accessibilityAnnouncerProvider;
        this.pageTrackingProvider = pageTrackingProvider;
    }

    @Override
    public OttLiveViewModel get() {
        // Argument order must match the OttLiveViewModel constructor. ottAuthenticationServiceProvider is passed
        // wrapped as a deferred.Provider, so no AccountManager2 is obtained here. The other six
        // providers are queried on each call.
        OttLiveViewModel instance = create(liveServiceProvider.get(), channelRepository.get(),
                castRouterUiDelegateProvider.get(), subscriptionRepository.get(), autoPlayOverlayViewModelProvider.get(),
                Providers.asDaggerProvider(ottAuthenticationServiceProvider), videoLiveContentServiceProvider.get());
        // Member injection starts only after the constructor has returned, so the constructor
        // cannot see any of these nine values.
        SharedViewModel_MembersInjector.injectDispatcher(instance, applicationScopeProvider.get());
        SharedViewModel_MembersInjector.injectRepository(instance, resourceServiceProvider.get());
        SharedViewModel_MembersInjector.injectFeatureFlags(instance, deviceConfigurationServiceProvider.get());
        // Here uriNavigationUseCaseProvider is the UriNavigationUseCase for injectStatusBar. A swap with another
        // provider of the same type would still compile.
        SharedViewModel_MembersInjector.injectStatusBar(instance, uriNavigationUseCaseProvider.get());
        SharedViewModel_MembersInjector.injectBuildConfig(instance, buildConfigurationServiceProvider.get());
        SharedViewModel_MembersInjector.injectRouter(instance, ppidProvider.get());
        SharedViewModel_MembersInjector.injectPreferences(instance, authProviderProvider.get());
        SharedViewModel_MembersInjector.injectSessionManager(instance, accessibilityAnnouncerProvider.get());
        SharedViewModel_MembersInjector.injectLogger(instance, pageTrackingProvider.get());
        // Reached only if every provider succeeded; an exception from any of them propagates and
        // the partly injected instance is dropped.
        return instance;
    }

    /**
     * Runs only the constructor step with the account manager already adapted; a view model made
     * here directly lacks the nine members that get() injects afterwards.
     */
    public static OttLiveViewModel create(LiveService liveService, UserTierService channelRepository,
            CastController castRouterUiDelegate, BannerAdsPolicy subscriptionRepository,
            CastPlaybackGate autoPlayOverlayViewModel, dagger.internal.Provider<AccountManager2> ottAuthenticationService,
            VideoLiveContentService videoLiveContentService) {
        return new OttLiveViewModel(liveService, channelRepository, castRouterUiDelegate,
                subscriptionRepository, autoPlayOverlayViewModel, ottAuthenticationService, videoLiveContentService);
    }
}
