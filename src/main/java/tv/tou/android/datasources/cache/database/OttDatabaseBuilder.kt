/*
 * Opens the SQLite file "ott.db" for the given context and wraps it in an OttDatabase, and
 * OttDatabase.Schema creates or migrates its tables.
 */
package tv.tou.android.datasources.cache.database

import android.content.Context
import com.squareup.sqldelight.android.AndroidSqliteDriver
import tv.tou.android.datasources.cache.OttDatabase

class OttDatabaseBuilder(private val context: Context) {
    fun build(): OttDatabase =
        OttDatabase(AndroidSqliteDriver(OttDatabase.Schema, context, "ott.db"))
}
