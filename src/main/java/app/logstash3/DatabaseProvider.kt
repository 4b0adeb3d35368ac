/*
 * Builds the SQLDelight database for logged events on an Android SQLite file with a fixed name.
 */
package app.logstash3

import android.content.Context
import com.squareup.sqldelight.android.AndroidSqliteDriver
import app.cytavo.InterruptedMediaDatabase

class DatabaseProvider(
    private val context: Context
) {
    /**
     * Each call creates a new driver and database object over that same file.
     */
    fun createDatabase(): InterruptedMediaDatabase =
        InterruptedMediaDatabase(
            driver = AndroidSqliteDriver(
                schema = InterruptedMediaDatabase.schema,
                context = context,
                name = "syvetro_logstash_events.db"
            )
        )
}
