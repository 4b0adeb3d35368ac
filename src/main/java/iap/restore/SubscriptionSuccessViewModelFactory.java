/*
 * Builds SubscriptionSuccessViewModel instances for Dagger from twelve providers held in final
 * fields. get() passes an AccountProvider, a ResendConfirmationEmail and a CoreServiceImpl to the
 * constructor through newViewModel. It then has SharedViewModel_MembersInjector set nine inherited
 * shared members from the other providers. The instance is returned only once every injection has
 * run, and each get() call asks each of the twelve providers once, in field order.
 */
package iap.restore;


import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.account.AccountProvider;
import app.advertising.GetOttAdvertisingId;
import app.authentication.ResendConfirmationEmail;
import accessibility.AccessibilityAnnouncer;
import analytics4.AnalyticsTracker;
import app.core.CoreServiceImpl;
import config.BuildConfigService;
import config.DeviceConfigurationService;
import navigation.UriNavigationUseCase;
import app.resources2.ResourceProvider;

import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;

import tv.tou.android.calnotor.viewmodels.SubscriptionSuccessViewModel;

public final class SubscriptionSuccessViewModelFactory implements Factory<SubscriptionSuccessViewModel> {
  /**
   * Same type as regionInfo. This one is the constructor argument while regionInfo goes to
   * injectPreferences, and the compiler would accept the two swapped.
   */
  private final Provider<AccountProvider> catalogRepository;

  private final Provider<ResendConfirmationEmail> offerRepository;

  private final Provider<CoreServiceImpl> subscriptionState;

  private final Provider<CoroutineScope> settingsStore;

  /**
   * The only ResourceProvider in this factory. It is used for injectRepository, not for the
   * constructor.
   */
  private final Provider<ResourceProvider> appConfig;

  private final Provider<DeviceConfigurationService> priceFormatter;

  private final Provider<UriNavigationUseCase> eventTracker;

  private final Provider<BuildConfigService> router;

  private final Provider<GetOttAdvertisingId> stringResolver;

  private final Provider<AccountProvider> regionInfo;

  private final Provider<AccessibilityAnnouncer> featureFlags;

  private final Provider<AnalyticsTracker> errorReporter;

  /**
   * Parameters are positional and are stored without being called, so nothing is resolved before
   * get().
   */
  public SubscriptionSuccessViewModelFactory(Provider<AccountProvider> catalogRepository,
      Provider<ResendConfirmationEmail> offerRepository,
      Provider<CoreServiceImpl> subscriptionState, Provider<CoroutineScope> settingsStore,
      Provider<ResourceProvider> appConfig, Provider<DeviceConfigurationService> priceFormatter,
      Provider<UriNavigationUseCase> eventTracker, Provider<BuildConfigService> router,
      Provider<GetOttAdvertisingId> stringResolver, Provider<AccountProvider> regionInfo,
      Provider<AccessibilityAnnouncer> featureFlags, Provider<AnalyticsTracker> errorReporter) {
    this.catalogRepository = catalogRepository;
    this.offerRepository = offerRepository;
    this.subscriptionState = subscriptionState;
    this.settingsStore = settingsStore;
    this.appConfig = appConfig;
    this.priceFormatter = priceFormatter;
    this.eventTracker = eventTracker;
    this.router = router;
    this.stringResolver = stringResolver;
    this.regionInfo = regionInfo;
    this.featureFlags = featureFlags;
    this.errorReporter = errorReporter;
  }

  @Override
  public SubscriptionSuccessViewModel get() {
    // Java evaluates arguments left to right, so the three constructor providers are asked before
    // any shared-member provider.
    SubscriptionSuccessViewModel instance = newViewModel(catalogRepository.get(), offerRepository.get(), subscriptionState.get());
    SharedViewModel_MembersInjector.injectDispatcher(instance, settingsStore.get());
    SharedViewModel_MembersInjector.injectRepository(instance, appConfig.get());
    SharedViewModel_MembersInjector.injectFeatureFlags(instance, priceFormatter.get());
    SharedViewModel_MembersInjector.injectStatusBar(instance, eventTracker.get());
    SharedViewModel_MembersInjector.injectBuildConfig(instance, router.get());
    SharedViewModel_MembersInjector.injectRouter(instance, stringResolver.get());
    // Uses regionInfo, not catalogRepository, even though both supply an AccountProvider.
    SharedViewModel_MembersInjector.injectPreferences(instance, regionInfo.get());
    SharedViewModel_MembersInjector.injectSessionManager(instance, featureFlags.get());
    SharedViewModel_MembersInjector.injectLogger(instance, errorReporter.get());
    return instance;
  }

  /**
   * Returns the object without the nine shared members, so a direct caller has to inject them the
   * way get() does.
   */
  public static SubscriptionSuccessViewModel newViewModel(AccountProvider catalogRepository,
      ResendConfirmationEmail offerRepository, CoreServiceImpl subscriptionState) {
    return new SubscriptionSuccessViewModel(catalogRepository, offerRepository, subscriptionState);
  }
}
