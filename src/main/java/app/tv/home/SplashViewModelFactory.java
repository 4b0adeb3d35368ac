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

/**
 * Builds a new SplashViewModel on every get(). Ten constructor arguments come first, then nine
 * SharedViewModel members are set.
 */
public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  /**
   * Field names do not describe what the fields hold. The type parameter and constructor position
   * decide where each provider's value goes. Reordering these parameters without updating callers
   * would silently swap any providers that share a type.
   */
  private final Provider<NavigationService> startupProvider;

  private final Provider<OverlayController> localizationProvider;

  private final Provider<AppConfigurationRepository> regionProvider;

  private final Provider<CoroutineAction> authProvider;

  private final Provider<Trackable> ageGateProvider;

  private final Provider<DeepLinkResolver> deviceInfoProvider;

  private final Provider<NavigationRouteMap> appUpdateProvider;

  private final Provider<AccountTracker> timerProvider;

  private final Provider<AnalyticsLoginListener> storageProvider;

  private final Provider<AutoplayExclusionFilter> navigatorProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ResourceProvider> resourceServiceProvider;

  private final Provider<DeviceConfigurationService> deviceConfigurationServiceProvider;

  private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;

  private final Provider<BuildConfigService> buildConfigurationServiceProvider;

  private final Provider<GetOttAdvertisingId> ppidProvider;

  private final Provider<AccountProvider> authProviderProvider;

  private final Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider;

  private final Provider<AnalyticsTracker> pageTrackingProvider;

  public SplashViewModelFactory(Provider<NavigationService> startupProvider,
      Provider<OverlayController> localizationProvider,
      Provider<AppConfigurationRepository> regionProvider,
      Provider<CoroutineAction> authProvider, Provider<Trackable> ageGateProvider,
      Provider<DeepLinkResolver> deviceInfoProvider,
      Provider<NavigationRouteMap> appUpdateProvider, Provider<AccountTracker> timerProvider,
      Provider<AnalyticsLoginListener> storageProvider,
      Provider<AutoplayExclusionFilter> navigatorProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<ResourceProvider> resourceServiceProvider,
      Provider<DeviceConfigurationService> deviceConfigurationServiceProvider,
      Provider<UriNavigationUseCase> uriNavigationUseCaseProvider,
      Provider<BuildConfigService> buildConfigurationServiceProvider,
      Provider<GetOttAdvertisingId> ppidProvider,
      Provider<AccountProvider> authProviderProvider,
      Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider,
      Provider<AnalyticsTracker> pageTrackingProvider) {
    this.startupProvider = startupProvider;
    this.localizationProvider = localizationProvider;
    this.regionProvider = regionProvider;
    this.authProvider = authProvider;
    this.ageGateProvider = ageGateProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.appUpdateProvider = appUpdateProvider;
    this.timerProvider = timerProvider;
    this.storageProvider = storageProvider;
    this.navigatorProvider = navigatorProvider;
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
   * Builds the view model from explicit values and skips member injection. The argument order must
   * match the SplashViewModel constructor exactly.
   */
  public static SplashViewModel newInstance(NavigationService startup, OverlayController localization,
      AppConfigurationRepository region, CoroutineAction auth,
      dagger.Lazy<Trackable> ageGate, DeepLinkResolver deviceInfo,
      NavigationRouteMap appUpdate, AccountTracker timer, AnalyticsLoginListener storage,
      AutoplayExclusionFilter navigator) {
    return new SplashViewModel(startup, localization, region, auth, ageGate, deviceInfo, appUpdate, timer, storage, navigator);
  }

  @Override
  public SplashViewModel get() {
    // Only the Trackable is passed lazily, wrapped around its provider. All other constructor
    // dependencies are resolved here, at creation.
    SplashViewModel instance = newInstance(startupProvider.get(), localizationProvider.get(), regionProvider.get(), authProvider.get(), DoubleCheck.lazy(ageGateProvider), deviceInfoProvider.get(), appUpdateProvider.get(), timerProvider.get(), storageProvider.get(), navigatorProvider.get());
    // These members are assigned after construction, so they are unset while the SplashViewModel
    // constructor runs. Code in that constructor must not use them.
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
