package app.settings.viewmodel;

import autoplay.ActivateAutomaticChainingAutoplay;
import autoplay.DeactivateAutomaticChainingAutoplay;
import autoplay.IsAutomaticChainingAutoplay;

import config.BuildConfigService;
import config.DeviceConfigurationService;

import navigation.UriNavigationUseCase;

import streaming.StreamOverWifiOnlyInteractor;

import app.playback.PlaybackControl;

import app.account.AccountProvider;
import app.advertising.GetOttAdvertisingId;
import app.resources2.ResourceProvider;
import accessibility.AccessibilityAnnouncer;
import analytics4.AnalyticsTracker;
import appconfiguration.AppConfigurationRepository;

import continuation.K_2;

import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;

import tv.tou.android.settings.viewmodels.OttSettingsViewModel;

/**
 * Builds a fresh OttSettingsViewModel on every get(). Nothing is cached, so two calls give two
 * independent instances, each with its own dependency lookups.
 */
public final class OttSettingsViewModelProvider implements Dc.a_2<OttSettingsViewModel> {
  private final Dc.a_2<ResourceProvider> resourceProvider;

  private final Dc.a_2<AppConfigurationRepository> appConfigurationRepository;

  private final Dc.a_2<AccountProvider> accountProvider;

  private final Dc.a_2<ActivateAutomaticChainingAutoplay> activateAutomaticChaining;

  private final Dc.a_2<DeactivateAutomaticChainingAutoplay> deactivateAutomaticChaining;

  private final Dc.a_2<IsAutomaticChainingAutoplay> isAutomaticChaining;

  private final Dc.a_2<StreamOverWifiOnlyInteractor> streamOverWifiOnlyInteractor;

  private final Dc.a_2<BuildConfigService> buildConfigurationService;

  private final Dc.a_2<PlaybackControl> playbackControl;

  private final Dc.a_2<K_2> coroutineScope;

  private final Dc.a_2<ResourceProvider> resourceService;

  private final Dc.a_2<DeviceConfigurationService> deviceConfigurationService;

  private final Dc.a_2<UriNavigationUseCase> uriNavigationUseCase;

  private final Dc.a_2<BuildConfigService> buildConfig;

  private final Dc.a_2<GetOttAdvertisingId> getOttAdvertisingId;

  private final Dc.a_2<AccountProvider> accountProviderForPreferences;

  private final Dc.a_2<AccessibilityAnnouncer> accessibilityAnnouncer;

  private final Dc.a_2<AnalyticsTracker> analyticsTracker;

  /**
   * Only stores the holders. No get() is called here, so no dependency is resolved until a view
   * model is built. ResourceProvider, BuildConfigService and AccountProvider each appear twice, so
   * swapping two same-typed arguments still compiles but wires the wrong one.
   */
  public OttSettingsViewModelProvider(Dc.a_2<ResourceProvider> resourceProvider,
      Dc.a_2<AppConfigurationRepository> appConfigurationRepository,
      Dc.a_2<AccountProvider> accountProvider,
      Dc.a_2<ActivateAutomaticChainingAutoplay> activateAutomaticChaining,
      Dc.a_2<DeactivateAutomaticChainingAutoplay> deactivateAutomaticChaining,
      Dc.a_2<IsAutomaticChainingAutoplay> isAutomaticChaining,
      Dc.a_2<StreamOverWifiOnlyInteractor> streamOverWifiOnlyInteractor,
      Dc.a_2<BuildConfigService> buildConfigurationService,
      Dc.a_2<PlaybackControl> playbackControl, Dc.a_2<K_2> coroutineScope,
      Dc.a_2<ResourceProvider> resourceService,
      Dc.a_2<DeviceConfigurationService> deviceConfigurationService,
      Dc.a_2<UriNavigationUseCase> uriNavigationUseCase,
      Dc.a_2<BuildConfigService> buildConfig, Dc.a_2<GetOttAdvertisingId> getOttAdvertisingId,
      Dc.a_2<AccountProvider> accountProviderForPreferences,
      Dc.a_2<AccessibilityAnnouncer> accessibilityAnnouncer,
      Dc.a_2<AnalyticsTracker> analyticsTracker) {
    this.resourceProvider = resourceProvider;
    this.appConfigurationRepository = appConfigurationRepository;
    this.accountProvider = accountProvider;
    this.activateAutomaticChaining = activateAutomaticChaining;
    this.deactivateAutomaticChaining = deactivateAutomaticChaining;
    this.isAutomaticChaining = isAutomaticChaining;
    this.streamOverWifiOnlyInteractor = streamOverWifiOnlyInteractor;
    this.buildConfigurationService = buildConfigurationService;
    this.playbackControl = playbackControl;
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
   * Takes just the nine constructor dependencies. The other nine are set afterwards by member
   * injection, so the view model's constructor cannot use them.
   */
  public static OttSettingsViewModel createViewModel(ResourceProvider resourceProvider,
      AppConfigurationRepository appConfigurationRepository, AccountProvider accountProvider,
      ActivateAutomaticChainingAutoplay activateAutomaticChaining,
      DeactivateAutomaticChainingAutoplay deactivateAutomaticChaining,
      IsAutomaticChainingAutoplay isAutomaticChaining,
      StreamOverWifiOnlyInteractor streamOverWifiOnlyInteractor,
      BuildConfigService buildConfigurationService, PlaybackControl playbackControl) {
    return new OttSettingsViewModel(resourceProvider, appConfigurationRepository, accountProvider, activateAutomaticChaining, deactivateAutomaticChaining, isAutomaticChaining, streamOverWifiOnlyInteractor, buildConfigurationService, playbackControl);
  }

  @Override
  public OttSettingsViewModel get() {
    // Arguments are evaluated left to right, once each. If any get() throws, no instance exists
    // and none of the injections below run.
    OttSettingsViewModel instance =     createViewModel(resourceProvider.get(), appConfigurationRepository.get(), accountProvider.get(), activateAutomaticChaining.get(), deactivateAutomaticChaining.get(), isAutomaticChaining.get(), streamOverWifiOnlyInteractor.get(), buildConfigurationService.get(), playbackControl.get());
    // shared view model members are injected after construction
    SharedViewModel_MembersInjector.injectDispatcher(instance, coroutineScope.get());
    // resourceService is a separate holder from resourceProvider, and both are resolved on every
    // build.
    SharedViewModel_MembersInjector.injectRepository(instance, resourceService.get());
    SharedViewModel_MembersInjector.injectFeatureFlags(instance, deviceConfigurationService.get());
    SharedViewModel_MembersInjector.injectStatusBar(instance, uriNavigationUseCase.get());
    SharedViewModel_MembersInjector.injectBuildConfig(instance, buildConfig.get());
    SharedViewModel_MembersInjector.injectRouter(instance, getOttAdvertisingId.get());
    SharedViewModel_MembersInjector.injectPreferences(instance, accountProviderForPreferences.get());
    SharedViewModel_MembersInjector.injectSessionManager(instance, accessibilityAnnouncer.get());
    SharedViewModel_MembersInjector.injectLogger(instance, analyticsTracker.get());
    // This is reached only after all nine injections. If one throws, the partly injected instance
    // is dropped rather than returned.
    return instance;
  }
}
