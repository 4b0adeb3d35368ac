package category;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import app.account.AccountManager2;
import app.account.AccountProvider;
import accessibility.AccessibilityAnnouncer;
import app.advertising.GetOttAdvertisingId;
import app.authentication.IsLoggedIn;
import collection.CollectionService;
import config.BuildConfigService;
import config.DeviceConfigurationService;
import app.favorites.FavoriteEventRegistry;
import app.favorites.FavoriteService;
import app.ads.lineup.LineupFilter;
import navigation.UriNavigationUseCase;
import ott.android.component.shared.views.lineup.LineupNavigator;
import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;
import app.resources2.ResourceProvider;
import analytics4.AnalyticsTracker;
import tv.tou.android.category.viewmodels.OttCategoryViewModel;
import app.auth2.UserTierService;

/**
 * Builds an OttCategoryViewModel from eight constructor arguments, then sets nine more through
 * SharedViewModel_MembersInjector. Each provider is bound by its constructor position, so
 * reordering parameters rebinds them silently whenever the types still match.
 */
public final class OttCategoryViewModelFactory implements Factory<OttCategoryViewModel> {
    private final Provider<CollectionService> contentProvider;

    private final Provider<UserTierService> sessionProvider;

    private final Provider<FavoriteService> profileProvider;

    private final Provider<FavoriteEventRegistry> analyticsProvider;

    private final Provider<IsLoggedIn> userProvider;

    private final Provider<LineupFilter> configProvider;

    private final Provider<AccountManager2> resourcesProvider;

    private final Provider<LineupNavigator> lineupProvider;

    private final Provider<CoroutineScope> dispatcherProvider;

    private final Provider<ResourceProvider> stringsProvider;

    private final Provider<DeviceConfigurationService> imagesProvider;

    private final Provider<UriNavigationUseCase> trackingProvider;

    private final Provider<BuildConfigService> deviceProvider;

    private final Provider<GetOttAdvertisingId> rulesProvider;

    private final Provider<AccountProvider> errorsProvider;

    private final Provider<AccessibilityAnnouncer> adsProvider;

    private final Provider<AnalyticsTracker> tilesProvider;

    public OttCategoryViewModelFactory(
            Provider<CollectionService> contentProvider,
            Provider<UserTierService> sessionProvider,
            Provider<FavoriteService> profileProvider,
            Provider<FavoriteEventRegistry> analyticsProvider,
            Provider<IsLoggedIn> userProvider,
            Provider<LineupFilter> configProvider,
            Provider<AccountManager2> resourcesProvider,
            Provider<LineupNavigator> lineupProvider,
            Provider<CoroutineScope> dispatcherProvider,
            Provider<ResourceProvider> stringsProvider,
            Provider<DeviceConfigurationService> imagesProvider,
            Provider<UriNavigationUseCase> trackingProvider,
            Provider<BuildConfigService> deviceProvider,
            Provider<GetOttAdvertisingId> rulesProvider,
            Provider<AccountProvider> errorsProvider,
            Provider<AccessibilityAnnouncer> adsProvider,
            Provider<AnalyticsTracker> tilesProvider) {
        this.contentProvider = contentProvider;
        this.sessionProvider = sessionProvider;
        this.profileProvider = profileProvider;
        this.analyticsProvider = analyticsProvider;
        this.userProvider = userProvider;
        this.configProvider = configProvider;
        this.resourcesProvider = resourcesProvider;
        this.lineupProvider = lineupProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.stringsProvider = stringsProvider;
        this.imagesProvider = imagesProvider;
        this.trackingProvider = trackingProvider;
        this.deviceProvider = deviceProvider;
        this.rulesProvider = rulesProvider;
        this.errorsProvider = errorsProvider;
        this.adsProvider = adsProvider;
        this.tilesProvider = tilesProvider;
    }

    @Override
    public OttCategoryViewModel get() {
        // resourcesProvider is not resolved here. It is passed through DoubleCheck.lazy, and the view
        // model receives a Lazy rather than an AccountManager2.
        OttCategoryViewModel ottCategoryViewModel =
                newInstance(
                        contentProvider.get(),
                        sessionProvider.get(),
                        profileProvider.get(),
                        analyticsProvider.get(),
                        userProvider.get(),
                        configProvider.get(),
                        DoubleCheck.lazy(resourcesProvider),
                        lineupProvider.get());
        // Member injection runs after construction, so none of these nine values is available
        // inside the view model's constructor.
        SharedViewModel_MembersInjector.injectDispatcher(
                ottCategoryViewModel, dispatcherProvider.get());
        SharedViewModel_MembersInjector.injectRepository(
                ottCategoryViewModel, stringsProvider.get());
        SharedViewModel_MembersInjector.injectFeatureFlags(
                ottCategoryViewModel, imagesProvider.get());
        SharedViewModel_MembersInjector.injectStatusBar(ottCategoryViewModel, trackingProvider.get());
        SharedViewModel_MembersInjector.injectBuildConfig(
                ottCategoryViewModel, deviceProvider.get());
        SharedViewModel_MembersInjector.injectRouter(ottCategoryViewModel, rulesProvider.get());
        SharedViewModel_MembersInjector.injectPreferences(ottCategoryViewModel, errorsProvider.get());
        SharedViewModel_MembersInjector.injectSessionManager(ottCategoryViewModel, adsProvider.get());
        SharedViewModel_MembersInjector.injectLogger(ottCategoryViewModel, tilesProvider.get());
        return ottCategoryViewModel;
    }

    /**
     * Constructs the view model only. Callers of this method get none of the nine injected members
     * unless they set them themselves.
     */
    public static OttCategoryViewModel newInstance(
            CollectionService contentProvider,
            UserTierService session,
            FavoriteService profileProvider,
            FavoriteEventRegistry analyticsProvider,
            IsLoggedIn userProvider,
            LineupFilter configProvider,
            Lazy<AccountManager2> resourcesProvider,
            LineupNavigator lineupNavigator) {
        return new OttCategoryViewModel(
                contentProvider,
                session,
                profileProvider,
                analyticsProvider,
                userProvider,
                configProvider,
                resourcesProvider,
                lineupNavigator);
    }
}
