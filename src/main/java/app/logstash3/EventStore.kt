/*
 * Persists logging events through SQLDelight queries as the LogstashStorage implementation. Every
 * query runs inside Try, so failures never throw: reads fall back to a default and writes are
 * dropped silently.
 */
package app.logstash3

import android.content.Context
import com.syvetro.fx.logstash.models.Event
import app.logstash.LogstashStorage
import adobe.result.Try

class EventStore(
    context: Context
) : LogstashStorage {

    /**
     * Opened once at construction and shared by all the queries below.
     */
    private var database = DatabaseProvider(context).createDatabase()

    // Falls back to -1 when the query fails or yields no value
    override fun count(): Long = Try {
        database.eventQueries.selectCreatedAtMillis().executeAsOneOrNull()
    }.resultOrNull ?: -1

    override fun addEvent(event: Event) {
        Try {
            database.eventQueries.insertEvent(
                created_at_in_millis = event.createdAtInMillis,
                event = event.event
            )
        }
    }

    override fun deleteEvents(createdAt: Long) {
        Try { database.eventQueries.deleteEventsBefore(created_at_in_millis = createdAt) }
    }

    override fun getEvents(): List<Event> =
        Try { database.eventQueries.selectEventsWith(EventCreator).executeAsList() }.resultOrNull.orEmpty()

    /**
     * Row mapper that takes the event text and creation time, in query column order, and builds an
     * Event.
     */
    private object EventCreator : (String, Long) -> Event {
        override operator fun invoke(event: String, createdAtInMillis: Long): Event =
            Event(event, createdAtInMillis)
    }
}
