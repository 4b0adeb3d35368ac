package tv.tou.android.splash.viewmodels

import app.account.AccountTracker
import app.actions.CoroutineAction
import analytics6.AnalyticsLoginListener
import android.net.Uri
import androidx.lifecycle.viewModelScope
import appconfiguration.AppConfigurationRepository
import dagger.Lazy
import deeplink.DeepLinkIntent
import deeplink.DeepLinkResolver
import app.disposal.Disposable
import app.tv.home.AutoplayExclusionFilter
import app.ids.stringify
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.navigation5.NavigationService
import ott.android.component.shared.viewmodels.ComponentViewModel
import ott.android.component.shared.viewmodels.OttBaseViewModel
import app.overlay.OverlayController
import adobe.result.Try
import app.navigation3.NavigationRouteMap
import app.navigation2.UriType
import app.navigation2.UriTypeResolver
import tv.tou.android.interactors.navigation.models.NavigationPageType
import app.analytics7.Trackable
import tv.tou.android.domain.appconfiguration.models.ApiConfiguration

/**
 * [OttBaseViewModel] for splash screen..
 * @property navigationService Navigation service for handling navigation between pages.
 * @property busyIndicatorService Service which controls busy state displays.
 * @property appConfigurationRepository App configuration repository to be used.
 * @property appInitializer The initializer for setting up the application.
 * @property userLoginTrackerServiceLazy Tracker service to be used in app.
 * @property appLinkHandlingService The deep link interaction service to be used.
 * @property pathAssociationsProvider The path associations that provides info about allowed deep link paths..
 * @constructor Creates app cold launch view model.
 */
class SplashViewModel(
    private val navigationService: NavigationService,
    private val busyIndicatorService: OverlayController,
    private val appConfigurationRepository: AppConfigurationRepository,
    private val appInitializer: CoroutineAction,
    private var userLoginTrackerServiceLazy: Lazy<Trackable>,
    private val appLinkHandlingService: DeepLinkResolver,
    private val pathAssociationsProvider: NavigationRouteMap,
    private val authenticationRegistration: AccountTracker,
    private val accountAnalyticsListener: AnalyticsLoginListener,
    private val autoplayChecker: AutoplayExclusionFilter
) : OttBaseViewModel(),
    OverlayController {

    /**
     * Rendezvous channel: send suspends until a collector of errors receives, so each failure is
     * delivered once.
     */
    private val errorChannel = Channel<Throwable>()

    /** Channel of errors coming from initialization. */
    val errors = errorChannel.receiveAsFlow()

    /**
     * Starts false and is set true only after the deep link intent has been resolved.
     */
    private val busyState = MutableStateFlow(false)

    /** Becomes true once initialization has completed. */
    val busy = busyState.asStateFlow()

    /**
     * Kept so onCleared can restart the tracker that initialization stops.
     */
    private var userLoginTracker: Trackable? = null
    private var deepLinkIntent: DeepLinkIntent? = null
    private var initJob: Job? = null
    private var registrationHandle: Disposable? = null

    override fun show(
        uniqueId: String,
        containerId: Int
    ): Disposable {
        return busyIndicatorService.show(uniqueId, containerId)
    }

    override fun dismiss(uniqueId : String, containerId : Int){
        busyIndicatorService.dismiss(uniqueId, containerId)
    }

    override fun setBusy(viewModel: ComponentViewModel, busy: Boolean) {
        busyIndicatorService.setBusy(viewModel, busy)
    }

    fun handleInitializationProcessCompletion() {
        // Stored so onCleared can cancel an initialization that is still running.
        initJob = viewModelScope.launch {
            try {
                // Throws on a failed fetch, which skips every later step. Exclusions are set here,
                // before the deep link is resolved below.
                fetchApiConfiguration().getOrThrow().run {
                    pathAssociationsProvider.setExclusions(deepLinkingRelativePathExclusions)
                }
                // The listener is registered under a key derived from this coroutine scope.
                authenticationRegistration.registerListener(this.stringify(), accountAnalyticsListener)
                appInitializer.execute()

                // Tracking stays paused for the rest of splash; onCleared restarts it.
                userLoginTrackerServiceLazy.get().apply {
                    stop()
                    userLoginTracker = this
                }

                setDeepLinkIntent(appLinkHandlingService.resolve())
                busyState.emit(true)

            } catch (e: Throwable) {
                // Any failed step ends up here, and busy stays false.
                errorChannel.send(e)
            } finally {
                authenticationRegistration.removeKey(this.stringify())
            }
        }
    }

    /**
     * Restarts the paused tracker and cancels an unfinished initialization before base cleanup.
     */
    override fun onCleared() {
        registrationHandle?.dispose()
        userLoginTracker?.start()
        initJob?.cancel()
        super.onCleared()
    }


    fun handleDeepLink() {
        // A link that matches none of the allowed deep link paths (or an excluded one) opens the
        // not-found page of the splash instead of the main screen.
        if (deepLinkIntent?.uri?.let { UriTypeResolver(it.authority.orEmpty(), pathAssociationsProvider).resolve(it) } == UriType.EXTERNAL) {
            deepLinkIntent = null
            return navigationService.navigateTo(NavigationPageType.DEEP_LINK_NOT_FOUND)
        }
        deepLinkIntent
            ?.let {
                // Cleared before building, so a repeated call does not reopen the same link.
                deepLinkIntent = null
                it.uri?.buildUpon()?.appendAutoplay()
            }.apply {
                navigationService.openDeepLink(this?.build()?.toString())
            }
    }

    /**
     * Adds autoplay=1 only for uris the filter reports as excluded. Other uris pass through
     * unchanged.
     */
    private fun Uri.Builder.appendAutoplay(): Uri.Builder = apply {
        val uri = build()
        if (autoplayChecker.isExcluded(uri)) {
            appendQueryParameter("autoplay", "1")
        }
    }

    private suspend fun fetchApiConfiguration(): Try<ApiConfiguration> {
        return appConfigurationRepository.getConfiguration()
    }

    private fun setDeepLinkIntent(deepLinkIntent: DeepLinkIntent?) {
        this.deepLinkIntent = deepLinkIntent
    }
}
