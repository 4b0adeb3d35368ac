/*
 * Supplies MainActivity's dependencies in two ways. The constructor keeps twenty-two providers,
 * one per injected field, and a static setter for each field writes a ready value straight into
 * the activity. The setters are independent of the providers and of each other, so they can run in
 * any order. Each assigns without a null check, and a second call overwrites the first.
 */
package tv.tou.android.home.views.activities;


import javax.inject.Provider;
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
import logstash.service.LogstashIntervalService;
import messages.DisplayMessageService;
import dispatchers.CoroutineDispatchers;
import app.navigation5.NavigationEventSource;
import app.review2.ReviewPromptGate;
import appupdate.MandatoryUpdateUIManager;
import tv.tou.urbanairship.UrbanAirshipService;
import notifications.AndroidNotificationService;
import app.signin.SheetFactory;
import featureflags.FeatureFlagService;
import inappmessaging.InAppMessageUiManager;

import java.util.List;

public final class MainActivityMembersInjector {
    /**
     * Fields are declared in a different order from the constructor's parameters; the constructor
     * assigns each by name.
     */
    private final Provider<ConnectionStatusService> connectionStatusServiceProvider;
    private final Provider<AccountTracker> authenticationRegistrationProvider;
    private final Provider<UrbanAirshipService> urbanAirshipServiceProvider;
    private final Provider<IsLoggedIn> isUserLoggedInServiceProvider;
    private final Provider<CastPlaybackGate> autoPlayOverlayViewModelProvider;
    private final Provider<CoroutineDispatchers> sharedPreferencesServiceProvider;
    private final Provider<NavigationEventSource> navigationEventObserverProvider;
    private final Provider<AndroidNotificationService> androidNotificationServiceProvider;
    private final Provider<ResourceProvider> resourceServiceProvider;
    private final Provider<ReviewPromptGate> subscriptionServiceProvider;
    private final Provider<SheetFactory> promptSignInDialogUseCaseProvider;
    private final Provider<MainViewModel> mainViewModelProvider;
    private final Provider<CastController> castRouterUiDelegateProvider;
    private final Provider<Logger> loggerProvider;
    /**
     * Supplies the whole List<AppInitializer> at once, matching injectAppStartupTrackers, which
     * takes the list.
     */
    private final Provider<List<AppInitializer>> appStartupTrackersProvider;
    private final Provider<DisplayMessageService> displayMessageServiceProvider;
    private final Provider<LogstashIntervalService> logstashIntervalUploaderServiceProvider;
    private final Provider<FeatureFlagService> featureFlagServiceProvider;
    private final Provider<InAppMessageUiManager> inAppMessageUiManagerProvider;
    private final Provider<MandatoryUpdateUIManager> mandatoryUpdateUIManagerProvider;
    private final Provider<ColorThemeProvider> mainStatusBarServiceProvider;

    /**
     * Twenty-two arguments, matched only by position. Their order differs from the field order,
     * but each Provider has a distinct type argument, so a swap fails to compile.
     */
    public MainActivityMembersInjector(Provider<Logger> loggerProvider, Provider<MainViewModel> mainViewModelProvider, Provider<CastPlaybackGate> autoPlayOverlayViewModelProvider, Provider<CastController> castRouterUiDelegateProvider, Provider<ResourceProvider> resourceServiceProvider, Provider<ColorThemeProvider> mainStatusBarServiceProvider, Provider<IsLoggedIn> isUserLoggedInServiceProvider, Provider<AccountTracker> authenticationRegistrationProvider, Provider<ConnectionStatusService> connectionStatusServiceProvider, Provider<List<AppInitializer>> appStartupTrackersProvider, Provider<LogstashIntervalService> logstashIntervalUploaderServiceProvider, Provider<DisplayMessageService> displayMessageServiceProvider, Provider<CoroutineDispatchers> sharedPreferencesServiceProvider, Provider<NavigationEventSource> navigationEventObserverProvider, Provider<ReviewPromptGate> subscriptionServiceProvider, Provider<MandatoryUpdateUIManager> mandatoryUpdateUIManagerProvider, Provider<UrbanAirshipService> urbanAirshipServiceProvider, Provider<AndroidNotificationService> androidNotificationServiceProvider, Provider<SheetFactory> promptSignInDialogUseCaseProvider, Provider<FeatureFlagService> featureFlagServiceProvider, Provider<InAppMessageUiManager> inAppMessageUiManagerProvider, Provider<SectionPathRewriter> deepLinkRedirectorProvider) {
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
        this.deepLinkRedirectorProvider = deepLinkRedirectorProvider;
    }

    /**
     * Writes the field directly, so MainActivity must declare androidNotificationService with at
     * least package access, since this class shares its package.
     */
    public static void injectAndroidNotificationService(MainActivity mainActivity, AndroidNotificationService androidNotificationService) {
        mainActivity.androidNotificationService = androidNotificationService;
    }

    /**
     * subscriptionService is typed to hold a ReviewPromptGate, the same type
     * subscriptionServiceProvider supplies.
     */
    public static void injectSubscriptionService(MainActivity mainActivity, ReviewPromptGate reviewPromptGate) {
        mainActivity.subscriptionService = reviewPromptGate;
    }

    /**
     * Stores the list reference itself, so later changes made through the caller's list are
     * visible to the activity.
     */
    public static void injectAppStartupTrackers(MainActivity mainActivity, List<AppInitializer> list) {
        mainActivity.appStartupTrackers = list;
    }

    /**
     * authenticationRegistration receives an AccountTracker. Passing null clears any earlier
     * value, since nothing checks the argument.
     */
    public static void injectAuthenticationRegistration(MainActivity mainActivity, AccountTracker accountTracker) {
        mainActivity.authenticationRegistration = accountTracker;
    }

    /**
     * autoPlayOverlayViewModel holds a CastPlaybackGate instance, matching the type of
     * autoPlayOverlayViewModelProvider.
     */
    public static void injectAutoPlayOverlayViewModel(MainActivity mainActivity, CastPlaybackGate castPlaybackGate) {
        mainActivity.autoPlayOverlayViewModel = castPlaybackGate;
    }

    /**
     * castRouterUiDelegate is set to the given CastController; a repeated call replaces the
     * previous controller.
     */
    public static void injectCastRouterUiDelegate(MainActivity mainActivity, CastController castController) {
        mainActivity.castRouterUiDelegate = castController;
    }

    /**
     * Assigns connectionStatusService without reading connectionStatusServiceProvider; the caller
     * supplies the resolved service.
     */
    public static void injectConnectionStatusService(MainActivity mainActivity, ConnectionStatusService connectionStatusService) {
        mainActivity.connectionStatusService = connectionStatusService;
    }

    /**
     * Takes a SectionPathRewriter, the type of deepLinkRedirectorProvider, whose field is declared
     * at the bottom of this class.
     */
    public static void injectDeepLinkRedirector(MainActivity mainActivity, SectionPathRewriter sectionPathRewriter) {
        mainActivity.deepLinkRedirector = sectionPathRewriter;
    }

    /**
     * sharedPreferencesService is filled with a CoroutineDispatchers value, the same type its
     * provider field carries.
     */
    public static void injectSharedPreferencesService(MainActivity mainActivity, CoroutineDispatchers coroutineDispatchers) {
        mainActivity.sharedPreferencesService = coroutineDispatchers;
    }

    /**
     * Sets displayMessageService. Like every setter here, it returns nothing and touches no other
     * field.
     */
    public static void injectDisplayMessageService(MainActivity mainActivity, DisplayMessageService displayMessageService) {
        mainActivity.displayMessageService = displayMessageService;
    }

    /**
     * featureFlagService receives the FeatureFlagService as given; nothing here reads a flag from
     * it.
     */
    public static void injectFeatureFlagService(MainActivity mainActivity, FeatureFlagService featureFlagService) {
        mainActivity.featureFlagService = featureFlagService;
    }

    /**
     * isUserLoggedInService holds an IsLoggedIn object rather than a boolean result.
     */
    public static void injectIsUserLoggedInService(MainActivity mainActivity, IsLoggedIn isLoggedIn) {
        mainActivity.isUserLoggedInService = isLoggedIn;
    }

    /**
     * Assigns the InAppMessageUiManager to inAppMessageUiManager, replacing any value already
     * present.
     */
    public static void injectInAppMessageUiManager(MainActivity mainActivity, InAppMessageUiManager inAppMessageUiManager) {
        mainActivity.inAppMessageUiManager = inAppMessageUiManager;
    }

    /**
     * Sets the activity's logger field, which comes first in the constructor's parameter order.
     */
    public static void injectLogger(MainActivity mainActivity, Logger logger) {
        mainActivity.logger = logger;
    }

    /**
     * logstashIntervalUploaderService receives a LogstashIntervalService; this assignment starts
     * no upload.
     */
    public static void injectLogstashIntervalUploaderService(MainActivity mainActivity, LogstashIntervalService logstashIntervalService) {
        mainActivity.logstashIntervalUploaderService = logstashIntervalService;
    }

    /**
     * mainStatusBarService is typed as ColorThemeProvider, the type mainStatusBarServiceProvider
     * also carries.
     */
    public static void injectMainStatusBarService(MainActivity mainActivity, ColorThemeProvider colorThemeProvider) {
        mainActivity.mainStatusBarService = colorThemeProvider;
    }

    /**
     * mainViewModel is assigned the instance passed in, not one drawn from mainViewModelProvider
     * or a ViewModelProvider.
     */
    public static void injectMainViewModel(MainActivity mainActivity, MainViewModel mainViewModel) {
        mainActivity.mainViewModel = mainViewModel;
    }

    /**
     * Stores the MandatoryUpdateUIManager; the call has no effect beyond this one field.
     */
    public static void injectMandatoryUpdateUIManager(MainActivity mainActivity, MandatoryUpdateUIManager mandatoryUpdateUIManager) {
        mainActivity.mandatoryUpdateUIManager = mandatoryUpdateUIManager;
    }

    /**
     * navigationEventObserver holds a NavigationEventSource; the assignment alone registers no
     * observer.
     */
    public static void injectNavigationEventObserver(MainActivity mainActivity, NavigationEventSource navigationEventSource) {
        mainActivity.navigationEventObserver = navigationEventSource;
    }

    /**
     * promptSignInDialogUseCase is given a SheetFactory, the type its provider field also
     * declares.
     */
    public static void injectPromptSignInDialogUseCase(MainActivity mainActivity, SheetFactory sheetFactory) {
        mainActivity.promptSignInDialogUseCase = sheetFactory;
    }

    /**
     * Sets resourceService to the ResourceProvider passed in; a null argument is stored unchanged.
     */
    public static void injectResourceService(MainActivity mainActivity, ResourceProvider resourceProvider) {
        mainActivity.resourceService = resourceProvider;
    }

    /**
     * Assigns urbanAirshipService. Like the other setters, it can be called before or after any of
     * them.
     */
    public static void injectUrbanAirshipService(MainActivity mainActivity, UrbanAirshipService urbanAirshipService) {
        mainActivity.urbanAirshipService = urbanAirshipService;
    }

    /**
     * Declared after the methods yet assigned in the constructor. Java allows this, since field
     * order within a class does not restrict constructor assignments.
     */
    private final Provider<SectionPathRewriter> deepLinkRedirectorProvider;
}
