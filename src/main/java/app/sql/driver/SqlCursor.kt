/*
 * Reads rows one at a time through next, giving nullable String and Long columns; Closeable.
 */
package app.sql.driver

import java.io.Closeable

interface SqlCursor : Closeable {
    fun getString(index: Int): String?
    fun getLong(index: Int): Long?
    fun next(): Boolean
}
