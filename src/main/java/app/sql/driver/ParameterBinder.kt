/*
 * Binds nullable String or Long values to numbered statement parameters.
 */
package app.sql.driver

interface ParameterBinder {
    fun bindString(index: Int, value: String?)
    fun bindLong(index: Int, value: Long?)
}
