/*
 * Supplies MainActivityTv's dependencies. The constructor keeps twenty providers, one per injected
 * field, and a static setter for each field writes an already-built value into the activity. The
 * setters neither read the providers nor depend on each other, so their order is free. Each stores
 * its argument without checks, and repeating a call replaces the earlier value.
 */
package tv.tou.android.home.views.activities;


import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import app.navigation5.NavigationEventSource;
import app.navigation5.NavigationEventSink;
import app.device2.BuildConfigChecker;
import logging.Logger;
import app.cast.state.CastPlaybackGate;
import logstash.LogstashBatcher;
import navigation.UriNavigationUseCase;
import appupdate.MandatoryUpdateService;
import appupdate.MandatoryUpdateUIManager;
import backpress.BackPressState;
import app.account.AccountProvider;
import app.capabilities.CapabilitiesSender;
import app.signin.SheetFactory;
import featureflags.FeatureFlagService;
import app.analytics.ActionListener;
import app.playback4.PromptPolicy;
import inappmessaging.InAppMessageUiManager;
import app.calnotor.services.InAppBillingService;
import app.authentication.AuthenticatedUserProvider;

public final class MainActivityTvMembersInjector {
    /**
     * Fields follow a different order from the constructor's parameters; each is assigned by name.
     */
    private final Provider<AccountProvider> identifiedUserServiceProvider;
    private final Provider<AuthenticatedUserProvider> getUserProvider;
    private final Provider<CapabilitiesSender> amazonCapabilitySenderProvider;
    private final Provider<CastPlaybackGate> autoPlayOverlayViewModelProvider;
    private final Provider<InAppBillingService> inAppBillingServiceProvider;
    private final Provider<NavigationEventSink> navigationEmitterProvider;
    private final Provider<NavigationEventSource> navigationEventObserverProvider;
    /**
     * Provides a PromptPolicy for the shouldShowRenviTec field.
     */
    private final Provider<PromptPolicy> shouldShowRenviTecProvider;
    private final Provider<SheetFactory> promptSignInDialogUseCaseProvider;
    private final Provider<ActionListener> analyticsActionEventSenderProvider;
    private final Provider<MandatoryUpdateUIManager> mandatoryUpdateUIManagerProvider;
    private final Provider<BackPressState> backPressEventHelperProvider;
    /**
     * A single CoroutineDispatcher, unlike the CoroutineDispatchers type that
     * MainActivityMembersInjector uses.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;
    private final Provider<LogstashBatcher> logstashDebugEventServiceProvider;
    /**
     * Supplies the BuildConfigChecker that injectIsEasterEggEnabled stores.
     */
    private final Provider<BuildConfigChecker> isEasterEggEnabledProvider;
    private final Provider<FeatureFlagService> featureFlagServiceProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<UriNavigationUseCase> uriNavigationUseCaseProvider;
    private final Provider<MandatoryUpdateService> mandatoryUpdateServiceProvider;
    private final Provider<InAppMessageUiManager> inAppMessageUIManagerProvider;

    /**
     * Arguments must follow this parameter order, which differs from the field declaration order.
     * Every Provider has a different type argument, so passing two of them in swapped positions fails
     * to compile rather than mixing up fields.
     */
    public MainActivityTvMembersInjector(Provider<NavigationEventSource> navigationEventObserverProvider, Provider<NavigationEventSink> navigationEmitterProvider, Provider<BuildConfigChecker> isEasterEggEnabledProvider, Provider<Logger> loggerProvider, Provider<CastPlaybackGate> autoPlayOverlayViewModelProvider, Provider<LogstashBatcher> logstashDebugEventServiceProvider, Provider<UriNavigationUseCase> uriNavigationUseCaseProvider, Provider<MandatoryUpdateService> mandatoryUpdateServiceProvider, Provider<MandatoryUpdateUIManager> mandatoryUpdateUIManagerProvider, Provider<BackPressState> backPressEventHelperProvider, Provider<AccountProvider> identifiedUserServiceProvider, Provider<CapabilitiesSender> amazonCapabilitySenderProvider, Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<SheetFactory> promptSignInDialogUseCaseProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<ActionListener> analyticsActionEventSenderProvider, Provider<PromptPolicy> shouldShowRenviTecProvider, Provider<InAppMessageUiManager> inAppMessageUIManagerProvider, Provider<InAppBillingService> inAppBillingServiceProvider, Provider<AuthenticatedUserProvider> getUserProvider) {
        this.navigationEventObserverProvider = navigationEventObserverProvider;
        this.navigationEmitterProvider = navigationEmitterProvider;
        this.isEasterEggEnabledProvider = isEasterEggEnabledProvider;
        this.loggerProvider = loggerProvider;
        this.autoPlayOverlayViewModelProvider = autoPlayOverlayViewModelProvider;
        this.logstashDebugEventServiceProvider = logstashDebugEventServiceProvider;
        this.uriNavigationUseCaseProvider = uriNavigationUseCaseProvider;
        this.mandatoryUpdateServiceProvider = mandatoryUpdateServiceProvider;
        this.mandatoryUpdateUIManagerProvider = mandatoryUpdateUIManagerProvider;
        this.backPressEventHelperProvider = backPressEventHelperProvider;
        this.identifiedUserServiceProvider = identifiedUserServiceProvider;
        this.amazonCapabilitySenderProvider = amazonCapabilitySenderProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.promptSignInDialogUseCaseProvider = promptSignInDialogUseCaseProvider;
        this.featureFlagServiceProvider = featureFlagServiceProvider;
        this.analyticsActionEventSenderProvider = analyticsActionEventSenderProvider;
        this.shouldShowRenviTecProvider = shouldShowRenviTecProvider;
        this.inAppMessageUIManagerProvider = inAppMessageUIManagerProvider;
        this.inAppBillingServiceProvider = inAppBillingServiceProvider;
        this.getUserProvider = getUserProvider;
    }

    /**
     * amazonCapabilitySender receives a CapabilitiesSender; the direct write needs the field
     * visible within this package.
     */
    public static void injectAmazonCapabilitySender(MainActivityTv mainActivityTv, CapabilitiesSender capabilitiesSender) {
        mainActivityTv.amazonCapabilitySender = capabilitiesSender;
    }

    /**
     * analyticsActionEventSender is set to the ActionListener given; the assignment sends nothing.
     */
    public static void injectAnalyticsActionEventSender(MainActivityTv mainActivityTv, ActionListener actionListener) {
        mainActivityTv.analyticsActionEventSender = actionListener;
    }

    /**
     * Same field name as in MainActivityMembersInjector, here on MainActivityTv, holding a
     * CastPlaybackGate.
     */
    public static void injectAutoPlayOverlayViewModel(MainActivityTv mainActivityTv, CastPlaybackGate castPlaybackGate) {
        mainActivityTv.autoPlayOverlayViewModel = castPlaybackGate;
    }

    /**
     * backPressEventHelper holds a BackPressState object; the call replaces any earlier one.
     */
    public static void injectBackPressEventHelper(MainActivityTv mainActivityTv, BackPressState backPressState) {
        mainActivityTv.backPressEventHelper = backPressState;
    }

    /**
     * featureFlagService is written as passed; null is accepted and stored.
     */
    public static void injectFeatureFlagService(MainActivityTv mainActivityTv, FeatureFlagService featureFlagService) {
        mainActivityTv.featureFlagService = featureFlagService;
    }

    /**
     * getUser is a field, not a method, and holds an AuthenticatedUserProvider.
     */
    public static void injectGetUser(MainActivityTv mainActivityTv, AuthenticatedUserProvider authenticatedUserProvider) {
        mainActivityTv.getUser = authenticatedUserProvider;
    }

    /**
     * identifiedUserService receives an AccountProvider, the type identifiedUserServiceProvider
     * supplies.
     */
    public static void injectIdentifiedUserService(MainActivityTv mainActivityTv, AccountProvider accountProvider) {
        mainActivityTv.identifiedUserService = accountProvider;
    }

    /**
     * Stores the InAppBillingService as given; the call itself starts no billing work.
     */
    public static void injectInAppBillingService(MainActivityTv mainActivityTv, InAppBillingService inAppBillingService) {
        mainActivityTv.inAppBillingService = inAppBillingService;
    }

    /**
     * Note the upper-case UI in inAppMessageUIManager here, unlike inAppMessageUiManager on
     * MainActivity.
     */
    public static void injectInAppMessageUIManager(MainActivityTv mainActivityTv, InAppMessageUiManager inAppMessageUiManager) {
        mainActivityTv.inAppMessageUIManager = inAppMessageUiManager;
    }

    /**
     * The ioDispatcher field takes a CoroutineDispatcher value.
     */
    public static void injectIoDispatcher(MainActivityTv mainActivityTv, CoroutineDispatcher coroutineDispatcher) {
        mainActivityTv.ioDispatcher = coroutineDispatcher;
    }

    /**
     * isEasterEggEnabled holds a BuildConfigChecker object, not a boolean flag.
     */
    public static void injectIsEasterEggEnabled(MainActivityTv mainActivityTv, BuildConfigChecker buildConfigChecker) {
        mainActivityTv.isEasterEggEnabled = buildConfigChecker;
    }

    /**
     * Sets logger, which is fourth in the constructor's parameter order.
     */
    public static void injectLogger(MainActivityTv mainActivityTv, Logger logger) {
        mainActivityTv.logger = logger;
    }

    /**
     * logstashDebugEventService is given a LogstashBatcher; the assignment alone sends no events.
     */
    public static void injectLogstashDebugEventService(MainActivityTv mainActivityTv, LogstashBatcher logstashBatcher) {
        mainActivityTv.logstashDebugEventService = logstashBatcher;
    }

    /**
     * mandatoryUpdateService and mandatoryUpdateUIManager are separate fields, each with its own
     * setter.
     */
    public static void injectMandatoryUpdateService(MainActivityTv mainActivityTv, MandatoryUpdateService mandatoryUpdateService) {
        mainActivityTv.mandatoryUpdateService = mandatoryUpdateService;
    }

    /**
     * Stores the MandatoryUpdateUIManager; setting it does not touch mandatoryUpdateService.
     */
    public static void injectMandatoryUpdateUIManager(MainActivityTv mainActivityTv, MandatoryUpdateUIManager mandatoryUpdateUIManager) {
        mainActivityTv.mandatoryUpdateUIManager = mandatoryUpdateUIManager;
    }

    /**
     * navigationEmitter takes the NavigationEventSink side, while navigationEventObserver below
     * takes the NavigationEventSource.
     */
    public static void injectNavigationEmitter(MainActivityTv mainActivityTv, NavigationEventSink navigationEventSink) {
        mainActivityTv.navigationEmitter = navigationEventSink;
    }

    /**
     * Writes the NavigationEventSource into navigationEventObserver; injectNavigationEmitter sets
     * the sink separately.
     */
    public static void injectNavigationEventObserver(MainActivityTv mainActivityTv, NavigationEventSource navigationEventSource) {
        mainActivityTv.navigationEventObserver = navigationEventSource;
    }

    /**
     * promptSignInDialogUseCase holds a SheetFactory, matching its provider's type.
     */
    public static void injectPromptSignInDialogUseCase(MainActivityTv mainActivityTv, SheetFactory sheetFactory) {
        mainActivityTv.promptSignInDialogUseCase = sheetFactory;
    }

    /**
     * shouldShowRenviTec holds a PromptPolicy, not a boolean.
     */
    public static void injectShouldShowRenviTec(MainActivityTv mainActivityTv, PromptPolicy promptPolicy) {
        mainActivityTv.shouldShowRenviTec = promptPolicy;
    }

    /**
     * Last setter. uriNavigationUseCase receives the UriNavigationUseCase passed in, with no null
     * check.
     */
    public static void injectUriNavigationUseCase(MainActivityTv mainActivityTv, UriNavigationUseCase uriNavigationUseCase) {
        mainActivityTv.uriNavigationUseCase = uriNavigationUseCase;
    }
}
