/*
 * Builds OttShowViewModel instances for Dagger from twenty-one providers held in final fields.
 * get() feeds twelve of them, in parameter order, to the constructor through newViewModel. It
 * wraps the AccountManager2 provider with DoubleCheck.lazy instead of calling it. It then hands
 * the other nine providers to SharedViewModel_MembersInjector to fill the inherited shared
 * members, and returns the instance only after every injection has run. Two providers share the
 * ResourceProvider type, one for each stage, so their positions in the constructor and in get()
 * must stay aligned.
 */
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

public final class OttShowViewModelFactory implements Factory<OttShowViewModel> {
  /**
   * The fields from here to appReviewServiceProvider feed the constructor, in the same order as
   * its parameters. The fields after it feed the members injector.
   */
  private final Provider<UserTierService> showDetailsSource;

  private final Provider<AuthenticatedUserProvider> getUserProvider;

  /**
   * Provider of a ShowServiceKitPool. Its value becomes the showServiceKitProvider constructor
   * argument.
   */
  private final Provider<ShowServiceKitPool> showServiceKitProviderProvider;

  private final Provider<CastController> castRouterUiDelegateProvider;

  /**
   * Same type as resourceServiceProvider. This one goes to the constructor and resourceServiceProvider goes to
   * injectRepository. The compiler cannot tell them apart, so a swap in the constructor call or in
   * get() still builds.
   */
  private final Provider<ResourceProvider> resourcesServiceProvider;

  private final Provider<FavoriteService> favoriteServiceProvider;

  /**
   * Typed with the LineupNavigator imported from the shared lineup views package. The constructor
   * spells that type out fully qualified, but it is the same type.
   */
  private final Provider<LineupNavigator> lineupNavigatorProvider;

  /**
   * Provides a CastPlaybackGate, passed as the autoPlayOverlayViewModel constructor argument
   * rather than through the injector.
   */
  private final Provider<CastPlaybackGate> autoPlayOverlayViewModelProvider;

  /**
   * Kept as a provider and only wrapped by DoubleCheck.lazy in get(). No AccountManager2 is
   * requested from it while the view model is being built.
   */
  private final Provider<AccountManager2> ottAuthenticationServiceProvider;

  /**
   * Provider of an ApiConfigurationProvider parameterised with SettingsConfiguration. get() asks
   * it once and passes the resulting configuration provider to the constructor.
   */
  private final Provider<ApiConfigurationProvider<SettingsConfiguration>> apiConfigurationProvider;

  /**
   * The ResendConfirmationEmail it supplies is the eleventh constructor argument.
   */
  private final Provider<ResendConfirmationEmail> resendConfirmationEmailProvider;

  /**
   * Last constructor dependency. Its ReviewPromptGate is fetched right before the view model is
   * created.
   */
  private final Provider<ReviewPromptGate> appReviewServiceProvider;

  /**
   * From this field on, each provider goes to exactly one SharedViewModel_MembersInjector call in
   * get(), in field order.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<ResourceProvider> resourceServiceProvider;

  private final Provider<DeviceConfigurationService> deviceConfigurationServiceProvider;

  private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;

  private final Provider<BuildConfigService> buildConfigurationServiceProvider;

  private final Provider<GetOttAdvertisingId> ppidProvider;

  private final Provider<AccountProvider> authProviderProvider;

  private final Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider;

  /**
   * Final field. Its AnalyticsTracker is the last value handed to the members injector.
   */
  private final Provider<AnalyticsTracker> pageTrackingProvider;

  /**
   * Parameter order is positional. The two ResourceProvider parameters, resourcesServiceProvider and resourceServiceProvider,
   * are interchangeable as far as the compiler is concerned.
   */
  public OttShowViewModelFactory(Provider<UserTierService> showDetailsSource,
      Provider<AuthenticatedUserProvider> getUserProvider, Provider<ShowServiceKitPool> showServiceKitProviderProvider,
      Provider<CastController> castRouterUiDelegateProvider, Provider<ResourceProvider> resourcesServiceProvider,
      Provider<FavoriteService> favoriteServiceProvider,
      Provider<ott.android.component.shared.views.lineup.LineupNavigator> lineupNavigatorProvider,
      Provider<CastPlaybackGate> autoPlayOverlayViewModelProvider, Provider<AccountManager2> ottAuthenticationServiceProvider,
      Provider<ApiConfigurationProvider<SettingsConfiguration>> apiConfigurationProvider,
      Provider<ResendConfirmationEmail> resendConfirmationEmailProvider,
      Provider<ReviewPromptGate> appReviewServiceProvider, Provider<CoroutineScope> applicationScopeProvider,
      Provider<ResourceProvider> resourceServiceProvider, Provider<DeviceConfigurationService> deviceConfigurationServiceProvider,
      Provider<UriNavigationUseCase> uriNavigationUseCaseProvider, Provider<BuildConfigService> buildConfigurationServiceProvider,
      Provider<GetOttAdvertisingId> ppidProvider, Provider<AccountProvider> authProviderProvider,
      Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider, Provider<AnalyticsTracker> pageTrackingProvider) {
    // The providers are only stored here, and none is called until get(), so building the factory
    // resolves nothing.
    this.showDetailsSource = showDetailsSource;
    this.getUserProvider = getUserProvider;
    this.showServiceKitProviderProvider = showServiceKitProviderProvider;
    this.castRouterUiDelegateProvider = castRouterUiDelegateProvider;
    this.resourcesServiceProvider = resourcesServiceProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.lineupNavigatorProvider = lineupNavigatorProvider;
    this.autoPlayOverlayViewModelProvider = autoPlayOverlayViewModelProvider;
    this.ottAuthenticationServiceProvider = ottAuthenticationServiceProvider;
    this.apiConfigurationProvider = apiConfigurationProvider;
    this.resendConfirmationEmailProvider = resendConfirmationEmailProvider;
    this.appReviewServiceProvider = appReviewServiceProvider;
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
   * Each call creates a new OttShowViewModel and asks twenty of the providers once. The
   * AccountManager2 provider is only wrapped: DoubleCheck.lazy calls it on the first Lazy.get()
   * and returns that same instance on later calls. Each call to this method makes a new Lazy.
   */
  @Override
  public OttShowViewModel get() {
    // the account manager is handed over lazily instead of being resolved here
    OttShowViewModel instance = newViewModel(showDetailsSource.get(), getUserProvider.get(), showServiceKitProviderProvider.get(), castRouterUiDelegateProvider.get(), resourcesServiceProvider.get(), favoriteServiceProvider.get(), lineupNavigatorProvider.get(), autoPlayOverlayViewModelProvider.get(), DoubleCheck.lazy(ottAuthenticationServiceProvider), apiConfigurationProvider.get(), resendConfirmationEmailProvider.get(), appReviewServiceProvider.get());
    // Injection runs only after the constructor returns, because the injector needs the instance.
    // The constructor arguments above were evaluated left to right, so their providers, except the
    // lazily wrapped one, were asked before any of these.
    SharedViewModel_MembersInjector.injectDispatcher(instance, applicationScopeProvider.get());
    SharedViewModel_MembersInjector.injectRepository(instance, resourceServiceProvider.get());
    SharedViewModel_MembersInjector.injectFeatureFlags(instance, deviceConfigurationServiceProvider.get());
    SharedViewModel_MembersInjector.injectStatusBar(instance, uriNavigationUseCaseProvider.get());
    SharedViewModel_MembersInjector.injectBuildConfig(instance, buildConfigurationServiceProvider.get());
    // injectRouter receives the GetOttAdvertisingId here, and injectPreferences on the next line
    // receives the AccountProvider.
    SharedViewModel_MembersInjector.injectRouter(instance, ppidProvider.get());
    SharedViewModel_MembersInjector.injectPreferences(instance, authProviderProvider.get());
    SharedViewModel_MembersInjector.injectSessionManager(instance, accessibilityAnnouncerProvider.get());
    // This is the last injection, and get() returns the instance only after it.
    SharedViewModel_MembersInjector.injectLogger(instance, pageTrackingProvider.get());
    return instance;
  }

  /**
   * Takes ottAuthenticationService as a Lazy rather than an AccountManager2, so direct callers must wrap
   * it themselves. The result lacks the SharedViewModel members that get() injects afterwards.
   */
  public static OttShowViewModel newViewModel(UserTierService showDetailsSource,
      AuthenticatedUserProvider getUser, ShowServiceKitPool showServiceKitProvider,
      CastController castRouterUiDelegate, ResourceProvider resourcesService,
      FavoriteService favoriteService, LineupNavigator lineupNavigator,
      CastPlaybackGate autoPlayOverlayViewModel, Lazy<AccountManager2> ottAuthenticationService,
      ApiConfigurationProvider<SettingsConfiguration> apiConfiguration,
      ResendConfirmationEmail resendConfirmationEmail, ReviewPromptGate appReviewService) {
    // Hands the Lazy over unchanged, so whether and when an AccountManager2 is obtained is left to
    // the view model.
    return new OttShowViewModel(showDetailsSource, getUser, showServiceKitProvider, castRouterUiDelegate, resourcesService, favoriteService, lineupNavigator, autoPlayOverlayViewModel, ottAuthenticationService, apiConfiguration, resendConfirmationEmail, appReviewService);
  }
}
