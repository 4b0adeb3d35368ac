package app.settings.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import autoplay.ActivateAutomaticChainingAutoplay;
import autoplay.DeactivateAutomaticChainingAutoplay;
import autoplay.IsAutomaticChainingAutoplay;

import config.BuildConfigService;
import config.DeviceConfigurationService;

import navigation.UriNavigationUseCase;

import streaming.StreamOverWifiOnlyInteractor;

import notifications.AndroidNotificationService;

import app.account.AccountProvider;
import app.advertising.GetOttAdvertisingId;
import app.resources2.ResourceProvider;
import accessibility.AccessibilityAnnouncer;
import analytics4.AnalyticsTracker;
import appconfiguration.AppConfigurationRepository;


import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;

import tv.tou.android.settings.viewmodels.OttSettingsViewModel;

/**
 * Builds a fresh OttSettingsViewModel on every get(). Nothing is cached, so two calls give two
 * independent instances, each with its own dependency lookups.
 */
public final class OttSettingsViewModelProvider implements Factory<OttSettingsViewModel> {
  private final Provider<ResourceProvider> resourcesServiceProvider;

  private final Provider<AppConfigurationRepository> appConfigurationRepositoryProvider;

  private final Provider<AccountProvider> authenticationServiceProvider;

  private final Provider<ActivateAutomaticChainingAutoplay> activateAutomaticChainingProvider;

  private final Provider<DeactivateAutomaticChainingAutoplay> deactivateAutomaticChainingProvider;

  private final Provider<IsAutomaticChainingAutoplay> isAutomaticChainingEnabledProvider;

  private final Provider<StreamOverWifiOnlyInteractor> streamOverWifiOnlyInteractorProvider;

  private final Provider<BuildConfigService> configurationServiceProvider;

  private final Provider<AndroidNotificationService> androidNotificationServiceProvider;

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
   * Only stores the holders. No get() is called here, so no dependency is resolved until a view
   * model is built. ResourceProvider, BuildConfigService and AccountProvider each appear twice, so
   * swapping two same-typed arguments still compiles but wires the wrong one.
   */
  public OttSettingsViewModelProvider(Provider<ResourceProvider> resourcesServiceProvider,
      Provider<AppConfigurationRepository> appConfigurationRepositoryProvider,
      Provider<AccountProvider> authenticationServiceProvider,
      Provider<ActivateAutomaticChainingAutoplay> activateAutomaticChainingProvider,
      Provider<DeactivateAutomaticChainingAutoplay> deactivateAutomaticChainingProvider,
      Provider<IsAutomaticChainingAutoplay> isAutomaticChainingEnabledProvider,
      Provider<StreamOverWifiOnlyInteractor> streamOverWifiOnlyInteractorProvider,
      Provider<BuildConfigService> configurationServiceProvider,
      Provider<AndroidNotificationService> androidNotificationServiceProvider, Provider<CoroutineScope> applicationScopeProvider,
      Provider<ResourceProvider> resourceServiceProvider,
      Provider<DeviceConfigurationService> deviceConfigurationServiceProvider,
      Provider<UriNavigationUseCase> uriNavigationUseCaseProvider,
      Provider<BuildConfigService> buildConfigurationServiceProvider, Provider<GetOttAdvertisingId> ppidProvider,
      Provider<AccountProvider> authProviderProvider,
      Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider,
      Provider<AnalyticsTracker> pageTrackingProvider) {
    this.resourcesServiceProvider = resourcesServiceProvider;
    this.appConfigurationRepositoryProvider = appConfigurationRepositoryProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.activateAutomaticChainingProvider = activateAutomaticChainingProvider;
    this.deactivateAutomaticChainingProvider = deactivateAutomaticChainingProvider;
    this.isAutomaticChainingEnabledProvider = isAutomaticChainingEnabledProvider;
    this.streamOverWifiOnlyInteractorProvider = streamOverWifiOnlyInteractorProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.androidNotificationServiceProvider = androidNotificationServiceProvider;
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
   * Takes just the nine constructor dependencies. The other nine are set afterwards by member
   * injection, so the view model's constructor cannot use them.
   */
  public static OttSettingsViewModel createViewModel(ResourceProvider resourceProvider,
      AppConfigurationRepository appConfigurationRepository, AccountProvider accountProvider,
      ActivateAutomaticChainingAutoplay activateAutomaticChaining,
      DeactivateAutomaticChainingAutoplay deactivateAutomaticChaining,
      IsAutomaticChainingAutoplay isAutomaticChaining,
      StreamOverWifiOnlyInteractor streamOverWifiOnlyInteractor,
      BuildConfigService buildConfigurationService, AndroidNotificationService androidNotificationService) {
    return new OttSettingsViewModel(resourceProvider, appConfigurationRepository, accountProvider, activateAutomaticChaining, deactivateAutomaticChaining, isAutomaticChaining, streamOverWifiOnlyInteractor, buildConfigurationService, androidNotificationService);
  }

  @Override
  public OttSettingsViewModel get() {
    // Arguments are evaluated left to right, once each. If any get() throws, no instance exists
    // and none of the injections below run.
    OttSettingsViewModel instance =     createViewModel(resourcesServiceProvider.get(), appConfigurationRepositoryProvider.get(), authenticationServiceProvider.get(), activateAutomaticChainingProvider.get(), deactivateAutomaticChainingProvider.get(), isAutomaticChainingEnabledProvider.get(), streamOverWifiOnlyInteractorProvider.get(), configurationServiceProvider.get(), androidNotificationServiceProvider.get());
    // shared view model members are injected after construction
    SharedViewModel_MembersInjector.injectDispatcher(instance, applicationScopeProvider.get());
    // resourceServiceProvider is a separate holder from resourcesServiceProvider, and both are resolved on every
    // build.
    SharedViewModel_MembersInjector.injectRepository(instance, resourceServiceProvider.get());
    SharedViewModel_MembersInjector.injectFeatureFlags(instance, deviceConfigurationServiceProvider.get());
    SharedViewModel_MembersInjector.injectStatusBar(instance, uriNavigationUseCaseProvider.get());
    SharedViewModel_MembersInjector.injectBuildConfig(instance, buildConfigurationServiceProvider.get());
    SharedViewModel_MembersInjector.injectRouter(instance, ppidProvider.get());
    SharedViewModel_MembersInjector.injectPreferences(instance, authProviderProvider.get());
    SharedViewModel_MembersInjector.injectSessionManager(instance, accessibilityAnnouncerProvider.get());
    SharedViewModel_MembersInjector.injectLogger(instance, pageTrackingProvider.get());
    // This is reached only after all nine injections. If one throws, the partly injected instance
    // is dropped rather than returned.
    return instance;
  }
}
