/*
 * Turns app tracking events into analytics requests and posts them through the Analytics API,
 * renewing app-start and media sessions along the way. Callers use the public fireEvent, which
 * queues each event for an actor that handles one event at a time in a fixed sequence: make sure a
 * user id exists, maybe renew the app session, maybe fetch a media session, build and send the
 * event request, then reset the user on sign-out. Each request starts from buildRequest, which
 * copies client info and the geolocation fetched once at construction. applyProperties then fills
 * it from the event's properties. Media session ids are kept in the session manager's
 * excludedComponents and the last session start time in the shared preferences, so both carry over
 * from one event to the next.
 */
package app.analytics11

import android.util.Log
import app.analytics13.AnalyticsContextType
import app.analytics13.EventProperty
import app.analytics13.TrackingEventType
import app.session.UserSessionInfo
import com.syvetro.gemanalyticslibrary.gem.analytics.api.models.AppSessionBody
import com.syvetro.gemanalyticslibrary.gem.analytics.api.models.GemAppAnalyticsRequest
import com.syvetro.gemanalyticslibrary.gem.analytics.api.models.GeoData
import com.syvetro.gemanalyticslibrary.gem.analytics.api.models.MediaSession
import com.syvetro.gemanalyticslibrary.gem.analytics.api.models.MediaSessionBody
import app.plugin.AnalyticsPlugin
import api.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch

class GemAnalyticsPlugin internal constructor(
    private val api: Analytics,
    private val mediaSessionManager: AnalyticsSession,
    private val userRepository: GemAnalyticsUserRepository,
    private val coroutineScope: CoroutineScope,
    private val dataProvider: ClientInfo,
    private val preferences: UserSessionInfo
) : AnalyticsPlugin {

    /**
     * Stays null until the location call in init returns a body, and stays null if that call
     * fails. Requests built before then carry null city, country, region and timezone.
     */
    private var geo: GeoData.Geo? = null
    /**
     * Read once when the plugin is constructed, so every request carries the same app name.
     */
    private val appName = dataProvider.appId

    /**
     * Takes messages in the order they enter the channel and runs the private fireEvent on each
     * one to completion before taking the next. The session checks and the send for one event
     * therefore never overlap another's. Because capacity is unlimited, send never suspends,
     * however many events queue up.
     */
    private val eventsChannel = coroutineScope.actor<EventWithProps>(capacity = Channel.UNLIMITED) {
        for (msg in channel) {
            fireEvent(msg)
        }
    }

    init {
        // Runs alongside the actor, so events may be processed before the location and user id are
        // ready.
        coroutineScope.launch {
            try {
                // Location is fetched first. If it throws, initUserId here is skipped, but the
                // private fireEvent calls initUserId again for every event.
                getLocation()
                userRepository.initUserId()
            } catch (e: Exception) {
                // A failure is only logged. The location fetch is not retried anywhere, so geo
                // stays null for the plugin's lifetime.
                Log.e("Error fetching location or user ID", e.message ?: "")
            }
        }
    }

    /**
     * Public entry point that returns at once. It wraps the properties with the event and launches
     * a coroutine that queues them for the actor, so all real work happens later, on the actor.
     */
    override fun fireEvent(event: TrackingEventType, vararg properties: EventProperty) {
        coroutineScope.launch {
            // With unlimited channel capacity this send never suspends, so the launched coroutine
            // completes as soon as it runs.
            eventsChannel.send(EventWithProps(event, *properties))
        }
    }

    /**
     * Shared logic to determine whether to restart the session.
     */
    private suspend fun checkForAppStartSession(event: TrackingEventType) {
        // Only session-related events touch the session timer; all other events leave the stored
        // timestamp alone.
        if (!(event.isSessionRelated())) return
        // A missing timestamp reads as 0, so the elapsed time equals the current epoch time and a
        // new app session is always requested.
        val lastStartSessionTimestamp: Long = preferences.sessionStartTimestamp.value ?: 0
        val now: Long = System.currentTimeMillis()
        val elapsedTime = now - lastStartSessionTimestamp

        // Five minutes since the last session start
        if (elapsedTime < 300000L) {
            // Inside the window the stored time moves to now, so the window slides. Example: last
            // start at 1,000,000 ms and now at 1,200,000 ms gives an elapsed 200,000, which is
            // below 300,000. The timestamp becomes 1,200,000 and no request is made, so steady
            // activity keeps extending the same session.
            preferences.sessionStartTimestamp.setValue(now)
            return
        }
        // Past the window, for example last start at 1,000,000 and now at 1,400,000 (elapsed
        // 400,000), a new app session is requested. The timestamp advances only if that call
        // succeeds, so a failed call is retried on the next session-related event.
        val success = getAppStartSession()
        if (success) {
            preferences.sessionStartTimestamp.setValue(now)
        }
    }

    /**
     * Asks the session manager whether this event needs a fresh media session. If so, it posts a
     * media session request built from the base request plus the event's unfiltered properties,
     * then stores the returned session ids or clears them. A thrown network error escapes to the
     * private fireEvent, which then skips sending the event itself.
     */
    private suspend fun checkForMediaSession(event: TrackingEventType, vararg properties: EventProperty) {

        if(!mediaSessionManager.shouldRestart(event)) return
        // Starts from the same base fields as event requests, but the user ids are chosen by
        // setUserIds rather than setUserIdentifiers.
        val request: GemAppAnalyticsRequest = buildRequest()
        setUserIds(request)
        // The video area, audio/video kind and device uuid are set before the properties are
        // applied, so a CONTENT_AREA property in this event can overwrite the area.
        val mediaSessionBody = MediaSessionBody(pageView = false, true, request).apply {
            mediaProps.content.area = "video"
            mediaProps.content.media.audiovideo = "video"
            mediaProps.device.id.uuid = userRepository.visitorId
        }
        applyProperties(mediaSessionBody.mediaProps, *properties)
        val response: retrofit2.Response<MediaSession> =
            api.sessionApi().mediaSession(mediaSessionBody)
        val responseBody = response.body()
        // Only a successful response with a non-empty session list replaces the stored ids. A
        // failed call, a missing body, or a null or empty list sets them to an empty list, which
        // later playback events then send as their session ids.
        if (response.isSuccessful && responseBody != null && responseBody.session?.isNotEmpty() == true) {
            storeMediaSession(responseBody)
        } else {
            Log.e("GemAppAnalyticsPlugin", "Failed to fetch media session")
            mediaSessionManager.excludedComponents = emptyList()
        }
    }

    /**
     * Handle sign-out events by clearing the user info.
     */
    private suspend fun handleSignOut(event: TrackingEventType) {
        // Runs after the event has been sent, so setUserIdentifiers has already read the
        // signed-out user's ids for that final request before the repository is reset.
        if (event == TrackingEventType.SIGNED_OUT) {
            userRepository.resetUser()
        }
    }

    /**
     * Builds a request from the event, properties, and the app instance ID then posts it
     */
    private suspend fun fireEvent(eventWithProps: EventWithProps) {
        // The steps run in this order because each one can change state that a later one reads.
        // initUserId provides the visitorId used when building requests. The media session step
        // stores the excludedComponents that the send attaches. The sign-out reset must follow the
        // send.
        val event = eventWithProps.event
        val properties = eventWithProps.eventProperties
        try {
            userRepository.initUserId()
            checkForAppStartSession(event)
            checkForMediaSession(event, *properties)
            // The uid is read here, after initUserId, and passed down to setUserIdentifiers, which
            // puts it in the lr field for non-free tiers.
            sendAnalyticsRequest(event, userRepository.loginRadiusId, *properties)
            handleSignOut(event)
            // Logged only when every step above completed without throwing.
            Log.d("GemAppAnalyticsPlugin", "Posted DAL event: ${event.name}")
        } catch (e: Exception) {
            // An exception in any step abandons the remaining steps for this event only. Because
            // the error is caught here, the actor loop goes on with the next message.
            Log.e("Analytics request error", e.message ?: "")
        }
    }

    /**
     * Posts a default app session body and reports true only for a 2xx response; the response body
     * is ignored.
     */
    private suspend fun getAppStartSession(): Boolean {
        val response = api.sessionApi().appSession(AppSessionBody())
        return response.isSuccessful
    }

    /**
     * Looks up a constant of enumClass by exact, case-sensitive name and returns null instead of
     * throwing when none matches. It is used to translate TrackingEventType and
     * AnalyticsContextType values into the API's enums through shared constant names.
     */
    private fun <E : Enum<E>> safeEnumValueOf(enumClass: Class<E>, name: String): E? {
        return try {
            java.lang.Enum.valueOf(enumClass, name)
        } catch (e: IllegalArgumentException) {
            Log.d("SampleAppAnalyticsPlugin", "No corresponding enum for : $name")
            null
        }
    }

    /**
     * Called once from init. A non-2xx response or an empty body leaves geo null.
     */
    private suspend fun getLocation() {
        val response = api.locationApi().getLocation()
        geo = response.body()?.geo
    }

    /**
     * Returns true as soon as any property is a CONTENT_MEDIA_COMPONENT whose data equals the
     * string mediaChapter; no properties gives false. STARTED events use it to get the video
     * fields only for chapters.
     */
    private fun hasMediaChapterProperty(vararg properties: EventProperty): Boolean {
        for (property in properties) {
            if (property.getType() == EventProperty.EventPropertyType.CONTENT_MEDIA_COMPONENT &&
                property.getData() == "mediaChapter"
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Updates the request with the event type and properties with validation, sets user ids,
     * and sends the request via the Api interface.
     */
    private suspend fun sendAnalyticsRequest(event: TrackingEventType, uid: String, vararg properties: EventProperty) {
        // The earlier session steps in the private fireEvent still run for this event; only the
        // event request itself is skipped here.
        if (event == TrackingEventType.SESSION_START) {
            // No event is sent for session start
            return
        }
        // A fresh request is built per event, so fields set for one event never leak into the
        // next.
        val request = buildRequest()
        // The API event name comes from the AnalyticsEvent constant that has the same name as the
        // tracking event. If there is no such constant, the event field is null and the request is
        // still sent.
        request.event = safeEnumValueOf(AnalyticsEvent::class.java, event.name)?.apiValue

        // These defaults are set before applyProperties, so matching properties such as
        // CONTENT_AREA overwrite them.
        if (event == TrackingEventType.STREAMED || event == TrackingEventType.WATCHED) {
            request.content.area = "video"
            request.content.cms = "ott-cms"
            request.content.media.audiovideo = "video"
        }
        // LOADED also gets the visitor uuid, whether or not it counts as playback-related.
        if (event == TrackingEventType.LOADED) {
            request.content.area = "video"
            request.content.cms = "ott-cms"
            request.device.id.uuid = userRepository.visitorId
        }
        if (event == TrackingEventType.STARTED && hasMediaChapterProperty(*properties)) {
            request.content.area = "video"
            request.content.media.audiovideo = "video"
        }
        // We only acquire and populate excluded components and uuid for playback related events.
        if (event.isPlaybackRelated()) {
            // Carries the ids stored by the latest media session fetch, which is an empty list
            // after a failed one.
            request.session.ids = mediaSessionManager.excludedComponents
            // Overwrites any uuid set above, with the same visitorId.
            request.device.id.uuid = userRepository.visitorId
        }
        // Only the filtered properties reach the request and the identifier logic, unlike the
        // media session request, which uses all of them.
        val filteredProperties = event.filterProperties(*properties)
        applyProperties(request, *filteredProperties)
        // Runs after applyProperties, so a USER_TIER property decides whether the free or the
        // signed-in set of ids is used.
        setUserIdentifiers(request, event, uid, *filteredProperties)
        // The session manager is given the fully built request just before it is sent.
        mediaSessionManager.update(event, request)
        // The send result is not inspected; only a thrown exception is reported, by the caller's
        // catch.
        api.eventApi().send(request)
    }

    /**
     * Builds a base request from the client info and the current geolocation data
     */
    private fun buildRequest(): GemAppAnalyticsRequest {
        // The user tier starts from the client info and may later be replaced by a USER_TIER
        // property; ts is taken from the client info when the request is built.
        val request = GemAppAnalyticsRequest()
        request.user.tier = dataProvider.userTier.apiValue
        request.app.name = appName
        request.app.version = dataProvider.appVersion
        request.app.pillar = "watch"
        // While geo is null, all four location fields are null, yet the geo type is still set to
        // ip.
        request.device.geo.city = geo?.city
        request.device.geo.country = geo?.country
        request.device.geo.region = geo?.region
        request.device.geo.timezone = geo?.timezone
        request.device.geo.type = "ip"
        request.device.id.gaid = dataProvider.appSetId
        request.device.os.name = dataProvider.platform
        request.device.os.version = dataProvider.osVersion
        request.ts = dataProvider.timestamp
        return request
    }

    /**
     * Copies each property's data into the request field that its type names, in the order given,
     * so a later property of the same type overwrites an earlier one. A null value is skipped and
     * the field keeps what it had. Text fields take a String as is or translate an
     * AnalyticsContextType. Numeric fields take only a Long, or a Double for ad length. Any other
     * value is logged and ignored, as are property types with no case here.
     */
    private fun applyProperties(request: GemAppAnalyticsRequest, vararg properties: EventProperty) {
        for (property in properties) {
            when (property.getType()) {
                EventProperty.EventPropertyType.CONTENT_ID -> {
                    // A bound property reference on this request's content, so set writes straight
                    // into the request being built.
                    val accessor = request.content::id
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            // Translated through AnalyticsValue by identical constant name. With
                            // no match, an empty string is written, replacing any earlier value.
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            // Only logged; the field keeps its previous value.
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_TIER -> {
                    val accessor = request.content::tier
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_TITLE -> {
                    val accessor = request.content::title
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_TYPE -> {
                    val accessor = request.content::type
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                // Overwrites the tier copied in buildRequest. setUserIdentifiers later compares
                // this field with Tier.FREE.apiValue, so a value of free, for example, makes the
                // request carry visitorId and drop the plus and lr ids.
                EventProperty.EventPropertyType.USER_TIER -> {
                    val accessor = request.user::tier
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_SUBSECTION_1 -> {
                    val accessor = request.content::subsection1
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_SUBSECTION_2 -> {
                    val accessor = request.content::subsection2
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_SUBSECTION_3 -> {
                    val accessor = request.content::subsection3
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_SUBSECTION_4 -> {
                    val accessor = request.content::subsection4
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_GENRE -> {
                    val accessor = request.content::genre
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_SEASON -> {
                    val accessor = request.content::season
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                // Also overrides the video area defaults set earlier by sendAnalyticsRequest or
                // checkForMediaSession.
                EventProperty.EventPropertyType.CONTENT_AREA -> {
                    val accessor = request.content::area
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_MEDIA_GENRE -> {
                    val accessor = request.content.media::genre
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_MEDIA_SHOW -> {
                    val accessor = request.content.media::show
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_MEDIA_SPORT -> {
                    val accessor = request.content.media::sport
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_MEDIA_TYPE -> {
                    val accessor = request.content.media::type
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                // A String of mediaChapter stored here is the same value that
                // hasMediaChapterProperty looks for.
                EventProperty.EventPropertyType.CONTENT_MEDIA_COMPONENT -> {
                    val accessor = request.content.media::component
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_MEDIA_STREAMTYPE -> {
                    val accessor = request.content.media::streamtype
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                // Numeric field: data such as 90 held as an Int fails the Long check, falls
                // through to the log branch and is not converted.
                EventProperty.EventPropertyType.CONTENT_MEDIA_DURATION -> {
                    val accessor = request.content.media::duration
                    val value = property.getData()
                    if (value != null) {
                        if (value is Long) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_MEDIA_EPISODE -> {
                    val accessor = request.content.media::episode
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_MEDIA_SEASON -> {
                    val accessor = request.content.media::season
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                // Shares content.keywords with CONTENT_MEDIA_LIVE_KEYWORDS, so whichever of the
                // two comes later in the properties wins.
                EventProperty.EventPropertyType.CONTENT_MEDIA_KEYWORDS -> {
                    val accessor = request.content::keywords
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_MEDIA_TOTAL_CHAPTERS -> {
                    val accessor = request.content.media::totalChapters
                    val value = property.getData()
                    if (value != null) {
                        if (value is Long) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.CONTENT_MEDIA_REGION -> {
                    val accessor = request.content.media::region
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                // Writes the same content.keywords field as CONTENT_MEDIA_KEYWORDS.
                EventProperty.EventPropertyType.CONTENT_MEDIA_LIVE_KEYWORDS -> {
                    val accessor = request.content::keywords
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.FEATURE_NAME -> {
                    val accessor = request.feature::name
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.FEATURE_POSITION -> {
                    val accessor = request.feature::position
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                // The playhead accepts only a Long; other numeric types are logged.
                EventProperty.EventPropertyType.PLAYER_PLAYHEAD -> {
                    val accessor = request.player::playhead
                    val value = property.getData()
                    if (value != null) {
                        if (value is Long) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.PLAYER_MEDIA_AD_BREAK_NAME -> {
                    val accessor = request.player.mediaAdBreak::name
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.PLAYER_MEDIA_AD_BREAK_POD_INDEX -> {
                    val accessor = request.player.mediaAdBreak::podIndex
                    val value = property.getData()
                    if (value != null) {
                        if (value is Long) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.PLAYER_MEDIA_AD_BREAK_OFFSET -> {
                    val accessor = request.player.mediaAdBreak::offset
                    val value = property.getData()
                    if (value != null) {
                        if (value is Long) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.PLAYER_MEDIA_AD_ID -> {
                    val accessor = request.player.mediaAd::id
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                // The one numeric field here that takes a Double; a Long value for it is logged as
                // incompatible.
                EventProperty.EventPropertyType.PLAYER_MEDIA_AD_LENGTH -> {
                    val accessor = request.player.mediaAd::length
                    val value = property.getData()
                    if (value != null) {
                        if (value is Double) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.PLAYER_MEDIA_AD_NAME -> {
                    val accessor = request.player.mediaAd::name
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.PLAYER_MEDIA_AD_PLAYER_NAME -> {
                    val accessor = request.player.mediaAd::playerName
                    val value = property.getData()
                    if (value != null) {
                        if (value is String) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            accessor.set(safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue?: "")
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.PLAYER_MEDIA_AD_POD_POSITION -> {
                    val accessor = request.player.mediaAd::podPosition
                    val value = property.getData()
                    if (value != null) {
                        if (value is Long) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.PLAYER_MEDIA_CHAPTER_LENGTH -> {
                    val accessor = request.player.mediaChapter::length
                    val value = property.getData()
                    if (value != null) {
                        if (value is Long) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.PLAYER_MEDIA_CHAPTER_POSITION -> {
                    val accessor = request.player.mediaChapter::position
                    val value = property.getData()
                    if (value != null) {
                        if (value is Long) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                EventProperty.EventPropertyType.PLAYER_MEDIA_CHAPTER_OFFSET -> {
                    val accessor = request.player.mediaChapter::offset
                    val value = property.getData()
                    if (value != null) {
                        if (value is Long) {
                            accessor.set(value)
                        } else if(value is AnalyticsContextType) {
                            safeEnumValueOf(AnalyticsValue::class.java, value.name)?.apiValue
                        } else {
                            Log.e("GemAppAnalyticsPlugin: ","Incompatible property type: $value for field $accessor")
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Extract properties from the MediaSession object and store the objects' id
     */
    private fun storeMediaSession(mediaSession: MediaSession) {
        // Called only with a non-empty session list. Later playback events send this list as their
        // session ids until the next media session check replaces or clears it.
        mediaSessionManager.excludedComponents = mediaSession.session
    }

    /**
     * Uses the repository's current plusId, else its visitorId
     */
    private fun setUserIds(request: GemAppAnalyticsRequest) {
        // Prefers the plus id; the visitor id is used only when the plus id is empty, and when
        // both are empty no user id is set.
        if (userRepository.plusId.isNotEmpty()) {
            request.user.id.cbcplus = userRepository.plusId
        } else if (userRepository.visitorId.isNotEmpty()) {
            request.user.id.cbc = userRepository.visitorId
        }
    }

    /**
     * Determines which user identifiers should be present in the request.
     */
    private fun setUserIdentifiers(
        request: GemAppAnalyticsRequest,
        event: TrackingEventType,
        uid: String,
        vararg properties: EventProperty
    ) {
        // Sign-out sends the signed-in identity one last time: the plus id, the lr uid and the
        // repository's tier, which replaces any USER_TIER property. It then clears the
        // repository's ids.
        if (event == TrackingEventType.SIGNED_OUT) {
            request.user.id.cbc = null
            request.user.id.cbcplus = userRepository.plusId
            request.user.id.lr = uid
            request.user.tier = userRepository.userTier.apiValue
            // Cleared only after the values above were read; handleSignOut resets the user after
            // the request is sent.
            userRepository.clearUserIds()
        } else {
            // A free tier gets only the visitor id. Any other tier value gets the plus and lr ids
            // and no visitor id. For example, premium gives cbcplus = plusId and lr = uid.
            if (request.user.tier == Tier.FREE.apiValue) {
                request.user.id.cbc = userRepository.visitorId
                request.user.id.cbcplus = null
                request.user.id.lr = null
            } else {
                request.user.id.cbc = null
                request.user.id.cbcplus = userRepository.plusId
                request.user.id.lr = uid
            }
        }
    }

    /**
     * Bundles an event with its properties so that one channel message carries both; the vararg
     * keeps the properties as an array that can be spread back into later calls.
     */
    private class EventWithProps(
        val event: TrackingEventType,
        vararg val eventProperties: EventProperty
    )

    // User tier values as sent to the API
    enum class Tier(val apiValue: String) {
        /**
         * FREE's apiValue is the value setUserIdentifiers checks to choose the visitor-id-only set
         * of ids.
         */
        FREE("free"),
        AUTHENTICATED("authenticated"),
        PREMIUM("premium")
    }

    companion object
}
