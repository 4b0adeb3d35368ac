package app.sql.driver

import com.squareup.sqldelight.db.SqlDriver

// Migrates step by step, running each callback right after the schema reaches its version.
fun SqlDriver.Schema.migrate(
    driver: SqlDriver,
    oldVersion: Int,
    newVersion: Int,
    vararg callbacks: Migration
) {
    var targetVersion: Int = oldVersion
    // Only versions in the range oldVersion until newVersion run, in ascending order.
    val applyCallbacks = callbacks.filter { it.version in oldVersion..<newVersion }
        .sortedBy { it.version }

    for (callback in applyCallbacks) {
        // With old 1, new 4 and a callback at 2: migrates 1 to 3, runs it, then 3 to 4.
        migrate(driver, targetVersion, callback.version + 1)
        callback.block.invoke(driver)
        targetVersion = callback.version + 1
    }

    // Covers the steps left after the last callback, or everything when none apply.
    if (targetVersion < newVersion) {
        migrate(driver, targetVersion, newVersion)
    }

}
