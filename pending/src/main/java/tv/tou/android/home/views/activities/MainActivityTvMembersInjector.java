package tv.tou.android.home.views.activities;

import Dc.a_2;

import app.navigation5.NavigationEventSource;
import app.navigation5.NavigationEventSink;
import app.device2.BuildConfigChecker;
import logging.Logger;
import app.cast.state.CastPlaybackGate;
import logstash.LogstashBatcher;
import navigation.UriNavigationUseCase;
import updates.MandatoryUpdateService;
import appupdate.MandatoryUpdateUIManager;
import backpress.BackPressState;
import app.account.AccountProvider;
import app.capabilities.CapabilitiesSender;
import continuation.G_2;
import app.signin.SheetFactory;
import featureflags.FeatureFlagService;
import app.analytics.ActionListener;
import app.playback4.PromptPolicy;
import inappmessaging.InAppMessageUiManager;
import app.calnotor.services.InAppBillingService;
import app.authentication.AuthenticatedUserProvider;

/**
 * Holds one provider for each of twenty MainActivityTv fields. The static inject methods below
 * need no instance of this class.
 */
public final class MainActivityTvMembersInjector {
    private final a_2<AccountProvider> identifiedUserServiceProvider;
    private final a_2<AuthenticatedUserProvider> getUserProvider;
    private final a_2<CapabilitiesSender> amazonCapabilitySenderProvider;
    private final a_2<CastPlaybackGate> autoPlayOverlayViewModelProvider;
    private final a_2<InAppBillingService> inAppBillingServiceProvider;
    private final a_2<NavigationEventSink> navigationEmitterProvider;
    private final a_2<NavigationEventSource> navigationEventObserverProvider;
    private final a_2<PromptPolicy> shouldShowRenviTecProvider;
    private final a_2<SheetFactory> promptSignInDialogUseCaseProvider;
    private final a_2<ActionListener> analyticsActionEventSenderProvider;
    private final a_2<MandatoryUpdateUIManager> mandatoryUpdateUIManagerProvider;
    private final a_2<BackPressState> backPressEventHelperProvider;
    private final a_2<G_2> ioDispatcherProvider;
    private final a_2<LogstashBatcher> logstashDebugEventServiceProvider;
    private final a_2<BuildConfigChecker> isEasterEggEnabledProvider;
    private final a_2<FeatureFlagService> featureFlagServiceProvider;
    private final a_2<Logger> loggerProvider;
    private final a_2<UriNavigationUseCase> uriNavigationUseCaseProvider;
    private final a_2<MandatoryUpdateService> mandatoryUpdateServiceProvider;
    private final a_2<InAppMessageUiManager> inAppMessageUIManagerProvider;

    /**
     * Arguments must follow this parameter order, which differs from the field declaration order.
     * Every a_2 has a different type argument, so passing two of them in swapped positions fails
     * to compile rather than mixing up fields.
     */
    public MainActivityTvMembersInjector(a_2<NavigationEventSource> navigationEventObserverProvider, a_2<NavigationEventSink> navigationEmitterProvider, a_2<BuildConfigChecker> isEasterEggEnabledProvider, a_2<Logger> loggerProvider, a_2<CastPlaybackGate> autoPlayOverlayViewModelProvider, a_2<LogstashBatcher> logstashDebugEventServiceProvider, a_2<UriNavigationUseCase> uriNavigationUseCaseProvider, a_2<MandatoryUpdateService> mandatoryUpdateServiceProvider, a_2<MandatoryUpdateUIManager> mandatoryUpdateUIManagerProvider, a_2<BackPressState> backPressEventHelperProvider, a_2<AccountProvider> identifiedUserServiceProvider, a_2<CapabilitiesSender> amazonCapabilitySenderProvider, a_2<G_2> ioDispatcherProvider, a_2<SheetFactory> promptSignInDialogUseCaseProvider, a_2<FeatureFlagService> featureFlagServiceProvider, a_2<ActionListener> analyticsActionEventSenderProvider, a_2<PromptPolicy> shouldShowRenviTecProvider, a_2<InAppMessageUiManager> inAppMessageUIManagerProvider, a_2<InAppBillingService> inAppBillingServiceProvider, a_2<AuthenticatedUserProvider> getUserProvider) {
        // Providers are only stored; none is asked for a value here.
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
     * Each inject method writes one field directly with no null check; a null is stored as is, and
     * a later call replaces the earlier value.
     */
    public static void injectAmazonCapabilitySender(MainActivityTv mainActivityTv, CapabilitiesSender capabilitiesSender) {
        mainActivityTv.amazonCapabilitySender = capabilitiesSender;
    }

    public static void injectAnalyticsActionEventSender(MainActivityTv mainActivityTv, ActionListener actionListener) {
        mainActivityTv.analyticsActionEventSender = actionListener;
    }

    /**
     * The field is named autoPlayOverlayViewModel but receives a CastPlaybackGate; use the type,
     * not the name, when matching callers.
     */
    public static void injectAutoPlayOverlayViewModel(MainActivityTv mainActivityTv, CastPlaybackGate castPlaybackGate) {
        mainActivityTv.autoPlayOverlayViewModel = castPlaybackGate;
    }

    public static void injectBackPressEventHelper(MainActivityTv mainActivityTv, BackPressState backPressState) {
        mainActivityTv.backPressEventHelper = backPressState;
    }

    public static void injectFeatureFlagService(MainActivityTv mainActivityTv, FeatureFlagService featureFlagService) {
        mainActivityTv.featureFlagService = featureFlagService;
    }

    /**
     * getUser is a field here, not a method, and holds an AuthenticatedUserProvider.
     */
    public static void injectGetUser(MainActivityTv mainActivityTv, AuthenticatedUserProvider authenticatedUserProvider) {
        mainActivityTv.getUser = authenticatedUserProvider;
    }

    public static void injectIdentifiedUserService(MainActivityTv mainActivityTv, AccountProvider accountProvider) {
        mainActivityTv.identifiedUserService = accountProvider;
    }

    public static void injectInAppBillingService(MainActivityTv mainActivityTv, InAppBillingService inAppBillingService) {
        mainActivityTv.inAppBillingService = inAppBillingService;
    }

    public static void injectInAppMessageUIManager(MainActivityTv mainActivityTv, InAppMessageUiManager inAppMessageUiManager) {
        mainActivityTv.inAppMessageUIManager = inAppMessageUiManager;
    }

    /**
     * The ioDispatcher field takes a G_2 value.
     */
    public static void injectIoDispatcher(MainActivityTv mainActivityTv, G_2 coroutineDispatcher) {
        mainActivityTv.ioDispatcher = coroutineDispatcher;
    }

    /**
     * isEasterEggEnabled holds a BuildConfigChecker, not a boolean.
     */
    public static void injectIsEasterEggEnabled(MainActivityTv mainActivityTv, BuildConfigChecker buildConfigChecker) {
        mainActivityTv.isEasterEggEnabled = buildConfigChecker;
    }

    public static void injectLogger(MainActivityTv mainActivityTv, Logger logger) {
        mainActivityTv.logger = logger;
    }

    public static void injectLogstashDebugEventService(MainActivityTv mainActivityTv, LogstashBatcher logstashBatcher) {
        mainActivityTv.logstashDebugEventService = logstashBatcher;
    }

    public static void injectMandatoryUpdateService(MainActivityTv mainActivityTv, MandatoryUpdateService mandatoryUpdateService) {
        mainActivityTv.mandatoryUpdateService = mandatoryUpdateService;
    }

    public static void injectMandatoryUpdateUIManager(MainActivityTv mainActivityTv, MandatoryUpdateUIManager mandatoryUpdateUIManager) {
        mainActivityTv.mandatoryUpdateUIManager = mandatoryUpdateUIManager;
    }

    public static void injectNavigationEmitter(MainActivityTv mainActivityTv, NavigationEventSink navigationEventSink) {
        mainActivityTv.navigationEmitter = navigationEventSink;
    }

    /**
     * The field that observes events gets a NavigationEventSource; navigationEmitter above gets
     * the sink.
     */
    public static void injectNavigationEventObserver(MainActivityTv mainActivityTv, NavigationEventSource navigationEventSource) {
        mainActivityTv.navigationEventObserver = navigationEventSource;
    }

    public static void injectPromptSignInDialogUseCase(MainActivityTv mainActivityTv, SheetFactory sheetFactory) {
        mainActivityTv.promptSignInDialogUseCase = sheetFactory;
    }

    /**
     * shouldShowRenviTec holds a PromptPolicy, not a boolean.
     */
    public static void injectShouldShowRenviTec(MainActivityTv mainActivityTv, PromptPolicy promptPolicy) {
        mainActivityTv.shouldShowRenviTec = promptPolicy;
    }

    public static void injectUriNavigationUseCase(MainActivityTv mainActivityTv, UriNavigationUseCase uriNavigationUseCase) {
        mainActivityTv.uriNavigationUseCase = uriNavigationUseCase;
    }
}
