package app.logstash

import com.syvetro.fx.logstash.models.Event

/**
 * Stores logstash events until they are sent.
 */
interface LogstashStorage {

    /** The number of stored events, or -1 when it can't be read. */
    fun count(): Long

    fun addEvent(event: Event)

    /** Deletes the events created at or before the given time. */
    fun deleteEvents(createdAt: Long)

    fun getEvents(): List<Event>
}
