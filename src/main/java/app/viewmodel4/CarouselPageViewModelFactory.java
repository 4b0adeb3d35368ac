package app.viewmodel4;


import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import accessibility.AccessibilityAnnouncer;
import analytics4.AnalyticsTracker;
import app.account.AccountProvider;
import app.advertising.GetOttAdvertisingId;
import app.auth2.UserTierService;
import config.BuildConfigService;
import config.DeviceConfigurationService;
import navigation.UriNavigationUseCase;
import app.resources2.ResourceProvider;
import livevideo.VideoLiveContentService;

import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;

import tv.tou.android.home.viewmodels.CarouselPageViewModel;

/**
 * Builds a new CarouselPageViewModel on every get(), pulling every dependency fresh from its
 * provider.
 */
public final class CarouselPageViewModelFactory implements Factory<CarouselPageViewModel> {
  private final Provider<UserTierService> repositoryProvider;

  private final Provider<VideoLiveContentService> stringsProvider;

  private final Provider<CoroutineScope> paginationProvider;

  private final Provider<ResourceProvider> analyticsProvider;

  private final Provider<DeviceConfigurationService> sessionProvider;

  private final Provider<UriNavigationUseCase> ratingProvider;

  private final Provider<BuildConfigService> playbackProvider;

  private final Provider<GetOttAdvertisingId> profileProvider;

  private final Provider<AccountProvider> userProvider;

  private final Provider<AccessibilityAnnouncer> trackingProvider;

  private final Provider<AnalyticsTracker> featureFlagsProvider;

  /**
   * Arguments are taken by position and by type. The first two go to the constructor and the rest
   * go to member injection, in this order.
   */
  public CarouselPageViewModelFactory(
      Provider<UserTierService> repositoryProvider,
      Provider<VideoLiveContentService> stringsProvider,
      Provider<CoroutineScope> paginationProvider,
      Provider<ResourceProvider> analyticsProvider,
      Provider<DeviceConfigurationService> sessionProvider,
      Provider<UriNavigationUseCase> ratingProvider,
      Provider<BuildConfigService> playbackProvider,
      Provider<GetOttAdvertisingId> profileProvider,
      Provider<AccountProvider> userProvider,
      Provider<AccessibilityAnnouncer> trackingProvider,
      Provider<AnalyticsTracker> featureFlagsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stringsProvider = stringsProvider;
    this.paginationProvider = paginationProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.ratingProvider = ratingProvider;
    this.playbackProvider = playbackProvider;
    this.profileProvider = profileProvider;
    this.userProvider = userProvider;
    this.trackingProvider = trackingProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Takes only the constructor dependencies. Members set by SharedViewModel_MembersInjector are
   * still unset on the returned instance.
   */
  public static CarouselPageViewModel createViewModel(UserTierService repository, VideoLiveContentService strings) {
    return new CarouselPageViewModel(repository, strings);
  }

  @Override
  public CarouselPageViewModel get() {
    CarouselPageViewModel instance = createViewModel(repositoryProvider.get(), stringsProvider.get());
    // Member injection runs after construction, so these members are not available inside the
    // CarouselPageViewModel constructor. The type, not the field name, decides the setter: for
    // example, the CoroutineScope goes to injectDispatcher.
    SharedViewModel_MembersInjector.injectDispatcher(instance, paginationProvider.get());
    SharedViewModel_MembersInjector.injectRepository(instance, analyticsProvider.get());
    SharedViewModel_MembersInjector.injectFeatureFlags(instance, sessionProvider.get());
    SharedViewModel_MembersInjector.injectStatusBar(instance, ratingProvider.get());
    SharedViewModel_MembersInjector.injectBuildConfig(instance, playbackProvider.get());
    SharedViewModel_MembersInjector.injectRouter(instance, profileProvider.get());
    SharedViewModel_MembersInjector.injectPreferences(instance, userProvider.get());
    SharedViewModel_MembersInjector.injectSessionManager(instance, trackingProvider.get());
    SharedViewModel_MembersInjector.injectLogger(instance, featureFlagsProvider.get());
    return instance;
  }
}
