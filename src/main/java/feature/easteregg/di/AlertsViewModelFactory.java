/*
 * Builds EasterEggSystemDesignAlertsViewModel instances from twelve providers. Three placeholder
 * view models go into the constructor, and the other nine values are set on the instance
 * afterwards through SharedViewModel_MembersInjector. Each get() call resolves every provider
 * again and constructs a new view model, so this class shares no instance between calls.
 * Construction must finish before member injection, since the injector methods need the instance.
 */
package feature.easteregg.di;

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
import app.resources2.ResourceProvider;

import ott.android.component.shared.viewmodels.PlaceholderViewModel;
import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;
import ott.android.feature.easteregg.systemdesign.alerts.EasterEggSystemDesignAlertsViewModel;

public final class AlertsViewModelFactory implements Factory<EasterEggSystemDesignAlertsViewModel> {
    /**
     * Field order differs from the constructor's parameter order; callers must follow the
     * constructor, which takes the three placeholder providers first and the scope fourth.
     */
    private final Provider<CoroutineScope> applicationScopeProvider;
    private final Provider<PlaceholderViewModel> alertViewModelOneProvider;
    private final Provider<PlaceholderViewModel> alertViewModelTwoProvider;
    private final Provider<PlaceholderViewModel> alertViewModelThreeProvider;
    private final Provider<ResourceProvider> resourceServiceProvider;
    private final Provider<DeviceConfigurationService> deviceConfigurationServiceProvider;
    private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;
    private final Provider<BuildConfigService> buildConfigurationServiceProvider;
    private final Provider<GetOttAdvertisingId> ppidProvider;
    private final Provider<AccountProvider> authProviderProvider;
    private final Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider;
    private final Provider<AnalyticsTracker> pageTrackingProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until get() runs.
     */
    public AlertsViewModelFactory(
        Provider<PlaceholderViewModel> alertViewModelOneProvider,
        Provider<PlaceholderViewModel> alertViewModelTwoProvider,
        Provider<PlaceholderViewModel> alertViewModelThreeProvider,
        Provider<CoroutineScope> applicationScopeProvider,
        Provider<ResourceProvider> resourceServiceProvider,
        Provider<DeviceConfigurationService> deviceConfigurationServiceProvider,
        Provider<UriNavigationUseCase> uriNavigationUseCaseProvider,
        Provider<BuildConfigService> buildConfigurationServiceProvider,
        Provider<GetOttAdvertisingId> ppidProvider,
        Provider<AccountProvider> authProviderProvider,
        Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider,
        Provider<AnalyticsTracker> pageTrackingProvider
    ) {
        this.alertViewModelOneProvider = alertViewModelOneProvider;
        this.alertViewModelTwoProvider = alertViewModelTwoProvider;
        this.alertViewModelThreeProvider = alertViewModelThreeProvider;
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
     * Static, so the view model can be built from already-resolved values without a factory
     * instance; it only constructs and sets none of the shared members.
     */
    public static EasterEggSystemDesignAlertsViewModel create(
        PlaceholderViewModel alertViewModelOne,
        PlaceholderViewModel alertViewModelTwo,
        PlaceholderViewModel alertViewModelThree
    ) {
        return new EasterEggSystemDesignAlertsViewModel(alertViewModelOne, alertViewModelTwo, alertViewModelThree);
    }

    @Override
    public EasterEggSystemDesignAlertsViewModel get() {
        // Arguments are evaluated left to right, so providers one, two and three are called in
        // that order before any member provider is touched.
        EasterEggSystemDesignAlertsViewModel instance = create(
            alertViewModelOneProvider.get(),
            alertViewModelTwoProvider.get(),
            alertViewModelThreeProvider.get()
        );
        // Each injector method receives the value from the provider paired with it here, and that
        // pairing, not the method name, decides what each member gets: for example
        // injectDispatcher receives the application CoroutineScope and injectRouter the
        // GetOttAdvertisingId value.
        SharedViewModel_MembersInjector.injectDispatcher(instance, applicationScopeProvider.get());
        SharedViewModel_MembersInjector.injectRepository(instance, resourceServiceProvider.get());
        SharedViewModel_MembersInjector.injectFeatureFlags(instance, deviceConfigurationServiceProvider.get());
        SharedViewModel_MembersInjector.injectStatusBar(instance, uriNavigationUseCaseProvider.get());
        SharedViewModel_MembersInjector.injectBuildConfig(instance, buildConfigurationServiceProvider.get());
        SharedViewModel_MembersInjector.injectRouter(instance, ppidProvider.get());
        SharedViewModel_MembersInjector.injectPreferences(instance, authProviderProvider.get());
        SharedViewModel_MembersInjector.injectSessionManager(instance, accessibilityAnnouncerProvider.get());
        SharedViewModel_MembersInjector.injectLogger(instance, pageTrackingProvider.get());
        // The instance is returned only after all nine members are set, so callers of get() never
        // see a partly injected view model.
        return instance;
    }
}
