/*
 * Queues Logstash events on the device and posts them to a server as JSON arrays. storeEvent adds
 * a UTC "@timestamp" to an event, merges it with default info into a flat map, serializes it and
 * stores the string with its creation time in milliseconds. sendQueuedEvents reads every stored
 * event under a mutex and sends them in batches. After each successful batch it deletes stored
 * events up to the creation time of that batch's last event. A 413 response halves the batch size,
 * and sendSingleEvent posts one event directly without storing it.
 */
package app.logstash3

import android.annotation.SuppressLint
import android.content.Context
import apibuilder.ApiServiceBuilder
import app.api3.ApiService
import logstash.service.LogstashEventService
import app.logstash.LogstashStorage
import logging.Logger
import adobe.result.Try
import app.serialization.LogstashSerializers
import com.syvetro.fx.core.models.LogLevel
import com.syvetro.fx.logstash.models.DefaultLogstashInfo
import com.syvetro.fx.logstash.models.Event
import com.syvetro.fx.logstash.models.LogstashEvent
import com.syvetro.fx.logstash.models.LogstashException
import com.syvetro.fx.logstash.models.withoutBlankValues
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class LogstashService(
    private val defaultLogstashInfoProvider: () -> DefaultLogstashInfo,
    private val apiService: ApiServiceBuilder<ApiService>,
    private val eventStorageService: LogstashStorage,
    private val logger: Logger
) : LogstashEventService {

    /**
     * The pattern writes a literal 'Z', so the UTC zone set below is what makes that suffix
     * accurate.
     */
    private val logstashDateFormatter =
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

    /**
     * Only sendQueuedEvents takes this lock, so two flushes never read and delete the queue at the
     * same time.
     */
    private val mutex = Mutex()

    constructor(
        defaultLogstashInfoProvider: () -> DefaultLogstashInfo,
        logstashBaseUrl: String,
        okHttpClient: OkHttpClient?,
        context: Context,
        logger: Logger
    ) : this(
        defaultLogstashInfoProvider,
        LogstashClientProvider(logstashBaseUrl, okHttpClient),
        EventStore(context),
        logger
    )

    override fun storeEvent(event: LogstashEvent) {
        val result = Try.runCatching {
            val currentDate = Calendar.getInstance().time
            // The same Date supplies both the timestamp field and the stored creation millis,
            // which later serves as the deletion cutoff.
            val serializedEvent = serializeEvent(event.withEntry("@timestamp", formatTimestamp(currentDate))).getOrThrow()
            eventStorageService.addEvent(Event(serializedEvent, currentDate.time))
        }
        // Failures are only logged, so an event that cannot be serialized or stored is dropped.
        when (result) {
            is Try.Success -> Unit
            is Try.Failure -> logger.log(
                LogLevel.ERROR,
                tag = "TAG",
                message = "Was not able to format : $event",
                exception = result.error
            )
        }
    }

    override suspend fun sendQueuedEvents(): Try<Boolean> = mutex.withLock {
        // An empty queue counts as success and makes no network call.
        if (eventStorageService.count() <= 0) {
            return Try.success(true)
        }

        val eventsToBeSent = eventStorageService.getEvents()
        // The first attempt sends the whole queue as one batch; smaller batches appear only after
        // a 413.
        Try.runCatching { sendEventsByBatch(eventsToBeSent, batchSize = eventsToBeSent.size) }
    }

    override suspend fun sendSingleEvent(event: LogstashEvent): Try<Boolean> {
        return Try.runCatching {
            sendEventList(listOf(serializeEvent(event).getOrThrow())).getOrThrow()
        }
    }

    private fun serializeEvent(event: LogstashEvent): Try<String> {
        return Try.runCatching {
            serializeToJson(buildEventFields(event, defaultLogstashInfoProvider())).getOrThrow()
        }
    }

    private suspend fun sendEventList(events: List<String>) = Try.runCatching {
        // If build returns null, checkNotNull throws, and runCatching turns that into a Failure;
        // the body holds a JSON array but is labelled text/plain.
        parseResponse(checkNotNull(apiService.build()) { "apiService not set yet" }.send(toJsonArray(events).toRequestBody("text/plain".toMediaType()))).getOrThrow()
    }

    private suspend fun sendEventsByBatch(events: List<Event>, batchSize: Int): Boolean {
        // lastIndex is -1 when the list is empty or batchSize is 0, for example after halving a
        // batch size of 1.
        val eventsCount = minOf(batchSize, events.size)
        val lastIndex = eventsCount - 1
        val runResult = Try.runCatching {
            if (lastIndex >= 0) {
                val eventsBatch = events.subList(0, eventsCount)
                sendEventList(eventsBatch.map(Event::event)).getOrThrow()
            } else {
                // An empty batch reports false, which ends the 413 halving chain once the size
                // reaches 0.
                false
            }
        }
        return when (runResult) {
            is Try.Success -> {
                val sent = runResult.value
                if (sent) {
                    // With 5 events and batch size 2, events 0..1 are sent, stored events up to
                    // event 1's creation time are deleted, then events 2..4 recurse.
                    eventStorageService.deleteEvents(events[lastIndex].createdAtInMillis)
                }
                // an empty batch sends nothing, so the remaining events are not retried with it
                if (lastIndex >= 0 && lastIndex < events.size - 1) sendEventsByBatch(events.subList(lastIndex + 1, events.size), batchSize) else sent
            }

            else -> runResult.getOrElse { error ->
                if ((error as? LogstashException.ApiException)?.errorCode == 413) {
                    // the server rejects the payload because it is too big, so re-try with a smaller batch
                    sendEventsByBatch(events, batchSize / 2)
                } else {
                    // Any other error stops the flush and leaves the unsent events stored for a
                    // later call.
                    false
                }
            }
        }
    }

    /**
     * Plain joining works because each string is already a serialized JSON object.
     */
    private fun toJsonArray(events: List<String>) = events.joinToString(separator = ",", prefix = "[", postfix = "]")

    private fun parseResponse(response: Response<Unit>): Try<Boolean> = if (response.isSuccessful) {
        Try.success(true)
    } else {
        // The error body text is preferred, and the HTTP status message is used when there is no
        // body.
        val errorMessage = response.errorBody()?.string() ?: response.message()
        Try.failure(LogstashException.ApiException(errorMessage, errorCode = response.code()))
    }

    private fun buildEventFields(event: LogstashEvent, defaultLogstashInfo: DefaultLogstashInfo): Map<String, Any?> {
        // Default info is added last, so its keys overwrite same-named keys from more or
        // rc.eventType.
        val result = HashMap<String, Any>(event.more)
        result["rc.eventType"] = event.eventType
        result.putAll((defaultLogstashInfo.toMap()))
        return result.withoutBlankValues()
    }

    private fun serializeToJson(keyValueMap: Map<String, Any?>): Try<String> {
        // Only kotlinx SerializationException is wrapped in LogstashException; any other error
        // passes through unchanged.
        val result = Try.runCatching { Json.encodeToString(LogstashSerializers, keyValueMap) }
        return when (result) {
            is Try.Success -> result
            is Try.Failure -> {
                val error = result.error
                Try.failure(
                    if (error is kotlinx.serialization.SerializationException) {
                        LogstashException.SerializationException("Unable to serialize events to send", error)
                    } else {
                        error
                    }
                )
            }
        }
    }

    /**
     * Produces text such as yyyy-MM-ddTHH:mm:ss.SSSZ in UTC and is public.
     */
    fun formatTimestamp(date: Date): String = logstashDateFormatter.format(date)
}
