/*
 * Routes named analytics events from Bundles to two sinks. adobeDataInsertionService receives page
 * and media tracking enriched with app, device, geo and user context, and lotameService receives
 * compact "act" strings. logEvent(String, Bundle) sends each recognized event name to a coroutine
 * launched in this class's own scope, so callers return at once. The user session is read lazily
 * through getUser and cached in cachedSession until a logout clears it. lotameService sends are
 * skipped whenever advertiserId() yields null.
 */
package app.analytics3

import analytics.AnalyticsGeoData
import analytics.getDppid
import analytics.getPpid
import analytics.getPpidInfo
import analytics.getUserIdOrAnonymous
import analytics.adobe.AdobeDataInsertionService
import app.analytics.media.getMediaAnalytics
import analytics.repository.ProgramMetadataSource
import app.account.AuthSession
import app.advertising2.AdvertisingIdSource
import app.analytics.AnalyticsGeoService
import app.analytics.PlatformInfo
import app.analytics.UserInfo
import app.analytics4.AnalyticsSender
import app.analytics8.AnalyticsTracker
import app.authentication.AuthenticatedUserProvider
import app.ids.ObjectExtensions
import auth2.User2
import com.syvetro.fx.analytics.models.media.MediaType
import logging.Logger
import com.syvetro.fx.core.models.LogLevel
import device.DeviceInfo
import javax.inject.Provider
import plans.PaymentProvider
import plans.Promotion
import android.content.Context
import android.os.Bundle
import android.util.Log
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Dependencies wrapped in Provider are resolved with get() at each use inside the methods, not
 * when the instance is built.
 */
class AnalyticsServiceLightImpl(
    private val context: Context,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher,
    private val appConfigurationService: UserInfo,
    private val deviceConfigurationService: PlatformInfo,
    private val mediaAnalyticsRepository: Provider<ProgramMetadataSource>,
    private val getUser: Provider<AuthenticatedUserProvider>,
    private val analyticsGeoService: Provider<AnalyticsGeoService>,
    private val adobeDataInsertionService: AdobeDataInsertionService,
    private val authenticationStateService: AuthSession,
    private val lotameService: AnalyticsSender,
    private val advertisingIdService: AdvertisingIdSource
) : AnalyticsTracker, CoroutineScope {

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope and the events after it;
     * the handler turns any uncaught exception into an error log line.
     */
    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob() +
        CoroutineExceptionHandler { _, e -> Log.e(LOG_TAG, "Analytics event failed", e) }

    /**
     * Keys the auth-state observer registration, so the appLaunch branch can remove that same
     * registration after its wait.
     */
    private val analyticsId = ObjectExtensions.stringify(this)

    /**
     * Null means either not yet fetched or signed out; getSession refills it on the next read.
     */
    private var cachedSession: User2? = null

    override fun logEvent(event: String, bundle: Bundle) {
        // Each branch launches its own coroutine, so events can overlap and finish out of order; a
        // "login" waits 5 s before its Adobe send, while a later "LOADED" is sent at once. Unknown
        // names only produce a debug log.
        when (event) {
            "LOADED" -> launch { logPageEvent(bundle.toStringMap()) }
            "login" -> launch { if (bundle.getBoolean("success", false)) onUserLogin() else onUserLogout() }
            "deeplinkReceived" -> launch { onDeeplinkReceived(bundle) }
            "contentStart" -> launch {
                // Content start is tracked only when "show.trackForAds" is true; a missing key
                // reads as false.
                if (bundle.getBoolean("show.trackForAds")) {
                    onMediaContentStart(bundle)
                }
            }
            "appLaunch" -> launch {
                // Waits up to 5 s for the first authentication state before logging the launch
                withTimeoutOrNull(5000L) {
                    // The isActive check lets only the first auth state resume the continuation;
                    // later callbacks just log. If no state arrives within 5000 ms,
                    // withTimeoutOrNull cancels the wait and the launch is still logged. The
                    // resumed value is discarded.
                    suspendCancellableCoroutine<Serializable?> { continuation ->
                        authenticationStateService.observeAuthState(analyticsId) {
                            if (continuation.isActive) {
                                continuation.resume(it)
                            } else {
                                Log.e(LOG_TAG, "Job has already done")
                            }
                        }
                        continuation.invokeOnCancellation {
                            if (continuation.isActive) {
                                continuation.resume(it)
                            } else {
                                Log.e(LOG_TAG, "Job has already done")
                            }
                        }
                    }
                }
                // Runs after either outcome, state received or timeout, so the registration keyed
                // by analyticsId does not outlive the wait.
                authenticationStateService.unobserveAuthState(analyticsId)
                onAppLaunched()
            }
            else -> logger.log(LogLevel.DEBUG, LOG_TAG, "Unsupported event `$event` - skipping")
        }
    }

    /**
     * Property updates are discarded; user context is instead read from the session at each send.
     */
    override fun setUserProperties(userProperties: Map<String, String>) {
        // do nothing
    }

    /**
     * A failure in fetchMediaData stops all three sends. The tracking event goes first with the
     * metadata as mediaData, then the FSA send, then the stream send.
     */
    private suspend fun onMediaContentStart(bundle: Bundle) {
        val mediaAnalytics = fetchMediaData(bundle)

        logEvent("contentStart", mediaAnalytics)
        fireLotameMediaFsa()
        fireLotameMediaStream(mediaAnalytics)
    }

    /**
     * The act is "FSA=" followed by the geo fsa, with nothing after the equals sign when fsa is
     * null.
     */
    private suspend fun fireLotameMediaFsa() {
        if (isAppTrackingDeactivated()) return
        val base = createBaseMap()
        base["act"] = "FSA=${fetchGeoInfo().fsa.orEmpty()}"
        lotameService.sendData(base)
    }

    private suspend fun fireLotameMediaStream(mediaAnalyticsData: Map<String, String>) {
        if (isAppTrackingDeactivated()) return

        // On duplicate keys the app context wins, because the right operand of + overrides. DEVICE
        // can only come from the app context, e.g. osName "Android" and model "X" give
        // "Android-X".
        val params = mediaAnalyticsData + getAppContextData()
        val streamKeyActions = StringBuilder()
        // Builds pipe-separated KEY=value pairs; a missing key leaves an empty value, e.g. "|SEA="
        // when there is no season.
        streamKeyActions
            .append("ac=STREAM")
            .append("|CH=").append(params["distribution.channels.ott.principal"].orEmpty())
            .append("|SUBP=").append(params["show.subjects.principal"].orEmpty())
            .append("|GENP=").append(params["show.genres.principal"].orEmpty())
            .append("|CE=").append(params["show.codeName"].orEmpty())
            .append("|FOR=").append(params["show.format"].orEmpty())
            .append("|SEA=").append(params["content.season"].orEmpty())
            .append("|EP=").append(params["content.episode"].orEmpty())
        // CONN reads login when getSession returns a user and logout when it returns null.
        val s = getSession()
        if (s == null) {
            streamKeyActions.append("|CONN=").append("logout")
        } else {
            streamKeyActions.append("|CONN=").append("login")
        }
        // Plan and promotion values are looked up from the session's ppid and dppid; these
        // extension calls receive s even when it is null.
        streamKeyActions
            .append("|FORF=").append(PaymentProvider.findPlan(s.getPpid()))
            .append("|DIS=").append(Promotion.findIdByValue(s.getDppid())).append("|AUD=")
            .append(params["show.audience.principal"].orEmpty())
            .append("|DEVICE=").append(params["contextData.a.DeviceName"].orEmpty())
        val base = createBaseMap()
        base["act"] = streamKeyActions.toString()
        lotameService.sendData(base)
    }

    private suspend fun onUserLogin() {
        // Both steps run in sequence in one coroutine, so the lotameService sign-in send also
        // waits the 5 s delay.
        logEventWithDelay("login")
        fireLotameUserLogin()
    }

    private suspend fun onUserLogout() {
        // The logout event is sent before the cache is cleared, so it still carries the previous
        // user's rcid and plan ids.
        logEvent("logout")
        clearCachedSession()
        fireLotameUserLogout()
    }

    private suspend fun fireLotameUserLogin() {
        if (isAppTrackingDeactivated()) return
        val base = createBaseMap()
        base["act"] = "Ac=Sign-in"
        lotameService.sendData(base)
    }

    private suspend fun fireLotameUserLogout() {
        if (isAppTrackingDeactivated()) return
        val base = createBaseMap()
        base["act"] = "Ac=Sign-out"
        lotameService.sendData(base)
    }

    private suspend fun onAppLaunched() {
        logEvent("appLaunch")
        fireLotameAppLaunched()
    }

    private suspend fun onDeeplinkReceived(bundle: Bundle) {
        logEvent("deeplinkReceived", bundle.toStringMap())
    }

    private fun clearCachedSession() {
        cachedSession = null
    }

    /**
     * AppId joins userId, sessionId and age, e.g. "u1 s1 (3)". sessionId also fills
     * contextData.app.version.
     */
    private fun getAppContextData(): Map<String, String> {
        return mapOf(
            "contextData.a.AppId" to "${appConfigurationService.userId} ${appConfigurationService.sessionId} (${appConfigurationService.age})",
            "contextData.a.DeviceName" to "${deviceConfigurationService.osName}-${deviceConfigurationService.deviceModel}",
            "contextData.app.name" to getAppName(),
            "contextData.app.version" to appConfigurationService.sessionId
        )
    }

    /**
     * Tracking counts as off only when no id is obtained at all, since advertiserId falls back to
     * the visitor id when the first lookup throws.
     */
    private suspend fun isAppTrackingDeactivated(): Boolean {
        return advertiserId() == null
    }

    /**
     * Each call rebuilds all four maps, including a fresh geo lookup, so no context is reused
     * between events. Events without media use the empty default mediaData.
     */
    private suspend fun logEvent(event: String, mediaData: Map<String, String> = mapOf()) {
        val allData = (getAppContextData() +
            getDeviceContextData() +
            getGeoAnalytics() +
            getUserContextData())

        adobeDataInsertionService.sendMediaTracking(event, allData, mediaData)
    }

    private suspend fun logEventWithDelay(event: String, delay: Long = 5000L) {
        delay(delay)
        logEvent(event)
    }

    /**
     * Gathers the same merged context as logEvent but sends it as page tracking alongside the
     * bundle's string map.
     */
    private suspend fun logPageEvent(pageData: Map<String, String>) {
        val allData = (getAppContextData() +
            getDeviceContextData() +
            getGeoAnalytics() +
            getUserContextData())

        adobeDataInsertionService.sendPageTracking(allData, pageData)
    }

    /**
     * getUserIdOrAnonymous and getPpidInfo are given the session even when it is null.
     */
    private fun getUserContextData(): Map<String, String> {
        val s = getSession()
        return mapOf(
            "contextData.user.rcid" to getUserIdOrAnonymous(s),
            "contextData.user.planIds" to s.getPpidInfo()
        )
    }

    /**
     * Null geo fields become empty strings, so all five keys are present in every event.
     */
    private suspend fun getGeoAnalytics(): Map<String, String> {
        val data = fetchGeoInfo()
        return mapOf(
            "contextData.device.geo.city" to (data.city ?: ""),
            "contextData.device.geo.country" to (data.country ?: ""),
            "contextData.device.geo.region" to (data.region ?: ""),
            "contextData.device.geo.fsa" to (data.fsa ?: ""),
            "contextData.device.geo.timezone" to (data.timezone ?: "")
        )
    }

    private suspend fun fetchGeoInfo(): AnalyticsGeoData {
        return analyticsGeoService.get().getAnalyticsGeoData()
    }

    /**
     * When isFireTv is false the advertising id is used. Any exception from either branch falls
     * back to getVisitorId; an exception there propagates, ending that coroutine through the
     * scope's handler.
     */
    private suspend fun advertiserId(): String? {
        return try {
            if (DeviceInfo.instance.isFireTv(context)) {
                // Fire TV uses Lotame's visitor id
                lotameService.getVisitorId()
            } else {
                advertisingIdService.getAdvertisingId()
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Retrieving default android hash provided by Lotame", e)
            lotameService.getVisitorId()
        }
    }

    /**
     * The device check is re-evaluated on every call rather than stored.
     */
    private fun getAppName(): String = if (DeviceInfo.instance.isFireTv(context)) {
        "toutv_settopbox_amazonfire"
    } else {
        "toutv_settopbox_androidtv"
    }

    /**
     * linkedMapOf keeps "ua" ahead of the "act" entry that callers add, in iteration order.
     */
    private fun createBaseMap(): MutableMap<String, String> {
        return linkedMapOf("ua" to getAdvertisingIdType())
    }

    private fun getAdvertisingIdType(): String {
        return "GAID"
    }

    /**
     * Only a non-null user is cached; while signed out, every call asks getUser again.
     */
    private fun getSession(): User2? {
        if (cachedSession == null) {
            cachedSession = getUser.get().getUser()
        }
        return cachedSession
    }

    private fun getDeviceContextData(): Map<String, String> {
        return mapOf(
            "contextData.device.manufacturer" to deviceConfigurationService.osName,
            "contextData.device.model" to deviceConfigurationService.deviceModel,
            "contextData.device.version" to deviceConfigurationService.version
        )
    }

    /**
     * Sent only after the Adobe appLaunch event, and skipped like the other lotameService sends
     * when no id is available.
     */
    private suspend fun fireLotameAppLaunched() {
        if (isAppTrackingDeactivated()) return
        val base = createBaseMap()
        base["act"] = "Ac=AppLaunch"
        lotameService.sendData(base)
    }

    /**
     * A missing "type" defaults to VIDEO_TOU_TV. An unrecognized name makes valueOf throw
     * IllegalArgumentException, ending this contentStart coroutine before anything is sent.
     * itemUrl may be null.
     */
    private suspend fun fetchMediaData(bundle: Bundle): Map<String, String> {
        val type = MediaType.valueOf(bundle.getString("type", "VIDEO_TOU_TV"))
        val itemUrl = bundle.getString("itemUrl")
        return mediaAnalyticsRepository.get().getMediaAnalytics(type, itemUrl, logger)
    }

    companion object {
        /**
         * Tag shared by the Log calls and the logger debug message.
         */
        private val LOG_TAG = AnalyticsServiceLightImpl::class.java.simpleName
    }
}
