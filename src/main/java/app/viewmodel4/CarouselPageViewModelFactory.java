/*
 * Creates a new CarouselPageViewModel on each get call. Two constructor arguments come from their
 * providers. After that, nine members of the shared view model base are set through
 * SharedViewModel_MembersInjector. Every provider is called once per get, so whether the returned
 * objects are shared depends on the providers the constructor received.
 */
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

public final class CarouselPageViewModelFactory implements Factory<CarouselPageViewModel> {
  /**
   * Supplies the UserTierService that is the first constructor argument.
   */
  private final Provider<UserTierService> repositoryProvider;

  /**
   * Supplies the VideoLiveContentService that is the second constructor argument.
   */
  private final Provider<VideoLiveContentService> videoLiveContentServiceProvider;

  /**
   * Supplies the CoroutineScope passed to injectDispatcher.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * Supplies the ResourceProvider passed to injectRepository.
   */
  private final Provider<ResourceProvider> resourceServiceProvider;

  /**
   * Supplies the DeviceConfigurationService passed to injectFeatureFlags.
   */
  private final Provider<DeviceConfigurationService> deviceConfigurationServiceProvider;

  /**
   * Supplies the UriNavigationUseCase passed to injectStatusBar.
   */
  private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;

  /**
   * Supplies the BuildConfigService passed to injectBuildConfig.
   */
  private final Provider<BuildConfigService> buildConfigurationServiceProvider;

  /**
   * Supplies the GetOttAdvertisingId passed to injectRouter.
   */
  private final Provider<GetOttAdvertisingId> ppidProvider;

  /**
   * Supplies the AccountProvider passed to injectPreferences.
   */
  private final Provider<AccountProvider> authProviderProvider;

  /**
   * Supplies the AccessibilityAnnouncer passed to injectSessionManager.
   */
  private final Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider;

  /**
   * Supplies the AnalyticsTracker passed to injectLogger.
   */
  private final Provider<AnalyticsTracker> pageTrackingProvider;

  /**
   * Only stores the providers. No dependency is created until get runs.
   */
  public CarouselPageViewModelFactory(
      Provider<UserTierService> repositoryProvider,
      Provider<VideoLiveContentService> videoLiveContentServiceProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ResourceProvider> resourceServiceProvider,
      Provider<DeviceConfigurationService> deviceConfigurationServiceProvider,
      Provider<UriNavigationUseCase> uriNavigationUseCaseProvider,
      Provider<BuildConfigService> buildConfigurationServiceProvider,
      Provider<GetOttAdvertisingId> ppidProvider,
      Provider<AccountProvider> authProviderProvider,
      Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider,
      Provider<AnalyticsTracker> pageTrackingProvider) {
    this.repositoryProvider = repositoryProvider;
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

  /**
   * Only constructs the model. A model made here has none of the nine base members set until a
   * caller injects them.
   */
  public static CarouselPageViewModel createViewModel(UserTierService repository, VideoLiveContentService videoLiveContentService) {
    return new CarouselPageViewModel(repository, videoLiveContentService);
  }

  @Override
  public CarouselPageViewModel get() {
    // The constructor providers run first and in argument order. The member injection below
    // follows construction, so the constructor cannot use those members.
    CarouselPageViewModel instance = createViewModel(repositoryProvider.get(), videoLiveContentServiceProvider.get());
    SharedViewModel_MembersInjector.injectDispatcher(instance, applicationScopeProvider.get());
    SharedViewModel_MembersInjector.injectRepository(instance, resourceServiceProvider.get());
    SharedViewModel_MembersInjector.injectFeatureFlags(instance, deviceConfigurationServiceProvider.get());
    SharedViewModel_MembersInjector.injectStatusBar(instance, uriNavigationUseCaseProvider.get());
    SharedViewModel_MembersInjector.injectBuildConfig(instance, buildConfigurationServiceProvider.get());
    SharedViewModel_MembersInjector.injectRouter(instance, ppidProvider.get());
    SharedViewModel_MembersInjector.injectPreferences(instance, authProviderProvider.get());
    SharedViewModel_MembersInjector.injectSessionManager(instance, accessibilityAnnouncerProvider.get());
    SharedViewModel_MembersInjector.injectLogger(instance, pageTrackingProvider.get());
    return instance;
  }
}
