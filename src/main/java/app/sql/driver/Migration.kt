package app.sql.driver

import com.squareup.sqldelight.db.SqlDriver

class Migration {
    /**
     * Schema version whose step runs right before this callback.
     */
    var version: Int = 0
        private set

    /**
     * Reading block before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var block: (SqlDriver) -> Unit
        private set
}
