package logstash2

import android.content.Context
import com.squareup.sqldelight.android.AndroidSqliteDriver
import app.interrupted.Database

class LogstashDatabaseProvider(private val context: Context) {
    /**
     * Each call opens a new Database on the same database file name.
     */
    fun createEventStore(): Database {
        val backgroundDbSchema = Database.Schema

        return Database(
            AndroidSqliteDriver(backgroundDbSchema, context, "syvetro_logstash_players_events.db")
        )
    }

}
