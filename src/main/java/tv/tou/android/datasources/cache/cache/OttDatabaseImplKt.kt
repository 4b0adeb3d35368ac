/*
 * Adds extensions on the OttDatabase class object that return OttDatabaseImpl's schema and build
 * an OttDatabaseImpl from a given SqlDriver.
 */
@file:JvmName("OttDatabaseImplKt")

package tv.tou.android.datasources.cache.cache

import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass
import tv.tou.android.datasources.cache.OttDatabase

public val KClass<OttDatabase>.schema: SqlDriver.Schema
  get() = OttDatabaseImpl.Schema

/**
 * Each call makes a new instance with its own query objects.
 */
public fun KClass<OttDatabase>.newInstance(driver: SqlDriver): OttDatabase =
    OttDatabaseImpl(driver)
