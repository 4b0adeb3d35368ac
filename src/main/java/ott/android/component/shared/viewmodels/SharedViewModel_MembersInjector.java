/*
 * Holds providers for nine OttBaseViewModel dependencies and offers one static setter per
 * dependency that writes a value directly into the view model's field. Callers such as
 * SharedViewModel_Factory first construct the view model, then call each setter with a value
 * fetched from their own providers. Because the setters take OttBaseViewModel, they accept any
 * subclass, and every assigned field must be visible from this package.
 */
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
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ResourceProvider> resourceServiceProvider;

  private final Provider<DeviceConfigurationService> deviceConfigurationServiceProvider;

  private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;

  private final Provider<BuildConfigService> buildConfigurationServiceProvider;

  private final Provider<GetOttAdvertisingId> ppidProvider;

  private final Provider<AccountProvider> authProviderProvider;

  private final Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider;

  private final Provider<AnalyticsTracker> pageTrackingProvider;

  public SharedViewModel_MembersInjector(Provider<CoroutineScope> applicationScopeProvider,
      Provider<ResourceProvider> resourceServiceProvider,
      Provider<DeviceConfigurationService> deviceConfigurationServiceProvider,
      Provider<UriNavigationUseCase> uriNavigationUseCaseProvider, Provider<BuildConfigService> buildConfigurationServiceProvider,
      Provider<GetOttAdvertisingId> ppidProvider, Provider<AccountProvider> authProviderProvider,
      Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider, Provider<AnalyticsTracker> pageTrackingProvider) {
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

  // Method names do not follow the fields they fill. This one sets
  // accessibilityAnnouncer.
  public static void injectSessionManager(OttBaseViewModel instance,
      AccessibilityAnnouncer accessibilityAnnouncer) {
    instance.accessibilityAnnouncer = accessibilityAnnouncer;
  }

  // Writes applicationScope; there is no null check, so a null argument is stored as is.
  public static void injectDispatcher(OttBaseViewModel instance, CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  // Writes authProvider.
  public static void injectPreferences(OttBaseViewModel instance,
      AccountProvider authProvider) {
    instance.authProvider = authProvider;
  }

  // Writes buildConfigurationService.
  public static void injectBuildConfig(OttBaseViewModel instance,
      BuildConfigService buildConfigurationService) {
    instance.buildConfigurationService = buildConfigurationService;
  }

  // Writes deviceConfigurationService.
  public static void injectFeatureFlags(OttBaseViewModel instance,
      DeviceConfigurationService deviceConfigurationService) {
    instance.deviceConfigurationService = deviceConfigurationService;
  }

  // Writes pageTracking.
  public static void injectLogger(OttBaseViewModel instance, AnalyticsTracker pageTracking) {
    instance.pageTracking = pageTracking;
  }

  // Writes ppid.
  public static void injectRouter(OttBaseViewModel instance, GetOttAdvertisingId ppid) {
    instance.ppid = ppid;
  }

  // Writes resourceService; each call replaces any value set earlier.
  public static void injectRepository(OttBaseViewModel instance, ResourceProvider resourceService) {
    instance.resourceService = resourceService;
  }

  // Writes uriNavigationUseCase.
  public static void injectStatusBar(OttBaseViewModel instance, UriNavigationUseCase uriNavigationUseCase) {
    instance.uriNavigationUseCase = uriNavigationUseCase;
  }
}
