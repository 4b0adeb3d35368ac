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

/**
 * Builds the alerts view model from three constructor arguments, then nine member injections,
 * drawing each from its provider on every get().
 */
public final class AlertsViewModelFactory implements Factory<EasterEggSystemDesignAlertsViewModel> {
    private final Provider<CoroutineScope> analyticsTracker;
    private final Provider<PlaceholderViewModel> sharedViewModelA;
    private final Provider<PlaceholderViewModel> sharedViewModelB;
    private final Provider<PlaceholderViewModel> sharedViewModelC;
    private final Provider<ResourceProvider> settingsProvider;
    private final Provider<DeviceConfigurationService> sessionProvider;
    private final Provider<UriNavigationUseCase> repositoryProvider;
    private final Provider<BuildConfigService> eventBusProvider;
    private final Provider<GetOttAdvertisingId> loggerProvider;
    private final Provider<AccountProvider> clockProvider;
    private final Provider<AccessibilityAnnouncer> configProvider;
    private final Provider<AnalyticsTracker> flagsProvider;

    /**
     * Parameter order differs from field order: the three view-model providers come first, in the
     * order create takes them.
     */
    public AlertsViewModelFactory(
        Provider<PlaceholderViewModel> sharedViewModelA,
        Provider<PlaceholderViewModel> sharedViewModelB,
        Provider<PlaceholderViewModel> sharedViewModelC,
        Provider<CoroutineScope> analyticsTracker,
        Provider<ResourceProvider> settingsProvider,
        Provider<DeviceConfigurationService> sessionProvider,
        Provider<UriNavigationUseCase> repositoryProvider,
        Provider<BuildConfigService> eventBusProvider,
        Provider<GetOttAdvertisingId> loggerProvider,
        Provider<AccountProvider> clockProvider,
        Provider<AccessibilityAnnouncer> configProvider,
        Provider<AnalyticsTracker> flagsProvider
    ) {
        this.sharedViewModelA = sharedViewModelA;
        this.sharedViewModelB = sharedViewModelB;
        this.sharedViewModelC = sharedViewModelC;
        this.analyticsTracker = analyticsTracker;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.loggerProvider = loggerProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configProvider;
        this.flagsProvider = flagsProvider;
    }

    /**
     * Builds the view model with no member injection; a caller using this directly has to inject
     * the remaining members itself.
     */
    public static EasterEggSystemDesignAlertsViewModel create(
        PlaceholderViewModel sharedViewModelA,
        PlaceholderViewModel sharedViewModelB,
        PlaceholderViewModel sharedViewModelC
    ) {
        return new EasterEggSystemDesignAlertsViewModel(sharedViewModelA, sharedViewModelB, sharedViewModelC);
    }

    @Override
    public EasterEggSystemDesignAlertsViewModel get() {
        // Each get() asks every provider again, so whether instances are shared depends on how
        // those providers are scoped.
        EasterEggSystemDesignAlertsViewModel instance = create(
            sharedViewModelA.get(),
            sharedViewModelB.get(),
            sharedViewModelC.get()
        );
        // Members are injected only after construction, so the constructor cannot rely on them.
        // Pair each provider with its inject call by type, not by field name; e.g. the
        // CoroutineScope provider feeds injectDispatcher.
        SharedViewModel_MembersInjector.injectDispatcher(instance, analyticsTracker.get());
        SharedViewModel_MembersInjector.injectRepository(instance, settingsProvider.get());
        SharedViewModel_MembersInjector.injectFeatureFlags(instance, sessionProvider.get());
        SharedViewModel_MembersInjector.injectStatusBar(instance, repositoryProvider.get());
        SharedViewModel_MembersInjector.injectBuildConfig(instance, eventBusProvider.get());
        SharedViewModel_MembersInjector.injectRouter(instance, loggerProvider.get());
        SharedViewModel_MembersInjector.injectPreferences(instance, clockProvider.get());
        SharedViewModel_MembersInjector.injectSessionManager(instance, configProvider.get());
        SharedViewModel_MembersInjector.injectLogger(instance, flagsProvider.get());
        return instance;
    }
}
