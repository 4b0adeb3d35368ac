package logstash2

import android.content.Context
import db.sqlite.BackgroundDtoMapper
import app.logstash3.EventStore

class LogstashDatabaseProvider(private val context: Context) {
    /**
     * Each call builds a new EventStore on the same database file name.
     */
    fun createEventStore(): EventStore {
        val backgroundDbSchema = EventStore.schema()

        return EventStore.create(
            BackgroundDtoMapper(backgroundDbSchema, context, "syvetro_logstash_players_events.db")
        )
    }

}
