package category;

import app.account.AccountManager2;
import app.account.AccountProvider;
import accessibility.AccessibilityAnnouncer;
import app.advertising.GetOttAdvertisingId;
import app.authentication.IsLoggedIn;
import collection.CollectionService;
import config.BuildConfigService;
import config.DeviceConfigurationService;
import continuation.K_2;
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
public final class OttCategoryViewModelFactory implements Dc.a_2 {
    private final Dc.a_2<CollectionService> contentProvider;

    private final Dc.a_2<UserTierService> sessionProvider;

    private final Dc.a_2<FavoriteService> profileProvider;

    private final Dc.a_2<FavoriteEventRegistry> analyticsProvider;

    private final Dc.a_2<IsLoggedIn> userProvider;

    private final Dc.a_2<LineupFilter> configProvider;

    private final Dc.a_2<AccountManager2> resourcesProvider;

    private final Dc.a_2<LineupNavigator> lineupProvider;

    private final Dc.a_2<K_2> dispatcherProvider;

    private final Dc.a_2<ResourceProvider> stringsProvider;

    private final Dc.a_2<DeviceConfigurationService> imagesProvider;

    private final Dc.a_2<UriNavigationUseCase> trackingProvider;

    private final Dc.a_2<BuildConfigService> deviceProvider;

    private final Dc.a_2<GetOttAdvertisingId> rulesProvider;

    private final Dc.a_2<AccountProvider> errorsProvider;

    private final Dc.a_2<AccessibilityAnnouncer> adsProvider;

    private final Dc.a_2<AnalyticsTracker> tilesProvider;

    public OttCategoryViewModelFactory(
            Dc.a_2<CollectionService> contentProvider,
            Dc.a_2<UserTierService> sessionProvider,
            Dc.a_2<FavoriteService> profileProvider,
            Dc.a_2<FavoriteEventRegistry> analyticsProvider,
            Dc.a_2<IsLoggedIn> userProvider,
            Dc.a_2<LineupFilter> configProvider,
            Dc.a_2<AccountManager2> resourcesProvider,
            Dc.a_2<LineupNavigator> lineupProvider,
            Dc.a_2<K_2> dispatcherProvider,
            Dc.a_2<ResourceProvider> stringsProvider,
            Dc.a_2<DeviceConfigurationService> imagesProvider,
            Dc.a_2<UriNavigationUseCase> trackingProvider,
            Dc.a_2<BuildConfigService> deviceProvider,
            Dc.a_2<GetOttAdvertisingId> rulesProvider,
            Dc.a_2<AccountProvider> errorsProvider,
            Dc.a_2<AccessibilityAnnouncer> adsProvider,
            Dc.a_2<AnalyticsTracker> tilesProvider) {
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
        // resourcesProvider is not resolved here. It is passed through hc.b_2.a, and the view
        // model receives a Wb.a_2 rather than an AccountManager2.
        OttCategoryViewModel ottCategoryViewModel =
                newInstance(
                        contentProvider.get(),
                        sessionProvider.get(),
                        profileProvider.get(),
                        analyticsProvider.get(),
                        userProvider.get(),
                        configProvider.get(),
                        hc.b_2.a(resourcesProvider),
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
            Wb.a_2<AccountManager2> resourcesProvider,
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
