package app.sql.driver

import com.squareup.sqldelight.db.SqlDriver

class Migration(version: Int, block: (SqlDriver) -> Unit) {
    /**
     * Schema version whose step runs right before this callback.
     */
    var version: Int = version
        private set

    /**
     * Run on the driver once the schema has reached [version] + 1.
     */
    var block: (SqlDriver) -> Unit = block
        private set
}
