package ott.android.component.shared.viewmodels;


import dagger.internal.Factory;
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
public final class SharedViewModel_Factory implements Factory<PlaceholderViewModel> {
  private final Provider<ResourceProvider> repositoryProvider;

  private final Provider<CoroutineScope> dispatcherProvider;

  // This is a second ResourceProvider and it goes to injectRepository. repositoryProvider goes to
  // the constructor. Both have the same type, so swapping them still compiles but changes which
  // instance lands where.
  private final Provider<ResourceProvider> sessionProvider;

  private final Provider<DeviceConfigurationService> featureFlagsProvider;

  private final Provider<UriNavigationUseCase> statusBarProvider;

  private final Provider<BuildConfigService> buildConfigProvider;

  private final Provider<GetOttAdvertisingId> routerProvider;

  private final Provider<AccountProvider> preferencesProvider;

  private final Provider<AccessibilityAnnouncer> analyticsProvider;

  private final Provider<AnalyticsTracker> loggerProvider;

  public SharedViewModel_Factory(Provider<ResourceProvider> repositoryProvider,
      Provider<CoroutineScope> dispatcherProvider, Provider<ResourceProvider> sessionProvider,
      Provider<DeviceConfigurationService> featureFlagsProvider,
      Provider<UriNavigationUseCase> statusBarProvider, Provider<BuildConfigService> buildConfigProvider,
      Provider<GetOttAdvertisingId> routerProvider, Provider<AccountProvider> preferencesProvider,
      Provider<AccessibilityAnnouncer> analyticsProvider, Provider<AnalyticsTracker> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sessionProvider = sessionProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.statusBarProvider = statusBarProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.routerProvider = routerProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PlaceholderViewModel get() {
    // The constructor runs first because the setters below need the instance. The constructor
    // therefore cannot see any of the injected fields; they are still unset while it runs.
    PlaceholderViewModel instance = newInstance(repositoryProvider.get());
    SharedViewModel_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    SharedViewModel_MembersInjector.injectRepository(instance, sessionProvider.get());
    SharedViewModel_MembersInjector.injectFeatureFlags(instance, featureFlagsProvider.get());
    SharedViewModel_MembersInjector.injectStatusBar(instance, statusBarProvider.get());
    SharedViewModel_MembersInjector.injectBuildConfig(instance, buildConfigProvider.get());
    SharedViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    SharedViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // The provider named analyticsProvider supplies the AccessibilityAnnouncer, which
    // injectSessionManager stores.
    SharedViewModel_MembersInjector.injectSessionManager(instance, analyticsProvider.get());
    SharedViewModel_MembersInjector.injectLogger(instance, loggerProvider.get());
    return instance;
  }

  // Runs only the constructor. A caller that uses this directly must apply the member injections
  // itself.
  public static PlaceholderViewModel newInstance(ResourceProvider repositoryProvider) {
    return new PlaceholderViewModel(repositoryProvider);
  }
}
