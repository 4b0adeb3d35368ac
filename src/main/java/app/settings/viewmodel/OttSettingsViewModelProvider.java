/*
 * Builds an OttSettingsViewModel each time get() is called, in two stages. Nine providers supply
 * the constructor arguments through createViewModel, and nine others supply the values that
 * SharedViewModel_MembersInjector then sets on the new instance. The constructor only stores the
 * eighteen providers, so no dependency is resolved until get() runs. ResourceProvider,
 * BuildConfigService and AccountProvider each come from two separate providers, one for
 * construction and one for member injection.
 */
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

public final class OttSettingsViewModelProvider implements Factory<OttSettingsViewModel> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AppConfigurationRepository> appConfigurationRepository;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<ActivateAutomaticChainingAutoplay> activateAutomaticChaining;

  private final Provider<DeactivateAutomaticChainingAutoplay> deactivateAutomaticChaining;

  private final Provider<IsAutomaticChainingAutoplay> isAutomaticChaining;

  private final Provider<StreamOverWifiOnlyInteractor> streamOverWifiOnlyInteractor;

  private final Provider<BuildConfigService> buildConfigurationService;

  private final Provider<AndroidNotificationService> androidNotificationService;

  /**
   * Feeds injectDispatcher only, not the constructor.
   */
  private final Provider<CoroutineScope> coroutineScope;

  /**
   * Second ResourceProvider source, used only by injectRepository. Whether it yields the same
   * object as resourceProvider depends on how each is bound.
   */
  private final Provider<ResourceProvider> resourceService;

  private final Provider<DeviceConfigurationService> deviceConfigurationService;

  private final Provider<UriNavigationUseCase> uriNavigationUseCase;

  /**
   * Second BuildConfigService source, used only by injectBuildConfig.
   */
  private final Provider<BuildConfigService> buildConfig;

  private final Provider<GetOttAdvertisingId> getOttAdvertisingId;

  /**
   * Second AccountProvider source, used only by injectPreferences.
   */
  private final Provider<AccountProvider> accountProviderForPreferences;

  private final Provider<AccessibilityAnnouncer> accessibilityAnnouncer;

  private final Provider<AnalyticsTracker> analyticsTracker;

  /**
   * Arguments are positional and three types repeat, so swapping resourceProvider with
   * resourceService, for example, still compiles. Keep the order the caller uses.
   */
  public OttSettingsViewModelProvider(Provider<ResourceProvider> resourceProvider,
      Provider<AppConfigurationRepository> appConfigurationRepository,
      Provider<AccountProvider> accountProvider,
      Provider<ActivateAutomaticChainingAutoplay> activateAutomaticChaining,
      Provider<DeactivateAutomaticChainingAutoplay> deactivateAutomaticChaining,
      Provider<IsAutomaticChainingAutoplay> isAutomaticChaining,
      Provider<StreamOverWifiOnlyInteractor> streamOverWifiOnlyInteractor,
      Provider<BuildConfigService> buildConfigurationService,
      Provider<AndroidNotificationService> androidNotificationService, Provider<CoroutineScope> coroutineScope,
      Provider<ResourceProvider> resourceService,
      Provider<DeviceConfigurationService> deviceConfigurationService,
      Provider<UriNavigationUseCase> uriNavigationUseCase,
      Provider<BuildConfigService> buildConfig, Provider<GetOttAdvertisingId> getOttAdvertisingId,
      Provider<AccountProvider> accountProviderForPreferences,
      Provider<AccessibilityAnnouncer> accessibilityAnnouncer,
      Provider<AnalyticsTracker> analyticsTracker) {
    this.resourceProvider = resourceProvider;
    this.appConfigurationRepository = appConfigurationRepository;
    this.accountProvider = accountProvider;
    this.activateAutomaticChaining = activateAutomaticChaining;
    this.deactivateAutomaticChaining = deactivateAutomaticChaining;
    this.isAutomaticChaining = isAutomaticChaining;
    this.streamOverWifiOnlyInteractor = streamOverWifiOnlyInteractor;
    this.buildConfigurationService = buildConfigurationService;
    this.androidNotificationService = androidNotificationService;
    this.coroutineScope = coroutineScope;
    this.resourceService = resourceService;
    this.deviceConfigurationService = deviceConfigurationService;
    this.uriNavigationUseCase = uriNavigationUseCase;
    this.buildConfig = buildConfig;
    this.getOttAdvertisingId = getOttAdvertisingId;
    this.accountProviderForPreferences = accountProviderForPreferences;
    this.accessibilityAnnouncer = accessibilityAnnouncer;
    this.analyticsTracker = analyticsTracker;
  }

  /**
   * Runs only the constructor. A view model built here lacks the shared members until the nine
   * inject calls in get() are made on it.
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
    // Calls each constructor provider's get() once for this call, so each call of this method
    // makes a new view model.
    OttSettingsViewModel instance =     createViewModel(resourceProvider.get(), appConfigurationRepository.get(), accountProvider.get(), activateAutomaticChaining.get(), deactivateAutomaticChaining.get(), isAutomaticChaining.get(), streamOverWifiOnlyInteractor.get(), buildConfigurationService.get(), androidNotificationService.get());
    // shared view model members are injected after construction
    SharedViewModel_MembersInjector.injectDispatcher(instance, coroutineScope.get());
    SharedViewModel_MembersInjector.injectRepository(instance, resourceService.get());
    SharedViewModel_MembersInjector.injectFeatureFlags(instance, deviceConfigurationService.get());
    SharedViewModel_MembersInjector.injectStatusBar(instance, uriNavigationUseCase.get());
    SharedViewModel_MembersInjector.injectBuildConfig(instance, buildConfig.get());
    SharedViewModel_MembersInjector.injectRouter(instance, getOttAdvertisingId.get());
    SharedViewModel_MembersInjector.injectPreferences(instance, accountProviderForPreferences.get());
    SharedViewModel_MembersInjector.injectSessionManager(instance, accessibilityAnnouncer.get());
    SharedViewModel_MembersInjector.injectLogger(instance, analyticsTracker.get());
    // Returned only after all nine injections have run.
    return instance;
  }
}
