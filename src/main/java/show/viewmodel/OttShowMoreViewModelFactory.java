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

/**
 * Builds a new OttShowMoreViewModel on every get(). The constructor takes no arguments, so every
 * dependency arrives through the nine SharedViewModel member injections.
 */
public final class OttShowMoreViewModelFactory implements Factory<OttShowMoreViewModel> {
  private final Provider<CoroutineScope> settingsStore;

  private final Provider<ResourceProvider> dataSource;

  private final Provider<DeviceConfigurationService> priceFormatter;

  private final Provider<UriNavigationUseCase> eventTracker;

  private final Provider<BuildConfigService> router;

  private final Provider<GetOttAdvertisingId> stringResolver;

  private final Provider<AccountProvider> catalogRepository;

  private final Provider<AccessibilityAnnouncer> featureFlags;

  private final Provider<AnalyticsTracker> errorReporter;

  public OttShowMoreViewModelFactory(Provider<CoroutineScope> settingsStore,
      Provider<ResourceProvider> dataSource, Provider<DeviceConfigurationService> priceFormatter,
      Provider<UriNavigationUseCase> eventTracker, Provider<BuildConfigService> router,
      Provider<GetOttAdvertisingId> stringResolver, Provider<AccountProvider> catalogRepository,
      Provider<AccessibilityAnnouncer> featureFlags, Provider<AnalyticsTracker> errorReporter) {
    this.settingsStore = settingsStore;
    this.dataSource = dataSource;
    this.priceFormatter = priceFormatter;
    this.eventTracker = eventTracker;
    this.router = router;
    this.stringResolver = stringResolver;
    this.catalogRepository = catalogRepository;
    this.featureFlags = featureFlags;
    this.errorReporter = errorReporter;
  }

  @Override
  public OttShowMoreViewModel get() {
    // Until the inject calls below have run, this instance holds none of those members.
    OttShowMoreViewModel instance = newViewModel();
    // Providers are queried once per get(), in this order. If any of them throws, the exception
    // propagates and no instance is returned.
    SharedViewModel_MembersInjector.injectDispatcher(instance, settingsStore.get());
    SharedViewModel_MembersInjector.injectRepository(instance, dataSource.get());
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
   * Returns a bare instance; only get() adds the SharedViewModel members.
   */
  public static OttShowMoreViewModel newViewModel() {
    return new OttShowMoreViewModel();
  }
}
