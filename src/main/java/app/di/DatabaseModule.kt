/*
 * Creates the OttDatabase from a Context by delegating construction to OttDatabaseBuilder.
 */
package app.di

import android.content.Context
import tv.tou.android.datasources.cache.OttDatabase
import tv.tou.android.datasources.cache.database.OttDatabaseBuilder

class DatabaseModule {

    fun provideOttDatabase(context: Context): OttDatabase {
        return OttDatabaseBuilder(context).build()
    }

}
