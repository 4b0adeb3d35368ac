/*
 * Creates a new OttHomeViewModel on each get call from eight constructor dependencies and nine
 * base members. Seven constructor arguments are taken from their providers right away.
 * AccountManager2 is passed as a Lazy, so it is made only when the view model first asks for it.
 * The nine members are then set through SharedViewModel_MembersInjector.
 */
package app.viewmodel4;


import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import accessibility.AccessibilityAnnouncer;
import analytics4.AnalyticsTracker;
import app.account.AccountManager2;
import app.account.AccountProvider;
import app.advertising.GetOttAdvertisingId;
import app.auth2.UserTierService;
import app.authentication.IsLoggedIn;
import app.ads.lineup.LineupFilter;
import config.BuildConfigService;
import config.DeviceConfigurationService;
import app.favorites.FavoriteEventRegistry;
import app.favorites.FavoriteService;
import ixmetro.remote.IxmeTroRemote;
import navigation.UriNavigationUseCase;
import app.ott.section.SectionDataSource;
import app.resources2.ResourceProvider;
import dagger.internal.DoubleCheck;
import dagger.Lazy;

import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;

import tv.tou.android.home.viewmodels.OttHomeViewModel;

public final class OttHomeViewModelFactory implements Factory<OttHomeViewModel> {
  /**
   * Supplies the SectionDataSource that is the first constructor argument.
   */
  private final Provider<SectionDataSource> sectionRepositoryProvider;

  /**
   * Supplies the IxmeTroRemote that is the second constructor argument.
   */
  private final Provider<IxmeTroRemote> ixmeTroRepositoryProvider;

  /**
   * Supplies the IsLoggedIn that is the third constructor argument.
   */
  private final Provider<IsLoggedIn> isUserLoggedInProvider;

  /**
   * Supplies the UserTierService that is the fourth constructor argument.
   */
  private final Provider<UserTierService> repositoryProvider;

  /**
   * Wrapped by DoubleCheck.lazy instead of being called. The first Lazy.get on a view model's
   * wrapper creates the AccountManager2, and later calls on that wrapper return the same object.
   */
  private final Provider<AccountManager2> ottAuthenticationServiceProvider;

  /**
   * Supplies the LineupFilter that is the sixth constructor argument.
   */
  private final Provider<LineupFilter> playerProvider;

  /**
   * Supplies the FavoriteService that is the seventh constructor argument.
   */
  private final Provider<FavoriteService> favoriteServiceProvider;

  /**
   * Supplies the FavoriteEventRegistry that is the eighth constructor argument.
   */
  private final Provider<FavoriteEventRegistry> favoriteEventRegistrationProvider;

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
   * Keeps all seventeen providers without calling any. Eight feed the constructor and nine feed
   * the member setters.
   */
  public OttHomeViewModelFactory(
      Provider<SectionDataSource> sectionRepositoryProvider,
      Provider<IxmeTroRemote> ixmeTroRepositoryProvider,
      Provider<IsLoggedIn> isUserLoggedInProvider,
      Provider<UserTierService> repositoryProvider,
      Provider<AccountManager2> ottAuthenticationServiceProvider,
      Provider<LineupFilter> playerProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<FavoriteEventRegistry> favoriteEventRegistrationProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<ResourceProvider> resourceServiceProvider,
      Provider<DeviceConfigurationService> deviceConfigurationServiceProvider,
      Provider<UriNavigationUseCase> uriNavigationUseCaseProvider,
      Provider<BuildConfigService> buildConfigurationServiceProvider,
      Provider<GetOttAdvertisingId> ppidProvider,
      Provider<AccountProvider> authProviderProvider,
      Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider,
      Provider<AnalyticsTracker> pageTrackingProvider) {
    this.sectionRepositoryProvider = sectionRepositoryProvider;
    this.ixmeTroRepositoryProvider = ixmeTroRepositoryProvider;
    this.isUserLoggedInProvider = isUserLoggedInProvider;
    this.repositoryProvider = repositoryProvider;
    this.ottAuthenticationServiceProvider = ottAuthenticationServiceProvider;
    this.playerProvider = playerProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.favoriteEventRegistrationProvider = favoriteEventRegistrationProvider;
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
   * Takes a Lazy instead of an AccountManager2, so whoever calls this static method controls when
   * the manager is created. No members are injected here.
   */
  public static OttHomeViewModel createViewModel(SectionDataSource feedDataSource,
      IxmeTroRemote ixmeTroRepository, IsLoggedIn isLoggedIn,
      UserTierService userTierService, Lazy<AccountManager2> lazyAccountManager,
      LineupFilter lineupFilter, FavoriteService favoriteService,
      FavoriteEventRegistry favoriteEventRegistry) {
    return new OttHomeViewModel(feedDataSource, ixmeTroRepository, isLoggedIn, userTierService, lazyAccountManager, lineupFilter, favoriteService, favoriteEventRegistry);
  }

  /**
   * Each call builds a fresh Lazy wrapper, so its caching holds for one view model only. Whether
   * two view models share an AccountManager2 depends on ottAuthenticationServiceProvider.
   */
  @Override
  public OttHomeViewModel get() {
    // ottAuthenticationServiceProvider.get() is never called here. The provider is wrapped whole, so AccountManager2
    // is not created while the view model is built. The other constructor providers are called
    // now, in argument order.
    OttHomeViewModel instance = createViewModel(sectionRepositoryProvider.get(), ixmeTroRepositoryProvider.get(), isUserLoggedInProvider.get(), repositoryProvider.get(), DoubleCheck.lazy(ottAuthenticationServiceProvider), playerProvider.get(), favoriteServiceProvider.get(), favoriteEventRegistrationProvider.get());
    // Member injection follows construction, so none of these members can be used from the
    // OttHomeViewModel constructor. The same nine setters and order are used as for
    // CarouselPageViewModel. The CoroutineScope from applicationScopeProvider goes to injectDispatcher.
    SharedViewModel_MembersInjector.injectDispatcher(instance, applicationScopeProvider.get());
    // The ResourceProvider goes to injectRepository, and each setter below receives the provider
    // declared beside it.
    SharedViewModel_MembersInjector.injectRepository(instance, resourceServiceProvider.get());
    SharedViewModel_MembersInjector.injectFeatureFlags(instance, deviceConfigurationServiceProvider.get());
    SharedViewModel_MembersInjector.injectStatusBar(instance, uriNavigationUseCaseProvider.get());
    SharedViewModel_MembersInjector.injectBuildConfig(instance, buildConfigurationServiceProvider.get());
    SharedViewModel_MembersInjector.injectRouter(instance, ppidProvider.get());
    SharedViewModel_MembersInjector.injectPreferences(instance, authProviderProvider.get());
    SharedViewModel_MembersInjector.injectSessionManager(instance, accessibilityAnnouncerProvider.get());
    // This is the last setter. After it, all nine base members are set and the instance is
    // returned.
    SharedViewModel_MembersInjector.injectLogger(instance, pageTrackingProvider.get());
    return instance;
  }
}
