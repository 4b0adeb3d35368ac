/*
 * Builds SplashViewModel instances for Dagger from nineteen providers. get() takes one value from
 * each of the first ten providers, with the login tracker only as a lazy wrapper, and passes them
 * to the constructor through newInstance. It then sets the remaining nine through
 * SharedViewModel_MembersInjector calls. Every get() call makes a new view model and calls the
 * providers again; whether those return shared or fresh objects depends on their own scoping.
 */
package app.tv.home;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import accessibility.AccessibilityAnnouncer;
import analytics4.AnalyticsTracker;
import app.account.AccountProvider;
import app.account.AccountTracker;
import app.actions.CoroutineAction;
import app.advertising.GetOttAdvertisingId;
import app.analytics7.Trackable;
import appconfiguration.AppConfigurationRepository;
import app.navigation3.NavigationRouteMap;
import app.navigation5.NavigationService;
import app.overlay.OverlayController;
import app.resources2.ResourceProvider;
import analytics6.AnalyticsLoginListener;
import deeplink.DeepLinkResolver;
import dagger.internal.DoubleCheck;
import config.BuildConfigService;
import config.DeviceConfigurationService;
import navigation.UriNavigationUseCase;
import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;
import tv.tou.android.splash.viewmodels.SplashViewModel;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  /**
   * Fields are named after the SplashViewModel parameters they feed. The type parameter and constructor position
   * decide where each provider's value goes. Reordering these parameters without updating callers
   * would silently swap any providers that share a type.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<OverlayController> busyIndicatorServiceProvider;

  private final Provider<AppConfigurationRepository> appConfigurationRepositoryProvider;

  private final Provider<CoroutineAction> appInitializerProvider;

  /**
   * Never called directly here, only wrapped in DoubleCheck.lazy, so no tracker is obtained until
   * the view model calls get on the Lazy.
   */
  private final Provider<Trackable> userLoginTrackerServiceLazyProvider;

  private final Provider<DeepLinkResolver> appLinkHandlingServiceProvider;

  private final Provider<NavigationRouteMap> pathAssociationsProviderProvider;

  private final Provider<AccountTracker> authenticationRegistrationProvider;

  private final Provider<AnalyticsLoginListener> accountAnalyticsListenerProvider;

  private final Provider<AutoplayExclusionFilter> autoplayCheckerProvider;

  /**
   * This provider and the eight after it are not constructor inputs. get() sets their values on
   * the already built instance through the member injector.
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
   * Only stores the providers and calls none of them, so creating the factory resolves no
   * dependencies.
   */
  public SplashViewModelFactory(Provider<NavigationService> navigationServiceProvider,
      Provider<OverlayController> busyIndicatorServiceProvider,
      Provider<AppConfigurationRepository> appConfigurationRepositoryProvider,
      Provider<CoroutineAction> appInitializerProvider, Provider<Trackable> userLoginTrackerServiceLazyProvider,
      Provider<DeepLinkResolver> appLinkHandlingServiceProvider,
      Provider<NavigationRouteMap> pathAssociationsProviderProvider, Provider<AccountTracker> authenticationRegistrationProvider,
      Provider<AnalyticsLoginListener> accountAnalyticsListenerProvider,
      Provider<AutoplayExclusionFilter> autoplayCheckerProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<ResourceProvider> resourceServiceProvider,
      Provider<DeviceConfigurationService> deviceConfigurationServiceProvider,
      Provider<UriNavigationUseCase> uriNavigationUseCaseProvider,
      Provider<BuildConfigService> buildConfigurationServiceProvider,
      Provider<GetOttAdvertisingId> ppidProvider,
      Provider<AccountProvider> authProviderProvider,
      Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider,
      Provider<AnalyticsTracker> pageTrackingProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.busyIndicatorServiceProvider = busyIndicatorServiceProvider;
    this.appConfigurationRepositoryProvider = appConfigurationRepositoryProvider;
    this.appInitializerProvider = appInitializerProvider;
    this.userLoginTrackerServiceLazyProvider = userLoginTrackerServiceLazyProvider;
    this.appLinkHandlingServiceProvider = appLinkHandlingServiceProvider;
    this.pathAssociationsProviderProvider = pathAssociationsProviderProvider;
    this.authenticationRegistrationProvider = authenticationRegistrationProvider;
    this.accountAnalyticsListenerProvider = accountAnalyticsListenerProvider;
    this.autoplayCheckerProvider = autoplayCheckerProvider;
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
   * Takes only the ten constructor inputs, already resolved, except the login tracker, which
   * arrives as a Lazy. The nine member-injected values are not set here; get() sets them
   * afterwards.
   */
  public static SplashViewModel newInstance(NavigationService navigationService, OverlayController busyIndicatorService,
      AppConfigurationRepository appConfigurationRepository, CoroutineAction appInitializer,
      dagger.Lazy<Trackable> userLoginTrackerServiceLazy, DeepLinkResolver appLinkHandlingService,
      NavigationRouteMap pathAssociationsProvider, AccountTracker authenticationRegistration, AnalyticsLoginListener accountAnalyticsListener,
      AutoplayExclusionFilter autoplayChecker) {
    return new SplashViewModel(navigationService, busyIndicatorService, appConfigurationRepository, appInitializer, userLoginTrackerServiceLazy, appLinkHandlingService, pathAssociationsProvider, authenticationRegistration, accountAnalyticsListener, autoplayChecker);
  }

  @Override
  public SplashViewModel get() {
    // Providers are called in constructor-argument order. DoubleCheck.lazy wraps the tracker
    // provider so its value is fetched at most once, on first use, and then reused.
    SplashViewModel instance = newInstance(navigationServiceProvider.get(), busyIndicatorServiceProvider.get(), appConfigurationRepositoryProvider.get(), appInitializerProvider.get(), DoubleCheck.lazy(userLoginTrackerServiceLazyProvider), appLinkHandlingServiceProvider.get(), pathAssociationsProviderProvider.get(), authenticationRegistrationProvider.get(), accountAnalyticsListenerProvider.get(), autoplayCheckerProvider.get());
    // Member injection runs only after construction, so the constructor never sees these nine
    // values. Injector names differ from provider names, and each call's pairing decides where a
    // value lands. For example, the applicationScope provider feeds injectDispatcher, ppid feeds
    // injectRouter and pageTracking feeds injectLogger; swapping two calls of the same parameter
    // type would compile and misroute silently.
    SharedViewModel_MembersInjector.injectDispatcher(instance, applicationScopeProvider.get());
    SharedViewModel_MembersInjector.injectRepository(instance, resourceServiceProvider.get());
    SharedViewModel_MembersInjector.injectFeatureFlags(instance, deviceConfigurationServiceProvider.get());
    SharedViewModel_MembersInjector.injectStatusBar(instance, uriNavigationUseCaseProvider.get());
    SharedViewModel_MembersInjector.injectBuildConfig(instance, buildConfigurationServiceProvider.get());
    SharedViewModel_MembersInjector.injectRouter(instance, ppidProvider.get());
    SharedViewModel_MembersInjector.injectPreferences(instance, authProviderProvider.get());
    SharedViewModel_MembersInjector.injectSessionManager(instance, accessibilityAnnouncerProvider.get());
    SharedViewModel_MembersInjector.injectLogger(instance, pageTrackingProvider.get());
    // The factory keeps no reference to the returned instance.
    return instance;
  }
}
