/*
 * Builds an OttCategoryViewModel in two steps. newInstance does constructor injection of eight
 * dependencies, then SharedViewModel_MembersInjector does member injection of nine more. get()
 * resolves each provider once per call, in a fixed order. Only the account manager is wrapped
 * lazily, so it is resolved when the view model first asks for it and not during get(). Each call
 * yields a new view model, because newInstance always invokes the constructor.
 */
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

public final class OttCategoryViewModelFactory implements Factory<OttCategoryViewModel> {
    private final Provider<CollectionService> collectionServiceProvider;

    /**
     * Supplies the UserTierService passed as the session constructor argument.
     */
    private final Provider<UserTierService> sessionProvider;

    private final Provider<FavoriteService> favoriteServiceProvider;

    private final Provider<FavoriteEventRegistry> favoriteEventRegistryProvider;

    private final Provider<IsLoggedIn> isLoggedInProvider;

    /**
     * Supplies the LineupFilter constructor argument.
     */
    private final Provider<LineupFilter> configProvider;

    /**
     * Is never resolved directly. get() wraps it in DoubleCheck.lazy.
     */
    private final Provider<AccountManager2> accountManagerProvider;

    private final Provider<LineupNavigator> lineupNavigatorProvider;

    /**
     * Supplies the CoroutineScope that goes to injectDispatcher.
     */
    private final Provider<CoroutineScope> applicationScopeProvider;

    private final Provider<ResourceProvider> resourceServiceProvider;

    private final Provider<DeviceConfigurationService> deviceConfigurationServiceProvider;

    private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;

    private final Provider<BuildConfigService> buildConfigurationServiceProvider;

    /**
     * Supplies the GetOttAdvertisingId that goes to injectRouter.
     */
    private final Provider<GetOttAdvertisingId> ppidProvider;

    private final Provider<AccountProvider> authProviderProvider;

    private final Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider;

    private final Provider<AnalyticsTracker> pageTrackingProvider;

    /**
     * Stores all seventeen providers without resolving any of them. The order of the parameters
     * must match the order in which the generated caller passes them.
     */
    public OttCategoryViewModelFactory(
            Provider<CollectionService> collectionServiceProvider,
            Provider<UserTierService> sessionProvider,
            Provider<FavoriteService> favoriteServiceProvider,
            Provider<FavoriteEventRegistry> favoriteEventRegistryProvider,
            Provider<IsLoggedIn> isLoggedInProvider,
            Provider<LineupFilter> configProvider,
            Provider<AccountManager2> accountManagerProvider,
            Provider<LineupNavigator> lineupNavigatorProvider,
            Provider<CoroutineScope> applicationScopeProvider,
            Provider<ResourceProvider> resourceServiceProvider,
            Provider<DeviceConfigurationService> deviceConfigurationServiceProvider,
            Provider<UriNavigationUseCase> uriNavigationUseCaseProvider,
            Provider<BuildConfigService> buildConfigurationServiceProvider,
            Provider<GetOttAdvertisingId> ppidProvider,
            Provider<AccountProvider> authProviderProvider,
            Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider,
            Provider<AnalyticsTracker> pageTrackingProvider) {
        this.collectionServiceProvider = collectionServiceProvider;
        this.sessionProvider = sessionProvider;
        this.favoriteServiceProvider = favoriteServiceProvider;
        this.favoriteEventRegistryProvider = favoriteEventRegistryProvider;
        this.isLoggedInProvider = isLoggedInProvider;
        this.configProvider = configProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.lineupNavigatorProvider = lineupNavigatorProvider;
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

    @Override
    public OttCategoryViewModel get() {
        // accountManagerProvider is not resolved here. It is passed through DoubleCheck.lazy, and the view
        // model receives a Lazy rather than an AccountManager2.
        OttCategoryViewModel ottCategoryViewModel =
                newInstance(
                        collectionServiceProvider.get(),
                        sessionProvider.get(),
                        favoriteServiceProvider.get(),
                        favoriteEventRegistryProvider.get(),
                        isLoggedInProvider.get(),
                        configProvider.get(),
                        DoubleCheck.lazy(accountManagerProvider),
                        lineupNavigatorProvider.get());
        // Member injection runs only after construction, so the constructor cannot rely on these
        // values. The values pair up by position: resource provider to injectRepository, device
        // configuration to injectFeatureFlags, URI navigation to injectStatusBar, build
        // configuration to injectBuildConfig, account provider to injectPreferences, accessibility
        // announcer to injectSessionManager and page tracker to injectLogger.
        SharedViewModel_MembersInjector.injectDispatcher(
                ottCategoryViewModel, applicationScopeProvider.get());
        SharedViewModel_MembersInjector.injectRepository(
                ottCategoryViewModel, resourceServiceProvider.get());
        SharedViewModel_MembersInjector.injectFeatureFlags(
                ottCategoryViewModel, deviceConfigurationServiceProvider.get());
        SharedViewModel_MembersInjector.injectStatusBar(ottCategoryViewModel, uriNavigationUseCaseProvider.get());
        SharedViewModel_MembersInjector.injectBuildConfig(
                ottCategoryViewModel, buildConfigurationServiceProvider.get());
        SharedViewModel_MembersInjector.injectRouter(ottCategoryViewModel, ppidProvider.get());
        SharedViewModel_MembersInjector.injectPreferences(ottCategoryViewModel, authProviderProvider.get());
        SharedViewModel_MembersInjector.injectSessionManager(ottCategoryViewModel, accessibilityAnnouncerProvider.get());
        SharedViewModel_MembersInjector.injectLogger(ottCategoryViewModel, pageTrackingProvider.get());
        // The view model is returned only after all nine injections, so callers never get a partly
        // injected instance.
        return ottCategoryViewModel;
    }

    /**
     * Takes the account manager as a Lazy, so a direct caller must wrap that dependency itself. No
     * member injection happens here.
     */
    public static OttCategoryViewModel newInstance(
            CollectionService collectionService,
            UserTierService session,
            FavoriteService favoriteService,
            FavoriteEventRegistry favoriteEventRegistry,
            IsLoggedIn isLoggedIn,
            LineupFilter configProvider,
            Lazy<AccountManager2> accountManager,
            LineupNavigator lineupNavigator) {
        return new OttCategoryViewModel(
                collectionService,
                session,
                favoriteService,
                favoriteEventRegistry,
                isLoggedIn,
                configProvider,
                accountManager,
                lineupNavigator);
    }
}
