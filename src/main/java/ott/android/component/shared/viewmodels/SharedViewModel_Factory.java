/*
 * Produces a PlaceholderViewModel. get builds it from a ResourceProvider through newInstance, then
 * fills nine more fields by calling the static setters of SharedViewModel_MembersInjector, one per
 * provider. Those setters take OttBaseViewModel, so PlaceholderViewModel is passed where its base
 * type is expected. The constructor only stores the ten providers, and nothing is fetched until
 * get runs.
 */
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
  private final Provider<ResourceProvider> resourcesServiceProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  // This is a second ResourceProvider and it goes to injectRepository. resourcesServiceProvider goes to
  // the constructor. Both have the same type, so swapping them still compiles but changes which
  // instance lands where.
  private final Provider<ResourceProvider> resourceServiceProvider;

  private final Provider<DeviceConfigurationService> deviceConfigurationServiceProvider;

  private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;

  private final Provider<BuildConfigService> buildConfigurationServiceProvider;

  private final Provider<GetOttAdvertisingId> ppidProvider;

  private final Provider<AccountProvider> authProviderProvider;

  private final Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider;

  private final Provider<AnalyticsTracker> pageTrackingProvider;

  public SharedViewModel_Factory(Provider<ResourceProvider> resourcesServiceProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<ResourceProvider> resourceServiceProvider,
      Provider<DeviceConfigurationService> deviceConfigurationServiceProvider,
      Provider<UriNavigationUseCase> uriNavigationUseCaseProvider, Provider<BuildConfigService> buildConfigurationServiceProvider,
      Provider<GetOttAdvertisingId> ppidProvider, Provider<AccountProvider> authProviderProvider,
      Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider, Provider<AnalyticsTracker> pageTrackingProvider) {
    this.resourcesServiceProvider = resourcesServiceProvider;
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
  public PlaceholderViewModel get() {
    // Constructor injection comes first so the object exists before any field is set; each
    // provider is then read exactly once per get, in a fixed order.
    PlaceholderViewModel instance = newInstance(resourcesServiceProvider.get());
    // Writes the CoroutineScope into applicationScope.
    SharedViewModel_MembersInjector.injectDispatcher(instance, applicationScopeProvider.get());
    SharedViewModel_MembersInjector.injectRepository(instance, resourceServiceProvider.get());
    // Writes deviceConfigurationService.
    SharedViewModel_MembersInjector.injectFeatureFlags(instance, deviceConfigurationServiceProvider.get());
    // injectStatusBar writes uriNavigationUseCase.
    SharedViewModel_MembersInjector.injectStatusBar(instance, uriNavigationUseCaseProvider.get());
    SharedViewModel_MembersInjector.injectBuildConfig(instance, buildConfigurationServiceProvider.get());
    // injectRouter writes ppid, and injectPreferences on the next line writes authProvider.
    SharedViewModel_MembersInjector.injectRouter(instance, ppidProvider.get());
    SharedViewModel_MembersInjector.injectPreferences(instance, authProviderProvider.get());
    // injectSessionManager stores the AccessibilityAnnouncer.
    SharedViewModel_MembersInjector.injectSessionManager(instance, accessibilityAnnouncerProvider.get());
    // injectLogger writes pageTracking; after this last step the returned instance has all nine
    // member fields set.
    SharedViewModel_MembersInjector.injectLogger(instance, pageTrackingProvider.get());
    return instance;
  }

  // Sets only the constructor argument; a caller using this directly must still run the member
  // setters to fill the other nine fields.
  public static PlaceholderViewModel newInstance(ResourceProvider resourcesService) {
    return new PlaceholderViewModel(resourcesService);
  }
}
