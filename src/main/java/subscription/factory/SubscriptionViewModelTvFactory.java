/*
 * Builds a new subscription view model from eighteen injected providers each time get is called.
 * The first nine provider values go to the view model's constructor through newInstance, in
 * parameter order. The other nine are then set on the built object through the shared view model
 * member injector. Construction must finish before injection, and calling newInstance alone leaves
 * those shared members unset.
 */
package subscription.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import accessibility.AccessibilityAnnouncer;
import analytics4.AnalyticsTracker;
import app.advertising.GetOttAdvertisingId;
import app.auth2.UserTierService;
import app.authentication.IsLoggedIn;
import app.callbacks.ResultCallback;
import app.calnotor.services.InAppBillingService;
import app.resources2.ResourceProvider;
import appconfiguration.ApiConfigurationProvider;
import app.account.AccountProvider;
import app.account.AccountTracker;
import config.BuildConfigService;
import config.DeviceConfigurationService;
import messages.DisplayMessageService;
import navigation.UriNavigationUseCase;
import ott.android.component.shared.viewmodels.SharedViewModel_MembersInjector;
import tv.tou.android.interactors.environment.models.SettingsConfiguration;
import tv.tou.android.subscription.viewmodels.SubscriptionViewModelTv;

public final class SubscriptionViewModelTvFactory implements Factory<SubscriptionViewModelTv> {

    /**
     * The first nine providers, down to the IsLoggedIn one, feed the constructor, and the next
     * nine feed member injection in get.
     */
    private final Provider<BuildConfigService> authRepositoryProvider;
    private final Provider<AccountTracker> userRepositoryProvider;
    private final Provider<ResourceProvider> sessionProvider;
    private final Provider<DisplayMessageService> deviceProvider;
    private final Provider<ResultCallback> localeProvider;
    private final Provider<InAppBillingService> regionProvider;
    private final Provider<UserTierService> productProvider;
    private final Provider<ApiConfigurationProvider<SettingsConfiguration>> settingsProvider;
    private final Provider<IsLoggedIn> analyticsProvider;
    private final Provider<CoroutineScope> eventBusProvider;
    /**
     * A second ResourceProvider provider, kept apart from the one that feeds the constructor,
     * which supplies injectRepository.
     */
    private final Provider<ResourceProvider> sessionProvider2;
    private final Provider<DeviceConfigurationService> paymentProvider;
    private final Provider<UriNavigationUseCase> resourceProvider;
    /**
     * A second BuildConfigService provider: the first goes to the constructor and this one to
     * injectBuildConfig. Their types match, so swapping the two still compiles.
     */
    private final Provider<BuildConfigService> navigatorProvider;
    private final Provider<GetOttAdvertisingId> errorHandlerProvider;
    private final Provider<AccountProvider> stringsProvider;
    private final Provider<AccessibilityAnnouncer> configProvider;
    private final Provider<AnalyticsTracker> loggerProvider;

    /**
     * Only stores the providers, and no provider's get runs until this factory's get does.
     */
    public SubscriptionViewModelTvFactory(
            Provider<BuildConfigService> authRepositoryProvider,
            Provider<AccountTracker> userRepositoryProvider,
            Provider<ResourceProvider> sessionProvider,
            Provider<DisplayMessageService> deviceProvider,
            Provider<ResultCallback> localeProvider,
            Provider<InAppBillingService> regionProvider,
            Provider<UserTierService> productProvider,
            Provider<ApiConfigurationProvider<SettingsConfiguration>> settingsProvider,
            Provider<IsLoggedIn> analyticsProvider,
            Provider<CoroutineScope> eventBusProvider,
            Provider<ResourceProvider> sessionProvider2,
            Provider<DeviceConfigurationService> paymentProvider,
            Provider<UriNavigationUseCase> resourceProvider,
            Provider<BuildConfigService> navigatorProvider,
            Provider<GetOttAdvertisingId> errorHandlerProvider,
            Provider<AccountProvider> stringsProvider,
            Provider<AccessibilityAnnouncer> configProvider,
            Provider<AnalyticsTracker> loggerProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.deviceProvider = deviceProvider;
        this.localeProvider = localeProvider;
        this.regionProvider = regionProvider;
        this.productProvider = productProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.eventBusProvider = eventBusProvider;
        this.sessionProvider2 = sessionProvider2;
        this.paymentProvider = paymentProvider;
        this.resourceProvider = resourceProvider;
        this.navigatorProvider = navigatorProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.stringsProvider = stringsProvider;
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Static, so a caller holding values rather than providers can build the view model, but the
     * result has none of the shared members injected.
     */
    public static SubscriptionViewModelTv newInstance(
            BuildConfigService authRepository,
            AccountTracker userRepository,
            ResourceProvider session,
            DisplayMessageService device,
            ResultCallback locale,
            InAppBillingService region,
            UserTierService product,
            ApiConfigurationProvider<SettingsConfiguration> settings,
            IsLoggedIn analytics) {
        return new SubscriptionViewModelTv(
                authRepository,
                userRepository,
                session,
                device,
                locale,
                region,
                product,
                settings,
                analytics);
    }

    @Override
    public SubscriptionViewModelTv get() {
        // Calls each provider's get once per call, in declaration order. Whether values are shared
        // between view models depends on how each provider is bound.
        SubscriptionViewModelTv instance = newInstance(
                authRepositoryProvider.get(),
                userRepositoryProvider.get(),
                sessionProvider.get(),
                deviceProvider.get(),
                localeProvider.get(),
                regionProvider.get(),
                productProvider.get(),
                settingsProvider.get(),
                analyticsProvider.get());

        // Injection runs only after the constructor returns, so these nine members are not yet set
        // while the constructor runs.
        SharedViewModel_MembersInjector.injectDispatcher(instance, eventBusProvider.get());
        SharedViewModel_MembersInjector.injectRepository(instance, sessionProvider2.get());
        SharedViewModel_MembersInjector.injectFeatureFlags(instance, paymentProvider.get());
        SharedViewModel_MembersInjector.injectStatusBar(instance, resourceProvider.get());
        SharedViewModel_MembersInjector.injectBuildConfig(instance, navigatorProvider.get());
        SharedViewModel_MembersInjector.injectRouter(instance, errorHandlerProvider.get());
        SharedViewModel_MembersInjector.injectPreferences(instance, stringsProvider.get());
        SharedViewModel_MembersInjector.injectSessionManager(instance, configProvider.get());
        SharedViewModel_MembersInjector.injectLogger(instance, loggerProvider.get());
        // A fresh instance is returned on every call, and the factory keeps no reference to it.
        return instance;
    }
}
