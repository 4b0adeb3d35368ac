/*
 * Builds OttMyViewsViewModel instances for Dagger from fourteen providers. get() resolves the
 * first five, with the authentication service only as a lazy wrapper, and passes them to the
 * constructor via newInstance. It then sets the other nine through
 * SharedViewModel_MembersInjector. Each get() call creates a new view model and calls the
 * providers again.
 */
package myviews.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.account.AccountManager2;
import app.account.AccountProvider;
import app.advertising.GetOttAdvertisingId;
import app.auth2.UserTierService;
import app.config2.ConfigRepository;
import app.resources2.ResourceProvider;
import app.updates.KeyedUpdateRegistry;
import accessibility.AccessibilityAnnouncer;
import analytics4.AnalyticsTracker;
import dagger.internal.DoubleCheck;
import ott.android.component.shared.views.lineup.LineupNavigator;
import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;
import tv.tou.android.myviews.viewmodels.OttMyViewsViewModel;
import config.BuildConfigService;
import config.DeviceConfigurationService;
import navigation.UriNavigationUseCase;

public final class OttMyViewsViewModelFactory implements Factory<OttMyViewsViewModel> {
  /**
   * Field names follow the view-model parameters, accountProvider aside. Each provider's type parameter, and its
   * constructor position, decide where its value goes.
   */
  private final Provider<ConfigRepository> myViewsRepositoryProvider;

  /**
   * Despite its name, this provides a UserTierService, which becomes the view model's account
   * argument.
   */
  private final Provider<UserTierService> accountProvider;

  /**
   * Only ever wrapped in DoubleCheck.lazy, so the service is fetched when the view model first
   * calls get on the Lazy, not when it is built.
   */
  private final Provider<AccountManager2> ottAuthenticationServiceProvider;

  private final Provider<KeyedUpdateRegistry> playbackStatusEventRegistrationProvider;

  private final Provider<LineupNavigator> lineupNavigatorProvider;

  /**
   * This provider and the eight below feed member injection after construction, not the
   * constructor.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ResourceProvider> resourceServiceProvider;

  private final Provider<DeviceConfigurationService> deviceConfigurationServiceProvider;

  private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;

  private final Provider<BuildConfigService> buildConfigurationServiceProvider;

  private final Provider<GetOttAdvertisingId> ppidProvider;

  private final Provider<AccountProvider> authProviderProvider;

  private final Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider;

  private final Provider<AnalyticsTracker> pageTrackingProvider;

  /**
   * Stores the providers without calling any, so no dependency is resolved until get().
   */
  public OttMyViewsViewModelFactory(
      Provider<ConfigRepository> myViewsRepositoryProvider, Provider<UserTierService> accountProvider,
      Provider<AccountManager2> ottAuthenticationServiceProvider,
      Provider<KeyedUpdateRegistry> playbackStatusEventRegistrationProvider,
      Provider<LineupNavigator> lineupNavigatorProvider, Provider<CoroutineScope> applicationScopeProvider,
      Provider<ResourceProvider> resourceServiceProvider,
      Provider<DeviceConfigurationService> deviceConfigurationServiceProvider,
      Provider<UriNavigationUseCase> uriNavigationUseCaseProvider,
      Provider<BuildConfigService> buildConfigurationServiceProvider,
      Provider<GetOttAdvertisingId> ppidProvider,
      Provider<AccountProvider> authProviderProvider,
      Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider,
      Provider<AnalyticsTracker> pageTrackingProvider) {
    this.myViewsRepositoryProvider = myViewsRepositoryProvider;
    this.accountProvider = accountProvider;
    this.ottAuthenticationServiceProvider = ottAuthenticationServiceProvider;
    this.playbackStatusEventRegistrationProvider = playbackStatusEventRegistrationProvider;
    this.lineupNavigatorProvider = lineupNavigatorProvider;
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
   * Takes only the five constructor inputs; the nine member-injected values are not set on the
   * returned instance.
   */
  public static OttMyViewsViewModel newInstance(ConfigRepository myViewsRepository,
      UserTierService account,
      dagger.Lazy<AccountManager2> ottAuthenticationService,
      KeyedUpdateRegistry playbackStatusEventRegistration, LineupNavigator lineupNavigator) {
    return new OttMyViewsViewModel(myViewsRepository, account, ottAuthenticationService, playbackStatusEventRegistration, lineupNavigator);
  }

  @Override
  public OttMyViewsViewModel get() {
    // Arguments follow the constructor order. DoubleCheck.lazy memoizes the first value it
    // fetches, so repeated Lazy gets return the same service.
    OttMyViewsViewModel instance = newInstance(myViewsRepositoryProvider.get(), accountProvider.get(), DoubleCheck.lazy(ottAuthenticationServiceProvider), playbackStatusEventRegistrationProvider.get(), lineupNavigatorProvider.get());
    // Member values are set only after the constructor returns, so the constructor cannot see
    // them. Pairings are fixed by these calls, for example resourceService to injectRepository and
    // authProvider to injectPreferences. Swapping two same-typed calls would compile and misroute
    // silently.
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
