package ott.android.component.shared.viewmodels;


import javax.inject.Provider;
import config.BuildConfigService;
import config.DeviceConfigurationService;

import navigation.UriNavigationUseCase;

import accessibility.AccessibilityAnnouncer;

import analytics4.AnalyticsTracker;

import app.account.AccountProvider;
import app.advertising.GetOttAdvertisingId;
import app.resources2.ResourceProvider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SharedViewModel_MembersInjector {
  private final Provider<CoroutineScope> dispatcherProvider;

  private final Provider<ResourceProvider> repositoryProvider;

  private final Provider<DeviceConfigurationService> featureFlagsProvider;

  private final Provider<UriNavigationUseCase> statusBarProvider;

  private final Provider<BuildConfigService> buildConfigProvider;

  private final Provider<GetOttAdvertisingId> routerProvider;

  private final Provider<AccountProvider> preferencesProvider;

  private final Provider<AccessibilityAnnouncer> analyticsProvider;

  private final Provider<AnalyticsTracker> loggerProvider;

  public SharedViewModel_MembersInjector(Provider<CoroutineScope> dispatcherProvider,
      Provider<ResourceProvider> repositoryProvider,
      Provider<DeviceConfigurationService> featureFlagsProvider,
      Provider<UriNavigationUseCase> statusBarProvider, Provider<BuildConfigService> buildConfigProvider,
      Provider<GetOttAdvertisingId> routerProvider, Provider<AccountProvider> preferencesProvider,
      Provider<AccessibilityAnnouncer> analyticsProvider, Provider<AnalyticsTracker> loggerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.statusBarProvider = statusBarProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.routerProvider = routerProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  // Method names follow the parameter names, not the fields they fill. This one sets
  // accessibilityAnnouncer.
  public static void injectSessionManager(OttBaseViewModel instance,
      AccessibilityAnnouncer sessionManager) {
    instance.accessibilityAnnouncer = sessionManager;
  }

  public static void injectDispatcher(OttBaseViewModel instance, CoroutineScope dispatcher) {
    instance.applicationScope = dispatcher;
  }

  public static void injectPreferences(OttBaseViewModel instance,
      AccountProvider preferences) {
    // Stores the AccountProvider in authProvider.
    instance.authProvider = preferences;
  }

  public static void injectBuildConfig(OttBaseViewModel instance,
      BuildConfigService buildConfig) {
    instance.buildConfigurationService = buildConfig;
  }

  public static void injectFeatureFlags(OttBaseViewModel instance,
      DeviceConfigurationService featureFlags) {
    instance.deviceConfigurationService = featureFlags;
  }

  public static void injectLogger(OttBaseViewModel instance, AnalyticsTracker logger) {
    // Stores the AnalyticsTracker in pageTracking.
    instance.pageTracking = logger;
  }

  public static void injectRouter(OttBaseViewModel instance, GetOttAdvertisingId router) {
    // Stores the GetOttAdvertisingId in ppid.
    instance.ppid = router;
  }

  public static void injectRepository(OttBaseViewModel instance, ResourceProvider repository) {
    instance.resourceService = repository;
  }

  public static void injectStatusBar(OttBaseViewModel instance, UriNavigationUseCase statusBar) {
    // Stores the UriNavigationUseCase in uriNavigationUseCase.
    instance.uriNavigationUseCase = statusBar;
  }
}
