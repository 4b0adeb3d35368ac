/*
 * Adds running and closing to ParameterBinder: query returns rows as an SqlCursor, and execute
 * runs without results.
 */
package db.sqlite

import app.sql.driver.ParameterBinder
import app.sql.driver.SqlCursor

interface Statement : ParameterBinder {
    fun query(): SqlCursor
    fun execute()
    fun close()
}
