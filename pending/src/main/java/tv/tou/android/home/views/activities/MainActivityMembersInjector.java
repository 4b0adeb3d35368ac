package tv.tou.android.home.views.activities;

import Dc.a_2;

import logging.Logger;
import app.viewmodel4.MainViewModel;
import app.cast.state.CastPlaybackGate;
import cast.CastController;
import app.resources2.ResourceProvider;
import theme.ColorThemeProvider;
import app.authentication.IsLoggedIn;
import app.account.AccountTracker;
import connectivity.ConnectionStatusService;
import analytics.listeners.AppInitializer;
import logupload.LogstashIntervalService;
import messages.DisplayMessageService;
import dispatchers.CoroutineDispatchers;
import app.navigation5.NavigationEventSource;
import app.review2.ReviewPromptGate;
import appupdate.MandatoryUpdateUIManager;
import airship.UrbanAirshipService;
import app.playback.PlaybackControl;
import app.signin.SheetFactory;
import featureflags.FeatureFlagService;
import inappmessaging.InAppMessageUiManager;

import java.util.List;

/**
 * Holds one provider for each of twenty-two MainActivity fields. The static inject methods below
 * need no instance of this class.
 */
public final class MainActivityMembersInjector {
    private final a_2<ConnectionStatusService> connectionStatusServiceProvider;
    private final a_2<AccountTracker> authenticationRegistrationProvider;
    private final a_2<UrbanAirshipService> urbanAirshipServiceProvider;
    private final a_2<IsLoggedIn> isUserLoggedInServiceProvider;
    private final a_2<CastPlaybackGate> autoPlayOverlayViewModelProvider;
    private final a_2<CoroutineDispatchers> sharedPreferencesServiceProvider;
    private final a_2<NavigationEventSource> navigationEventObserverProvider;
    private final a_2<PlaybackControl> androidNotificationServiceProvider;
    private final a_2<ResourceProvider> resourceServiceProvider;
    private final a_2<ReviewPromptGate> subscriptionServiceProvider;
    private final a_2<SheetFactory> promptSignInDialogUseCaseProvider;
    private final a_2<MainViewModel> mainViewModelProvider;
    private final a_2<CastController> castRouterUiDelegateProvider;
    private final a_2<Logger> loggerProvider;
    private final a_2<List<AppInitializer>> appStartupTrackersProvider;
    private final a_2<DisplayMessageService> displayMessageServiceProvider;
    private final a_2<LogstashIntervalService> logstashIntervalUploaderServiceProvider;
    private final a_2<FeatureFlagService> featureFlagServiceProvider;
    private final a_2<InAppMessageUiManager> inAppMessageUiManagerProvider;
    private final a_2<MandatoryUpdateUIManager> mandatoryUpdateUIManagerProvider;
    private final a_2<ColorThemeProvider> mainStatusBarServiceProvider;

    /**
     * Twenty-two arguments, matched only by position. Their order differs from the field order,
     * but each a_2 has a distinct type argument, so a swap fails to compile.
     */
    public MainActivityMembersInjector(a_2<Logger> loggerProvider, a_2<MainViewModel> mainViewModelProvider, a_2<CastPlaybackGate> autoPlayOverlayViewModelProvider, a_2<CastController> castRouterUiDelegateProvider, a_2<ResourceProvider> resourceServiceProvider, a_2<ColorThemeProvider> mainStatusBarServiceProvider, a_2<IsLoggedIn> isUserLoggedInServiceProvider, a_2<AccountTracker> authenticationRegistrationProvider, a_2<ConnectionStatusService> connectionStatusServiceProvider, a_2<List<AppInitializer>> appStartupTrackersProvider, a_2<LogstashIntervalService> logstashIntervalUploaderServiceProvider, a_2<DisplayMessageService> displayMessageServiceProvider, a_2<CoroutineDispatchers> sharedPreferencesServiceProvider, a_2<NavigationEventSource> navigationEventObserverProvider, a_2<ReviewPromptGate> subscriptionServiceProvider, a_2<MandatoryUpdateUIManager> mandatoryUpdateUIManagerProvider, a_2<UrbanAirshipService> urbanAirshipServiceProvider, a_2<PlaybackControl> androidNotificationServiceProvider, a_2<SheetFactory> promptSignInDialogUseCaseProvider, a_2<FeatureFlagService> featureFlagServiceProvider, a_2<InAppMessageUiManager> inAppMessageUiManagerProvider, a_2<SectionPathRewriter> deepLinkRedirectorProvider) {
        // Providers are only stored; none is asked for a value here.
        this.loggerProvider = loggerProvider;
        this.mainViewModelProvider = mainViewModelProvider;
        this.autoPlayOverlayViewModelProvider = autoPlayOverlayViewModelProvider;
        this.castRouterUiDelegateProvider = castRouterUiDelegateProvider;
        this.resourceServiceProvider = resourceServiceProvider;
        this.mainStatusBarServiceProvider = mainStatusBarServiceProvider;
        this.isUserLoggedInServiceProvider = isUserLoggedInServiceProvider;
        this.authenticationRegistrationProvider = authenticationRegistrationProvider;
        this.connectionStatusServiceProvider = connectionStatusServiceProvider;
        this.appStartupTrackersProvider = appStartupTrackersProvider;
        this.logstashIntervalUploaderServiceProvider = logstashIntervalUploaderServiceProvider;
        this.displayMessageServiceProvider = displayMessageServiceProvider;
        this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
        this.navigationEventObserverProvider = navigationEventObserverProvider;
        this.subscriptionServiceProvider = subscriptionServiceProvider;
        this.mandatoryUpdateUIManagerProvider = mandatoryUpdateUIManagerProvider;
        this.urbanAirshipServiceProvider = urbanAirshipServiceProvider;
        this.androidNotificationServiceProvider = androidNotificationServiceProvider;
        this.promptSignInDialogUseCaseProvider = promptSignInDialogUseCaseProvider;
        this.featureFlagServiceProvider = featureFlagServiceProvider;
        this.inAppMessageUiManagerProvider = inAppMessageUiManagerProvider;
        // The last parameter fills the field declared at the bottom of the class.
        this.deepLinkRedirectorProvider = deepLinkRedirectorProvider;
    }

    /**
     * Each inject method writes one field directly with no null check; a null is stored as is, and
     * a later call replaces the earlier value.
     */
    public static void injectAndroidNotificationService(MainActivity mainActivity, PlaybackControl playbackControl) {
        mainActivity.androidNotificationService = playbackControl;
    }

    /**
     * subscriptionService holds a ReviewPromptGate; go by the type when matching callers.
     */
    public static void injectSubscriptionService(MainActivity mainActivity, ReviewPromptGate reviewPromptGate) {
        mainActivity.subscriptionService = reviewPromptGate;
    }

    /**
     * The list is stored as given, not copied here; an empty list is kept as is.
     */
    public static void injectAppStartupTrackers(MainActivity mainActivity, List<AppInitializer> list) {
        mainActivity.appStartupTrackers = list;
    }

    public static void injectAuthenticationRegistration(MainActivity mainActivity, AccountTracker accountTracker) {
        mainActivity.authenticationRegistration = accountTracker;
    }

    public static void injectAutoPlayOverlayViewModel(MainActivity mainActivity, CastPlaybackGate castPlaybackGate) {
        mainActivity.autoPlayOverlayViewModel = castPlaybackGate;
    }

    public static void injectCastRouterUiDelegate(MainActivity mainActivity, CastController castController) {
        mainActivity.castRouterUiDelegate = castController;
    }

    public static void injectConnectionStatusService(MainActivity mainActivity, ConnectionStatusService connectionStatusService) {
        mainActivity.connectionStatusService = connectionStatusService;
    }

    public static void injectDeepLinkRedirector(MainActivity mainActivity, SectionPathRewriter sectionPathRewriter) {
        mainActivity.deepLinkRedirector = sectionPathRewriter;
    }

    /**
     * sharedPreferencesService holds a CoroutineDispatchers value.
     */
    public static void injectSharedPreferencesService(MainActivity mainActivity, CoroutineDispatchers coroutineDispatchers) {
        mainActivity.sharedPreferencesService = coroutineDispatchers;
    }

    public static void injectDisplayMessageService(MainActivity mainActivity, DisplayMessageService displayMessageService) {
        mainActivity.displayMessageService = displayMessageService;
    }

    public static void injectFeatureFlagService(MainActivity mainActivity, FeatureFlagService featureFlagService) {
        mainActivity.featureFlagService = featureFlagService;
    }

    public static void injectIsUserLoggedInService(MainActivity mainActivity, IsLoggedIn isLoggedIn) {
        mainActivity.isUserLoggedInService = isLoggedIn;
    }

    public static void injectInAppMessageUiManager(MainActivity mainActivity, InAppMessageUiManager inAppMessageUiManager) {
        mainActivity.inAppMessageUiManager = inAppMessageUiManager;
    }

    public static void injectLogger(MainActivity mainActivity, Logger logger) {
        mainActivity.logger = logger;
    }

    public static void injectLogstashIntervalUploaderService(MainActivity mainActivity, LogstashIntervalService logstashIntervalService) {
        mainActivity.logstashIntervalUploaderService = logstashIntervalService;
    }

    /**
     * mainStatusBarService holds a ColorThemeProvider.
     */
    public static void injectMainStatusBarService(MainActivity mainActivity, ColorThemeProvider colorThemeProvider) {
        mainActivity.mainStatusBarService = colorThemeProvider;
    }

    public static void injectMainViewModel(MainActivity mainActivity, MainViewModel mainViewModel) {
        mainActivity.mainViewModel = mainViewModel;
    }

    public static void injectMandatoryUpdateUIManager(MainActivity mainActivity, MandatoryUpdateUIManager mandatoryUpdateUIManager) {
        mainActivity.mandatoryUpdateUIManager = mandatoryUpdateUIManager;
    }

    public static void injectNavigationEventObserver(MainActivity mainActivity, NavigationEventSource navigationEventSource) {
        mainActivity.navigationEventObserver = navigationEventSource;
    }

    public static void injectPromptSignInDialogUseCase(MainActivity mainActivity, SheetFactory sheetFactory) {
        mainActivity.promptSignInDialogUseCase = sheetFactory;
    }

    public static void injectResourceService(MainActivity mainActivity, ResourceProvider resourceProvider) {
        mainActivity.resourceService = resourceProvider;
    }

    public static void injectUrbanAirshipService(MainActivity mainActivity, UrbanAirshipService urbanAirshipService) {
        mainActivity.urbanAirshipService = urbanAirshipService;
    }

    /**
     * Declared last but still final. Java lets the constructor above assign it, and it is set
     * there with the others.
     */
    private final a_2<SectionPathRewriter> deepLinkRedirectorProvider;
}
