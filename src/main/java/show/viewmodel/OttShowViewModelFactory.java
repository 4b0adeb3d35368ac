package show.viewmodel;


import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.auth2.UserTierService;
import app.authentication.AuthenticatedUserProvider;
import app.authentication.ResendConfirmationEmail;
import app.show.ShowServiceKitPool;
import cast.CastController;
import app.favorites.FavoriteService;
import app.cast.state.CastPlaybackGate;
import app.account.AccountManager2;
import app.account.AccountProvider;
import appconfiguration.ApiConfigurationProvider;
import app.review2.ReviewPromptGate;
import app.resources2.ResourceProvider;
import config.DeviceConfigurationService;
import config.BuildConfigService;
import navigation.UriNavigationUseCase;
import app.advertising.GetOttAdvertisingId;
import accessibility.AccessibilityAnnouncer;
import analytics4.AnalyticsTracker;
import dagger.Lazy;
import dagger.internal.DoubleCheck;

import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;
import ott.android.component.shared.views.lineup.LineupNavigator;

import tv.tou.android.interactors.environment.models.SettingsConfiguration;
import tv.tou.android.show.viewmodels.OttShowViewModel;

/**
 * Builds a new OttShowViewModel on every get(): twelve constructor arguments, one of them lazy,
 * then nine SharedViewModel members injected afterwards.
 */
public final class OttShowViewModelFactory implements Factory<OttShowViewModel> {
  private final Provider<UserTierService> showDetailsSource;

  private final Provider<AuthenticatedUserProvider> showSource;

  private final Provider<ShowServiceKitPool> imageLoader;

  private final Provider<CastController> showDataSource;

  /**
   * Same type as regionInfo. This one goes to the constructor and regionInfo goes to
   * injectRepository. The compiler cannot tell them apart, so a swap in the constructor call or in
   * get() still builds.
   */
  private final Provider<ResourceProvider> appConfig;

  private final Provider<FavoriteService> playbackController;

  private final Provider<LineupNavigator> lineupView;

  private final Provider<CastPlaybackGate> showRepository;

  /**
   * Kept as a provider and only wrapped by DoubleCheck.lazy in get(). No AccountManager2 is
   * requested from it while the view model is being built.
   */
  private final Provider<AccountManager2> showCatalog;

  private final Provider<ApiConfigurationProvider<SettingsConfiguration>> configurationStore;

  private final Provider<ResendConfirmationEmail> offerRepository;

  private final Provider<ReviewPromptGate> showNavigationState;

  private final Provider<CoroutineScope> settingsStore;

  private final Provider<ResourceProvider> regionInfo;

  private final Provider<DeviceConfigurationService> priceFormatter;

  private final Provider<UriNavigationUseCase> eventTracker;

  private final Provider<BuildConfigService> router;

  private final Provider<GetOttAdvertisingId> stringResolver;

  private final Provider<AccountProvider> catalogRepository;

  private final Provider<AccessibilityAnnouncer> featureFlags;

  private final Provider<AnalyticsTracker> errorReporter;

  /**
   * Parameter order is positional. The two ResourceProvider parameters, appConfig and regionInfo,
   * are interchangeable as far as the compiler is concerned.
   */
  public OttShowViewModelFactory(Provider<UserTierService> showDetailsSource,
      Provider<AuthenticatedUserProvider> showSource, Provider<ShowServiceKitPool> imageLoader,
      Provider<CastController> showDataSource, Provider<ResourceProvider> appConfig,
      Provider<FavoriteService> playbackController,
      Provider<ott.android.component.shared.views.lineup.LineupNavigator> lineupView,
      Provider<CastPlaybackGate> showRepository, Provider<AccountManager2> showCatalog,
      Provider<ApiConfigurationProvider<SettingsConfiguration>> configurationStore,
      Provider<ResendConfirmationEmail> offerRepository,
      Provider<ReviewPromptGate> showNavigationState, Provider<CoroutineScope> settingsStore,
      Provider<ResourceProvider> regionInfo, Provider<DeviceConfigurationService> priceFormatter,
      Provider<UriNavigationUseCase> eventTracker, Provider<BuildConfigService> router,
      Provider<GetOttAdvertisingId> stringResolver, Provider<AccountProvider> catalogRepository,
      Provider<AccessibilityAnnouncer> featureFlags, Provider<AnalyticsTracker> errorReporter) {
    this.showDetailsSource = showDetailsSource;
    this.showSource = showSource;
    this.imageLoader = imageLoader;
    this.showDataSource = showDataSource;
    this.appConfig = appConfig;
    this.playbackController = playbackController;
    this.lineupView = lineupView;
    this.showRepository = showRepository;
    this.showCatalog = showCatalog;
    this.configurationStore = configurationStore;
    this.offerRepository = offerRepository;
    this.showNavigationState = showNavigationState;
    this.settingsStore = settingsStore;
    this.regionInfo = regionInfo;
    this.priceFormatter = priceFormatter;
    this.eventTracker = eventTracker;
    this.router = router;
    this.stringResolver = stringResolver;
    this.catalogRepository = catalogRepository;
    this.featureFlags = featureFlags;
    this.errorReporter = errorReporter;
  }

  @Override
  public OttShowViewModel get() {
    // the account manager is handed over lazily instead of being resolved here
    OttShowViewModel instance = newViewModel(showDetailsSource.get(), showSource.get(), imageLoader.get(), showDataSource.get(), appConfig.get(), playbackController.get(), lineupView.get(), showRepository.get(), DoubleCheck.lazy(showCatalog), configurationStore.get(), offerRepository.get(), showNavigationState.get());
    // Injection follows construction, so nothing run by the constructor can use these members.
    // Providers are queried once per get(), in argument order. If any of them throws, the
    // exception propagates and no instance is returned.
    SharedViewModel_MembersInjector.injectDispatcher(instance, settingsStore.get());
    SharedViewModel_MembersInjector.injectRepository(instance, regionInfo.get());
    SharedViewModel_MembersInjector.injectFeatureFlags(instance, priceFormatter.get());
    SharedViewModel_MembersInjector.injectStatusBar(instance, eventTracker.get());
    SharedViewModel_MembersInjector.injectBuildConfig(instance, router.get());
    SharedViewModel_MembersInjector.injectRouter(instance, stringResolver.get());
    SharedViewModel_MembersInjector.injectPreferences(instance, catalogRepository.get());
    SharedViewModel_MembersInjector.injectSessionManager(instance, featureFlags.get());
    SharedViewModel_MembersInjector.injectLogger(instance, errorReporter.get());
    return instance;
  }

  /**
   * Takes showCatalog as a Lazy rather than an AccountManager2, so direct callers must wrap
   * it themselves. The result lacks the SharedViewModel members that get() injects afterwards.
   */
  public static OttShowViewModel newViewModel(UserTierService showDetailsSource,
      AuthenticatedUserProvider showSource, ShowServiceKitPool imageLoader,
      CastController showDataSource, ResourceProvider appConfig,
      FavoriteService playbackController, LineupNavigator lineupView,
      CastPlaybackGate showRepository, Lazy<AccountManager2> showCatalog,
      ApiConfigurationProvider<SettingsConfiguration> configurationStore,
      ResendConfirmationEmail offerRepository, ReviewPromptGate showNavigationState) {
    return new OttShowViewModel(showDetailsSource, showSource, imageLoader, showDataSource, appConfig, playbackController, lineupView, showRepository, showCatalog, configurationStore, offerRepository, showNavigationState);
  }
}
