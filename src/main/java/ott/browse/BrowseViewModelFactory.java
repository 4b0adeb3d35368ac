/*
 * Builds an OttBrowseViewModel on each get(): create passes a freshly resolved content fetcher and
 * URI navigation use case to the constructor, then SharedViewModel_MembersInjector sets nine more
 * members, each from its own provider. The eleven providers stored at construction are the only
 * state, so each call returns a new view model whose dependencies are shared only if the providers
 * themselves return shared instances.
 */
package ott.browse;


import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import config.BuildConfigService;
import config.DeviceConfigurationService;
import navigation.UriNavigationUseCase;

import accessibility.AccessibilityAnnouncer;

import analytics4.AnalyticsTracker;

import app.account.AccountProvider;
import app.advertising.GetOttAdvertisingId;
import app.content.fetch.ContentFetcher;
import app.resources2.ResourceProvider;


import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;

import tv.tou.android.explore.viewmodels.OttBrowseViewModel;

public final class BrowseViewModelFactory implements Factory<OttBrowseViewModel> {
    /**
     * Feeds the constructor's first argument.
     */
    private final Provider<ContentFetcher> exploreRepositoryProvider;

  /**
   * Feeds the constructor's second argument; it is a separate provider from
   * uriNavigationUseCaseProvider, so the two may supply different instances.
   */
  private final Provider<UriNavigationUseCase> uriNavigatorProvider;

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
   * Only stores the providers, without null checks; nothing is resolved until get() runs.
   */
  public BrowseViewModelFactory(Provider<ContentFetcher> exploreRepositoryProvider,
      Provider<UriNavigationUseCase> uriNavigatorProvider, Provider<CoroutineScope> applicationScopeProvider,
      Provider<ResourceProvider> resourceServiceProvider, Provider<DeviceConfigurationService> deviceConfigurationServiceProvider,
      Provider<UriNavigationUseCase> uriNavigationUseCaseProvider, Provider<BuildConfigService> buildConfigurationServiceProvider,
      Provider<GetOttAdvertisingId> ppidProvider, Provider<AccountProvider> authProviderProvider,
      Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider, Provider<AnalyticsTracker> pageTrackingProvider) {
    this.exploreRepositoryProvider = exploreRepositoryProvider;
    this.uriNavigatorProvider = uriNavigatorProvider;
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
  public OttBrowseViewModel get() {
    OttBrowseViewModel instance = create(exploreRepositoryProvider.get(), uriNavigatorProvider.get());
    // Member injection runs after the constructor has returned, so the constructor never sees
    // these nine values.
    SharedViewModel_MembersInjector.injectDispatcher(instance, applicationScopeProvider.get());
    SharedViewModel_MembersInjector.injectRepository(instance, resourceServiceProvider.get());
    SharedViewModel_MembersInjector.injectFeatureFlags(instance, deviceConfigurationServiceProvider.get());
    // uriNavigatorProvider and uriNavigationUseCaseProvider both supply UriNavigationUseCase. The types will not catch a
    // swap, so keep this one going to injectStatusBar.
    SharedViewModel_MembersInjector.injectStatusBar(instance, uriNavigationUseCaseProvider.get());
    SharedViewModel_MembersInjector.injectBuildConfig(instance, buildConfigurationServiceProvider.get());
    SharedViewModel_MembersInjector.injectRouter(instance, ppidProvider.get());
    SharedViewModel_MembersInjector.injectPreferences(instance, authProviderProvider.get());
    SharedViewModel_MembersInjector.injectSessionManager(instance, accessibilityAnnouncerProvider.get());
    SharedViewModel_MembersInjector.injectLogger(instance, pageTrackingProvider.get());
    // Reached only if every provider succeeded; an exception from any of them propagates and the
    // partly injected instance is dropped.
    return instance;
  }

  /**
   * Runs only the constructor step; a view model made here directly gets none of the nine member
   * injections that get() performs.
   */
  public static OttBrowseViewModel create(ContentFetcher exploreRepository,
      UriNavigationUseCase uriNavigator) {
    return new OttBrowseViewModel(exploreRepository, uriNavigator);
  }
}
