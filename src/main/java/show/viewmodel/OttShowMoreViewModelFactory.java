/*
 * Builds OttShowMoreViewModel instances for Dagger. The view model has a no-argument constructor,
 * so all nine providers held in final fields serve only the SharedViewModel_MembersInjector calls
 * that get() makes after construction. Each get() call creates a new object through newViewModel
 * and asks each provider once, in field order. It returns the instance only after all nine members
 * are set.
 */
package show.viewmodel;


import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.account.AccountProvider;
import app.advertising.GetOttAdvertisingId;
import app.resources2.ResourceProvider;
import accessibility.AccessibilityAnnouncer;
import analytics4.AnalyticsTracker;
import config.BuildConfigService;
import config.DeviceConfigurationService;
import navigation.UriNavigationUseCase;

import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;

import tv.tou.android.show.viewmodels.OttShowMoreViewModel;

public final class OttShowMoreViewModelFactory implements Factory<OttShowMoreViewModel> {
  /**
   * Each field is read once per get() call and passed straight to one
   * SharedViewModel_MembersInjector method.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ResourceProvider> resourceServiceProvider;

  /**
   * Its DeviceConfigurationService goes to injectFeatureFlags.
   */
  private final Provider<DeviceConfigurationService> deviceConfigurationServiceProvider;

  private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;

  private final Provider<BuildConfigService> buildConfigurationServiceProvider;

  private final Provider<GetOttAdvertisingId> ppidProvider;

  private final Provider<AccountProvider> authProviderProvider;

  private final Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider;

  private final Provider<AnalyticsTracker> pageTrackingProvider;

  /**
   * Parameter order matches the injection order in get(). Arguments are only stored here, so no
   * provider runs before get().
   */
  public OttShowMoreViewModelFactory(Provider<CoroutineScope> applicationScopeProvider,
      Provider<ResourceProvider> resourceServiceProvider, Provider<DeviceConfigurationService> deviceConfigurationServiceProvider,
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

  @Override
  public OttShowMoreViewModel get() {
    // Construction must come first because the members injector writes into an existing instance.
    OttShowMoreViewModel instance = newViewModel();
    SharedViewModel_MembersInjector.injectDispatcher(instance, applicationScopeProvider.get());
    SharedViewModel_MembersInjector.injectRepository(instance, resourceServiceProvider.get());
    SharedViewModel_MembersInjector.injectFeatureFlags(instance, deviceConfigurationServiceProvider.get());
    SharedViewModel_MembersInjector.injectStatusBar(instance, uriNavigationUseCaseProvider.get());
    SharedViewModel_MembersInjector.injectBuildConfig(instance, buildConfigurationServiceProvider.get());
    // injectRouter receives the GetOttAdvertisingId from ppidProvider, and the next line gives
    // injectPreferences the AccountProvider from authProviderProvider.
    SharedViewModel_MembersInjector.injectRouter(instance, ppidProvider.get());
    SharedViewModel_MembersInjector.injectPreferences(instance, authProviderProvider.get());
    SharedViewModel_MembersInjector.injectSessionManager(instance, accessibilityAnnouncerProvider.get());
    SharedViewModel_MembersInjector.injectLogger(instance, pageTrackingProvider.get());
    return instance;
  }

  /**
   * Returns the bare object without the shared members, so callers other than get() must run the
   * nine injections themselves.
   */
  public static OttShowMoreViewModel newViewModel() {
    return new OttShowMoreViewModel();
  }
}
