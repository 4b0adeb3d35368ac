package app.navigation3

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import app.device.DeviceTypeResolver
import navigation.UriNavigationUseCase
import app.navigation2.UriType
import app.navigation4.DeepLinkParser
import app.navigation5.NavigationEventSink
import app.resources3.Destinations
import app.resources3.NavigationActions
import app.resources3.ResourceIds
import app.resources3.StringIds
import device.DeviceInfo
import featureflag.GetKidsSectionEnabledFlag
import geo.uri.UriResolver
import media.resolve.UriItemResolver
import ott.android.feature.easteregg.EasterEggFragmentActivityTv
import platform.StoreType
import tv.tou.android.interactors.navigation.models.InternalNavigationModel
import tv.tou.android.interactors.navigation.models.contract.NavigationEvent

/**
 * Default [UriNavigationUseCase] implementation that maps deep-link URIs to navigation events.
 *
 * This router handles the interpretation of various URI types (events, hub pages, live streams,
 * etc.) and delegates to the appropriate navigation methods.
 *
 * @param navigationEmitter Emitter used to emit navigation events.
 * @param uriNavigationParser Parser for converting string URIs to Android [Uri] objects.
 * @param uriInterpreter Interpreter for URI categorization.
 * @param kidsSectionEnabledFlag Feature flag for the kids section.
 * @param context Context used for device type resolution.
 */
class DeepLinkRouter(
    private val navigationEmitter: NavigationEventSink,
    private val uriNavigationParser: UriResolver,
    private val uriInterpreter: UriItemResolver,
    private val kidsSectionEnabledFlag: GetKidsSectionEnabledFlag,
    private val context: Context,
) : UriNavigationUseCase {

    //region Main Navigation

    /**
     * Navigates to the destination specified by the given URI string.
     *
     * This method parses the URI and dispatches to the appropriate handler based on the URI type.
     *
     * @param url The URI string to navigate to.
     */
    override fun navigate(url: String) {
        if (showPurchaseCheck(url)) return
        // The parsed Uri drives type resolution and most handlers. Parsing happens once here so
        // the resolver and handlers see the same value.
        val parsedUri = parseUri(url)

        when (uriInterpreter.resolve(parsedUri)) {
            UriType.EVENT_GUIDE -> navigateToSolsaRo(parsedUri)
            UriType.CATEGORY, UriType.COLLECTION -> navigateToCategory(parsedUri)
            UriType.KIDS -> navigateToKids()
            UriType.CATCHUP -> navigateToCatchup()
            UriType.LOGIN -> navigateToLogin()
            UriType.SIGN_UP -> navigateToSignUp()
            UriType.HUB -> navigateToHub(parsedUri)
            UriType.BROWSE -> navigateToBrowse()
            UriType.PROGRAM, UriType.EPISODE -> navigateToProgramOrEpisode(parsedUri)
            // LIVE, LIVE_EVENT, SUBSCRIPTION and EXTERNAL receive the original string, not
            // parsedUri. Changing these to pass parsedUri alters what their handlers read.
            UriType.LIVE -> navigateToLive(url)
            UriType.LIVE_EVENT -> navigateToLiveEvent(url)
            // Subscription deep links are consumed here and emit no event, so they never reach the
            // generic fallback below.
            UriType.SUBSCRIPTION -> handleSubscription(url)
            UriType.SUBSCRIPTION_OTT -> navigateToSubscriptionOtt()
            UriType.MY_ACCOUNT -> navigateToTab(StringIds.settings)
            UriType.MY_FAVORITES -> navigateToTab(StringIds.favorites)
            UriType.MY_VIEWS -> navigateToTab(StringIds.watchlist)
            UriType.EXTERNAL -> openExternalUrl(url)
            UriType.EASTER_EGG -> openEasterEgg()
            else -> navigateToUri(parsedUri)
        }
    }

    /**
     * Navigates to an external URL outside the app.
     *
     * @param url The external URL to open.
     */
    override fun openExternalUrl(url: String) {
        // The URL is emitted as the raw string, without parsing or validation, so whatever handles
        // ExternalNavigationEvent receives exactly what the caller passed.
        navigationEmitter.emit(NavigationEvent.ExternalNavigationEvent(url = url))
    }

    /**
     * Signals that the given URL should be ignored.
     *
     * @param url The URL to ignore.
     */
    override fun ignoreRequest(url: String) {
        // Intentionally empty - no action needed.
    }

    /**
     * Signals that the given URL should be ignored.
     *
     * @param url The URL to ignore.
     */
    override fun ignoreUrl(url: String) {
        // Intentionally empty - no action needed.
    }

    //endregion

    //region URI Handlers

    /**
     * Parses a URI string into an Android [Uri] object.
     *
     * @param uri The URI string to parse.
     * @return The parsed [Uri] object.
     */
    private fun parseUri(uri: String): Uri = uriNavigationParser.toUri(uri)

    /**
     * The purchase flow's account checks (connected or already premium account, missing name, unconfirmed
     * email) navigate by the request key their screen answers: that screen opens, given the key.
     */
    private fun showPurchaseCheck(requestKey: String): Boolean {
        val screen = when {
            requestKey.endsWith("ConnectedAccountRequest") -> ResourceIds.subscription_connected_account_fragment
            requestKey.endsWith("CompleteAccountNameRequest") || requestKey.endsWith("CompleteNameRequest") ->
                ResourceIds.subscription_complete_account_fragment
            requestKey.endsWith("ConfirmationRequest") -> ResourceIds.account_completion_graph
            else -> return false
        }
        // The phone's screens answer under the request key that opened them.
        val args = (if (screen == ResourceIds.account_completion_graph) NavigationActions.toEmailConfirmation(false, false).arguments else Bundle())
            .apply { putString("requestKey", requestKey) }
        navigationEmitter.emit(NavigationEvent.InternalNavigationEvent(model = InternalNavigationModel(resId = screen, args = args)))
        return true
    }

    /**
     * Handles subscription-related URLs.
     *
     * Subscription deep links are ignored.
     *
     * @param url The subscription URL.
     */
    private fun handleSubscription(url: String) {
        // Intentionally ignored.
    }

    /**
     * Navigates to a specific tab in the main activity.
     *
     * @param tabResId The resource ID of the tab to navigate to.
     */
    private fun navigateToTab(tabResId: Int) {
        // The tab is selected through the arguments of the main host destination, not through a
        // separate destination per tab, so all three account tabs share one resId.
        navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(
                model = InternalNavigationModel(
                    resId = ResourceIds.main_activity_fragment_host,
                    args = NavigationActions.toMyAccount(tabResId).arguments,
                ),
            ),
        )
    }

    /**
     * Navigates to the browse screen.
     */
    private fun navigateToBrowse() {
        navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(
                model = InternalNavigationModel(
                    resId = ResourceIds.browse_graph,
                ),
            ),
        )
    }

    /**
     * Navigates to a category page.
     *
     * @param uri The URI containing category information.
     */
    private fun navigateToCategory(uri: Uri) {
        // Category and collection URIs share this handler, so both must parse into a key and name
        // pair.
        val categoryInfo = DeepLinkParser.parseCategoryAndId(uri)
        // When the parser returns null, no event is emitted and the link is dropped. Otherwise the
        // result destructures into the key and name used to build the category arguments.
        categoryInfo?.let { (categoryKey, categoryName) ->
            navigationEmitter.emit(
                NavigationEvent.InternalNavigationEvent(
                    model = InternalNavigationModel(
                        resId = ResourceIds.concession_category_fragment,
                        args = NavigationActions.toCategory(categoryKey, categoryName).arguments,
                    ),
                ),
            )
        }
    }

    /**
     * Navigates to the catchup/schedule page.
     */
    private fun navigateToCatchup() {
        navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(
                model = InternalNavigationModel(
                    resId = ResourceIds.schedule_graph,
                ),
            ),
        )
    }

    /**
     * Navigates to the default URI destination.
     *
     * This is used as a fallback when the URI type has no dedicated handler.
     */
    private fun navigateToUri(uri: Uri) {
        navigationEmitter.emit(NavigationEvent.UriNavigationEvent(uri = uri))
    }

    //endregion

    //region Authentication Navigation

    /**
     * Navigates to the login page.
     *
     * @param shouldSkipSocialSignIn Whether to skip the social sign-in page on supported devices.
     * @param isFromSubscription Whether the login comes from a subscription flow.
     */
    private fun navigateToLogin(
        shouldSkipSocialSignIn: Boolean = false,
        isFromSubscription: Boolean = false,
    ) {
        // On the Gem app the social sign-in screen replaces the plain login screen unless the
        // caller asks to skip it. A deep link always uses the defaults, so on the Gem app it
        // always lands on social sign-in.
        if (DeviceInfo.instance.isGemApp() && !shouldSkipSocialSignIn) {
            showSocialSignIn(
                isLogin = true,
                isFromSubscription = isFromSubscription,
            )
        } else {
            navigationEmitter.emit(
                NavigationEvent.InternalNavigationEvent(
                    model = InternalNavigationModel(
                        resId = ResourceIds.fragment_login,
                        args = NavigationActions.toSignIn(
                            isFromSubscription = isFromSubscription,
                        ).arguments,
                    ),
                ),
            )
        }
    }

    /**
     * Navigates to the sign-up page.
     */
    private fun navigateToSignUp(
        shouldSkipSocialSignIn: Boolean = false,
        isFromSubscription: Boolean = false,
    ) {
        // Same rule as login: on the Gem app, sign-up goes through social sign-in with isLogin =
        // false unless skipping is requested.
        if (DeviceInfo.instance.isGemApp() && !shouldSkipSocialSignIn) {
            showSocialSignIn(
                isLogin = false,
                isFromSubscription = isFromSubscription,
            )
        } else {
            navigationEmitter.emit(
                NavigationEvent.InternalNavigationEvent(
                    model = InternalNavigationModel(
                        resId = ResourceIds.fragment_signup,
                        args = NavigationActions.toSignUp(
                            isFromSubscription = isFromSubscription,
                        ).arguments,
                    ),
                ),
            )
        }
    }

    /**
     * Navigates to the kids section.
     *
     * The kids section navigation differs based on whether the feature flag is enabled:
     * - If enabled: Uses a name-based navigation with "jeunesse" name
     * - If disabled: Uses a category-based navigation with "jeunesse" category key
     */
    private fun navigateToKids() {
        // The flag is read on every call, so toggling it changes the next kids navigation without
        // recreating the router. The two branches use different destinations and different bundle
        // keys.
        val navigationEvent = if (kidsSectionEnabledFlag.isKidsSectionEnabled()) {
            // Name-based section parameters
            InternalNavigationModel(
                resId = ResourceIds.kids_graph,
                args = bundleOf("name" to "jeunesse"),
            )
        } else {
            // Category-based filtering
            InternalNavigationModel(
                resId = ResourceIds.kids_category_fragment,
                args = bundleOf(
                    "type" to "category",
                    "category_key" to "jeunesse",
                ),
            )
        }

        navigationEmitter.emit(NavigationEvent.InternalNavigationEvent(model = navigationEvent))
    }

    /**
     * Navigates to the subscription screen matching the device's store type.
     */
    private fun navigateToSubscriptionOtt() {
        // This when is a statement with no else branch, so any store type other than
        // IAP_COMPATIBLE and FIRE_TV emits nothing and the deep link is silently dropped.
        when (DeviceTypeResolver.resolveDeviceType(context)) {
            StoreType.IAP_COMPATIBLE -> {
                navigationEmitter.emit(
                    NavigationEvent.InternalNavigationEvent(
                        model = InternalNavigationModel(
                            resId = ResourceIds.offer_graph,
                        ),
                    ),
                )
            }
            StoreType.FIRE_TV -> {
                navigationEmitter.emit(
                    NavigationEvent.InternalNavigationEvent(
                        model = InternalNavigationModel(
                            resId = ResourceIds.receiver_account_graph,
                        ),
                    ),
                )
            }
        }
    }

    //endregion

    //region Content Navigation

    /**
     * Navigates to the event guide for the given URI.
     *
     * @param uri The URI containing event guide information.
     */
    private fun navigateToSolsaRo(uri: Uri) {
        // The guide's key follows "/guide/"; a URI without it yields an empty slug rather than
        // failing, and that empty slug is passed on to the event guide directions.
        val slug = uri.pathSegments.getOrNull(1).orEmpty()
        // The date is null when the query has no "date" parameter, and that null is forwarded as
        // is.
        val date = uri.getQueryParameter("date")
        val filters = getFilterParameters(uri)

        val directions = Destinations.toSolsaro(slug, date, filters.toTypedArray())
        val navigationEvent = InternalNavigationModel(
            resId = ResourceIds.event_guide_graph,
            args = directions.arguments,
        )

        navigationEmitter.emit(NavigationEvent.InternalNavigationEvent(model = navigationEvent))
    }

    /**
     * Navigates to the hub page for the given URI.
     *
     * @param uri The URI containing hub information.
     */
    private fun navigateToHub(uri: Uri) {
        // As with the event guide, the hub's name follows "/section/"; a URI without it yields an empty slug.
        val slug = uri.pathSegments.getOrNull(1).orEmpty()
        val directions = Destinations.toHub(name = slug)

        val navigationEvent = InternalNavigationModel(
            resId = ResourceIds.hub_fragment,
            args = directions.arguments,
        )

        navigationEmitter.emit(NavigationEvent.InternalNavigationEvent(model = navigationEvent))
    }

    /**
     * Navigates to a program or episode page.
     *
     * @param uri The URI containing program/episode information.
     */
    private fun navigateToProgramOrEpisode(uri: Uri) {
        // PROGRAM and EPISODE URIs must have at least one path segment, because indexing with [0]
        // throws IndexOutOfBoundsException on an empty path. Hub and event guide URIs fall back to
        // an empty slug instead.
        val programSlug = uri.pathSegments[0]
        // The second path segment, if present, is the episode. For example, the path /show-a/ep-3
        // gives programSlug "show-a" and episodeSlug "ep-3", while /show-a alone gives a null
        // episodeSlug and opens the program.
        val episodeSlug = uri.pathSegments.getOrNull(1)
        // Autoplay is decided from the parsed URI by the same helper used for live streams, so
        // both destinations read it the same way.
        val shouldAutoplay = DeepLinkParser.isAutoPlay(uri)

        val arguments = NavigationActions.toShow(
            program = programSlug,
            selectedEpisode = episodeSlug,
            isAutoPlay = shouldAutoplay,
        ).arguments

        val navigationEvent = InternalNavigationModel(
            resId = ResourceIds.nav_graph_show_more,
            args = arguments,
        )

        navigationEmitter.emit(NavigationEvent.InternalNavigationEvent(model = navigationEvent))
    }

    /**
     * Navigates to a live stream.
     *
     * @param url The URL containing live stream information.
     */
    private fun navigateToLive(url: String) {
        // The raw url is parsed again here with Uri.parse, not with uriNavigationParser, so this
        // path does not see whatever changes toUri makes to the string.
        val parsedUri = Uri.parse(url)
        // A missing or non-numeric last segment becomes channel 0 rather than failing. For
        // example, .../12 gives 12, and .../abc or a URL with no path gives 0.
        val channelId = parsedUri.lastPathSegment?.toIntOrNull() ?: 0
        val shouldAutoplay = DeepLinkParser.isAutoPlay(parsedUri)

        val directions = Destinations.toLive(autoplay = shouldAutoplay, regionId = channelId)

        val navigationEvent = InternalNavigationModel(
            resId = ResourceIds.nav_graph_live,
            args = directions.arguments,
        )

        navigationEmitter.emit(NavigationEvent.InternalNavigationEvent(model = navigationEvent))
    }

    /**
     * Navigates to a live event.
     *
     * @param url The URL containing live event information.
     */
    private fun navigateToLiveEvent(url: String) {
        // The whole URL string, not a path segment, is passed as the slug, so the live event
        // destination receives it unchanged.
        val directions = Destinations.toLiveEvent(url = url)

        val navigationEvent = InternalNavigationModel(
            resId = ResourceIds.nav_graph_live_event,
            args = directions.arguments,
        )

        navigationEmitter.emit(NavigationEvent.InternalNavigationEvent(model = navigationEvent))
    }

    //endregion

    //region Utility Methods

    /**
     * Extracts filter parameters from the URI's query string.
     *
     * @param uri The URI to extract filter parameters from.
     * @return A list of filter parameter values.
     */
    private fun getFilterParameters(uri: Uri): List<String> {
        // Values from both the "filter" and "filtre" query keys are collected into one list, so
        // either spelling in a link selects filters.
        return with(DeepLinkParser) { uri.getQueryValues { key ->
            key == "filter" || key == "filtre"
        } }
    }

    /**
     * Opens an easter egg activity.
     */
    private fun openEasterEgg() {
        navigationEmitter.emit(
            NavigationEvent.ActivityNavigationEvent(
                cls = EasterEggFragmentActivityTv::class.java,
                extras = Bundle(),
            ),
        )
    }

    //endregion

    //region Interface Implementation

    /**
     * Opens the easter egg.
     */
    override fun showEasterEgg() {
        // Shares the exact path used by EASTER_EGG deep links, so both entry points open the same
        // activity.
        openEasterEgg()
    }

    /**
     * Navigates to the home screen.
     */
    override fun showHome() {
        navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(
                model = InternalNavigationModel(resId = ResourceIds.nav_graph_home),
            ),
        )
    }

    /**
     * Shows the sign-in page.
     *
     * @param isFromSubscription Whether the sign-in comes from a subscription flow.
     * @param shouldSkipSocialSignIn Whether to skip the social sign-in page.
     */
    override fun showSignIn(isFromSubscription: Boolean, shouldSkipSocialSignIn: Boolean) {
        navigateToLogin(shouldSkipSocialSignIn = shouldSkipSocialSignIn, isFromSubscription = isFromSubscription)
    }

    /**
     * Shows the sign-up page.
     *
     * @param isFromSubscription Whether the sign-up comes from a subscription flow.
     * @param shouldSkipSocialSignIn Whether to skip the social sign-in page.
     */
    override fun showSignUp(isFromSubscription: Boolean, shouldSkipSocialSignIn: Boolean) {
        navigateToSignUp(shouldSkipSocialSignIn = shouldSkipSocialSignIn, isFromSubscription = isFromSubscription)
    }

    /**
     * Shows the purchase page.
     *
     * @param isFromSubscription Whether the purchase comes from a subscription flow.
     */
    override fun showPurchase(isFromSubscription: Boolean) {
        navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(
                model = InternalNavigationModel(
                    resId = ResourceIds.fragment_purchase,
                    args = bundleOf("isFromSubscription" to isFromSubscription),
                ),
            ),
        )
    }

    /**
     * Shows the welcome page.
     */
    override fun showWelcome() {
        navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(
                model = InternalNavigationModel(
                    resId = ResourceIds.dest_welcome_fragment,
                ),
            ),
        )
    }

    /**
     * Navigates to a live event.
     *
     * @param url The URL of the live event.
     */
    override fun showLiveEvent(url: String) {
        navigateToLiveEvent(url)
    }

    /**
     * Navigates to a bundle screen.
     *
     * @param bundle The arguments for the bundle screen.
     */
    override fun showBundleScreen(bundle: Bundle) {
        // The caller's bundle is passed straight through as the destination arguments, and no keys
        // are added or checked here.
        navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(
                model = InternalNavigationModel(
                    resId = ResourceIds.bundle_graph,
                    args = bundle,
                ),
            ),
        )
    }

    /**
     * Shows the offline notice.
     */
    override fun showOfflineNotice() {
        navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(
                model = InternalNavigationModel(
                    resId = ResourceIds.download_error,
                ),
            ),
        )
    }

    /**
     * Shows a subscription message page.
     *
     * @param requestKey The key identifying the request.
     */
    override fun showSubscriptionMessage(requestKey: String) {
        navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(
                model = InternalNavigationModel(
                    resId = ResourceIds.show_subscription_message_graph,
                ),
            ),
        )
    }

    /**
     * Shows a request result screen.
     *
     * @param requestKey The key identifying the request.
     */
    override fun showRequestResult(requestKey: String) {
        navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(
                model = InternalNavigationModel(
                    resId = ResourceIds.request_success_graph,
                ),
            ),
        )
    }

    /**
     * Shows the social sign-in page.
     *
     * @param isLogin Whether this is a login request.
     * @param isFromSubscription Whether the sign-in comes from a subscription flow.
     * @param requestKey The key identifying the request.
     */
    override fun showSocialSignIn(isLogin: Boolean, isFromSubscription: Boolean, requestKey: String?) {
        // Only isFromSubscription and isLogin go into the arguments.
        navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(
                model = InternalNavigationModel(
                    resId = ResourceIds.social_ott_graph,
                    args = NavigationActions.toSocialSignIn(
                        isFromSubscription = isFromSubscription,
                        isLogin = isLogin,
                    ).arguments,
                ),
            ),
        )
    }

    /**
     * Navigates with a request to show or hide the bottom navigation bar.
     *
     * @param url The URI to navigate to.
     * @param showBottomBar Whether to show the bottom navigation bar.
     */
    override fun navigateWithBottomBar(url: String, showBottomBar: Boolean?) {
        // The request goes through the same routing as navigate, so its destination depends only
        // on the URI type.
        navigate(url)
    }

    /**
     * Shows the account completion screen.
     *
     * @param requestKey The key identifying the request.
     * @param isFromShowPage Whether the request comes from a show page.
     * @param isPurchaseCompleted Whether the purchase is completed.
     */
    override fun showAccountCompletion(requestKey: String?, isFromShowPage: Boolean, isPurchaseCompleted: Boolean) {
        navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(
                model = InternalNavigationModel(
                    resId = ResourceIds.account_completion_graph,
                    args = NavigationActions.toEmailConfirmation(
                        isFromShowPage,
                        isPurchaseCompleted,
                    ).arguments,
                ),
            ),
        )
    }

    /**
     * Shows the purchase completed screen.
     *
     * @param requestKey The key identifying the request.
     * @param isPurchaseCompleted Whether the purchase is completed.
     */
    override fun showPurchaseCompleted(requestKey: String?, isPurchaseCompleted: Boolean) {
        navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(
                model = InternalNavigationModel(
                    resId = ResourceIds.purchase_completed_nav,
                    args = NavigationActions.toSubscriptionEmailChangeTv(isPurchaseCompleted).arguments,
                ),
            ),
        )
    }

    /**
     * Navigates to a bundle details screen.
     *
     * @param bundle The bundle containing details information.
     */
    override fun showDetailsBundle(bundle: Bundle) {
        // As with showBundleScreen, the given bundle becomes the arguments without any change.
        navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(
                model = InternalNavigationModel(resId = ResourceIds.dest_bundle_fragment, args = bundle),
            ),
        )
    }

    /**
     * Shows the sign-in prompt.
     */
    override fun promptSignIn() {
        // This emits a prompt event with no destination or arguments, unlike the other handlers,
        // which name a resId.
        navigationEmitter.emit(NavigationEvent.PromptSignInNavigationEvent)
    }

    /**
     * Opens the video player.
     *
     * @param bundle The bundle containing video player information.
     */
    override fun openVideo(bundle: Bundle) {
        navigationEmitter.emit(
            NavigationEvent.FeatureNavigationEvent(
                qualifiedClassName = "tv.tou.android.video.VideoActivityTv",
                extras = bundle,
                requestCode = 100,
            ),
        )
    }

    override fun showRenviTec() {
        navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(model = InternalNavigationModel(resId = ResourceIds.renvitec_fragment)),
        )
    }

    // Leaving the wall: sign-up on dismiss, sign-in on retry (social sign-in on the Gem app).
    override fun navigateToRenviTec() = showSignUp()

    override fun navigateToGemRenviTec(isLogin: Boolean) =
        showSocialSignIn(isLogin = isLogin, isFromSubscription = false, requestKey = null)

    override fun navigateToAlternateRenviTec() = showSignIn()

    override fun navigateAfterRestore() = showPurchaseCompleted(requestKey = null, isPurchaseCompleted = true)

    // A new account lacks the mandatory fields (postal code, gender, birth date): a sign-up goes on to them,
    // a subscription's to the purchase (where the mandatory page, given the subscription, also ends).
    override fun navigateAfterSignUp(isFromSubscription: Boolean) {
        if (isFromSubscription) showPurchase(isFromSubscription = true)
        else NavigationActions.toSignUpMandatoryFields(false).let { navigationEmitter.emit(
            NavigationEvent.InternalNavigationEvent(model = InternalNavigationModel(resId = it.actionId, args = it.arguments))) }
    }

    // A subscription sign-in goes on to the purchase once the account is confirmed, else to its completion.
    override fun navigateOnSignIn() =
        showAccountCompletion(requestKey = null, isFromShowPage = false, isPurchaseCompleted = false)

    override fun navigateOnConfirmedSignIn() = showPurchase(isFromSubscription = true)

    override fun navigateToDebug() = showEasterEgg()

    // The events hold no back step: leaving a purchase flow returns home.
    override fun navigateBack(finish: Boolean) = showHome()

    override fun navigateToRoute(route: String) = navigate(route)

    override fun navigateToScreen(route: String) = navigate(route)

    override fun navigateToUrl(url: String, clearBackStack: Boolean) {
        navigationEmitter.emit(NavigationEvent.UriNavigationEvent(uri = parseUri(url), popUpToInclusive = clearBackStack))
    }

    override fun navigateToLogin(isBack: Boolean, forceLogin: Boolean, redirectUrl: String) =
        showSignIn(isFromSubscription = true)

    override fun navigateToLoginScreen(isBack: Boolean, forceLogin: Boolean) =
        showSignIn(isFromSubscription = true, shouldSkipSocialSignIn = true)
    //endregion
}
