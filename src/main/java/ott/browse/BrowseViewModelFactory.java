package ott.browse;


import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import config.BuildConfigService;
import config.DeviceConfigurationService;
import navigation.UriNavigationUseCase;

import accessibility.AccessibilityAnnouncer;

import analytics4.AnalyticsTracker;

import app.account.AccountProvider;
import app.advertising.GetOttAdvertisingId;
import app.content.fetch.ContentFetcher;
import app.resources2.ResourceProvider;


import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;

import tv.tou.android.explore.viewmodels.OttBrowseViewModel;

/**
 * Builds a fresh OttBrowseViewModel on every get(). Two providers feed the constructor, and the
 * other nine are set afterwards through SharedViewModel_MembersInjector.
 */
public final class BrowseViewModelFactory implements Factory<OttBrowseViewModel> {
    private final Provider<ContentFetcher> catalogRepository;

  private final Provider<UriNavigationUseCase> imageLoader;

  private final Provider<CoroutineScope> userSession;

  private final Provider<ResourceProvider> featureFlags;

  private final Provider<DeviceConfigurationService> resourceProvider;

  private final Provider<UriNavigationUseCase> artworkLoader;

  private final Provider<BuildConfigService> stringProvider;

  private final Provider<GetOttAdvertisingId> navigator;

  private final Provider<AccountProvider> playerController;

  private final Provider<AccessibilityAnnouncer> analyticsTracker;

  private final Provider<AnalyticsTracker> errorReporter;

  public BrowseViewModelFactory(Provider<ContentFetcher> catalogRepository,
      Provider<UriNavigationUseCase> imageLoader, Provider<CoroutineScope> userSession,
      Provider<ResourceProvider> featureFlags, Provider<DeviceConfigurationService> resourceProvider,
      Provider<UriNavigationUseCase> artworkLoader, Provider<BuildConfigService> stringProvider,
      Provider<GetOttAdvertisingId> navigator, Provider<AccountProvider> playerController,
      Provider<AccessibilityAnnouncer> analyticsTracker, Provider<AnalyticsTracker> errorReporter) {
    this.catalogRepository = catalogRepository;
    this.imageLoader = imageLoader;
    this.userSession = userSession;
    this.featureFlags = featureFlags;
    this.resourceProvider = resourceProvider;
    this.artworkLoader = artworkLoader;
    this.stringProvider = stringProvider;
    this.navigator = navigator;
    this.playerController = playerController;
    this.analyticsTracker = analyticsTracker;
    this.errorReporter = errorReporter;
  }

  @Override
  public OttBrowseViewModel get() {
    // Every provider's get() runs on each call; nothing is cached here.
    OttBrowseViewModel instance = create(catalogRepository.get(), imageLoader.get());
    // Members are injected only after the constructor returns, so the constructor cannot see these
    // values.
    SharedViewModel_MembersInjector.injectDispatcher(instance, userSession.get());
    SharedViewModel_MembersInjector.injectRepository(instance, featureFlags.get());
    SharedViewModel_MembersInjector.injectFeatureFlags(instance, resourceProvider.get());
    // imageLoader and artworkLoader both supply UriNavigationUseCase. The types will not catch a
    // swap, so keep this one going to injectStatusBar.
    SharedViewModel_MembersInjector.injectStatusBar(instance, artworkLoader.get());
    SharedViewModel_MembersInjector.injectBuildConfig(instance, stringProvider.get());
    SharedViewModel_MembersInjector.injectRouter(instance, navigator.get());
    SharedViewModel_MembersInjector.injectPreferences(instance, playerController.get());
    SharedViewModel_MembersInjector.injectSessionManager(instance, analyticsTracker.get());
    SharedViewModel_MembersInjector.injectLogger(instance, errorReporter.get());
    return instance;
  }

  /**
   * Builds the view model directly from instances, with no member injection applied.
   */
  public static OttBrowseViewModel create(ContentFetcher catalogRepository,
      UriNavigationUseCase imageLoader) {
    return new OttBrowseViewModel(catalogRepository, imageLoader);
  }
}
