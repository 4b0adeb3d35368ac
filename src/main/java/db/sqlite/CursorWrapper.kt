/*
 * Adapts an Android Cursor to SqlCursor, checking isNull before each read so SQL NULL comes back
 * as Kotlin null rather than 0 or a default.
 */
package db.sqlite

import app.sql.driver.SqlCursor
import android.database.Cursor

/** [SqlCursor] implementation for Android. */
internal class CursorWrapper (
    private val cursor: Cursor
) : SqlCursor {
    override fun close() {
        cursor.close()
    }

    override fun getLong(index: Int): Long? {
        val isNull = cursor.isNull(index)
        return if (isNull) null else cursor.getLong(index)
    }

    override fun getString(index: Int): String? {
        val isNull = cursor.isNull(index)
        return if (isNull) null else cursor.getString(index)
    }

    override fun next(): Boolean {
        // A fresh cursor sits before the first row, so the first call moves onto row one, or
        // returns false for an empty result.
        return cursor.moveToNext()
    }
}
