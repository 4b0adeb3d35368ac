/*
 * Builds SubscriptionOfferViewModel instances for Dagger from eleven providers held in final
 * fields. get() first calls the two-argument constructor through newViewModel, passing the
 * InAppBillingService and one ResourceProvider. It then hands the other nine values to
 * SharedViewModel_MembersInjector, which fills the inherited shared members. The instance is
 * returned only after all nine injections have run. Each call to get() asks every provider once,
 * in field order.
 */
package iap.restore;


import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.advertising.GetOttAdvertisingId;
import app.account.AccountProvider;
import app.calnotor.services.InAppBillingService;
import app.resources2.ResourceProvider;
import accessibility.AccessibilityAnnouncer;
import analytics4.AnalyticsTracker;
import config.BuildConfigService;
import config.DeviceConfigurationService;
import navigation.UriNavigationUseCase;

import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;

import tv.tou.android.calnotor.viewmodels.SubscriptionOfferViewModel;

public final class SubscriptionOfferViewModelFactory implements Factory<SubscriptionOfferViewModel> {
  private final Provider<InAppBillingService> userSession;

  /**
   * Same type as regionInfo. This one feeds the constructor and regionInfo feeds injectRepository,
   * and the compiler would accept the two swapped.
   */
  private final Provider<ResourceProvider> dataSource;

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
   * The providers are only stored here, and none is called until get(), so building the factory
   * resolves no dependency.
   */
  public SubscriptionOfferViewModelFactory(Provider<InAppBillingService> userSession,
      Provider<ResourceProvider> dataSource, Provider<CoroutineScope> settingsStore,
      Provider<ResourceProvider> regionInfo, Provider<DeviceConfigurationService> priceFormatter,
      Provider<UriNavigationUseCase> eventTracker, Provider<BuildConfigService> router,
      Provider<GetOttAdvertisingId> stringResolver, Provider<AccountProvider> catalogRepository,
      Provider<AccessibilityAnnouncer> featureFlags, Provider<AnalyticsTracker> errorReporter) {
    this.userSession = userSession;
    this.dataSource = dataSource;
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
  public SubscriptionOfferViewModel get() {
    // Constructor values come first because the view model takes them as parameters, while the
    // shared members can only be set on an instance that already exists.
    SubscriptionOfferViewModel instance = newViewModel(userSession.get(), dataSource.get());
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
   * Builds the object without the nine shared members, so a direct caller must inject them itself,
   * as get() does.
   */
  public static SubscriptionOfferViewModel newViewModel(InAppBillingService userSession,
      ResourceProvider dataSource) {
    return new SubscriptionOfferViewModel(userSession, dataSource);
  }
}
