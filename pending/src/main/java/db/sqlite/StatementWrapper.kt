/*
 * Adapts a k_2 to Statement by forwarding each call straight to it, sending null values to y1
 * instead of the typed setter, while query always throws.
 */
package db.sqlite

import m3.k_2

internal class StatementWrapper constructor(
    private val statement: k_2
) : Statement {
    override fun execute() { statement.b() }
    override fun c(index: Int, value: Long?) {
        if (value == null)
            statement.y1(index)
        else
            statement.a1(index, value)
    }
    override fun close() { statement.close() }
    override fun query(): Nothing { throw UnsupportedOperationException() }
    override fun l(index: Int, value: String?) {
        if (value == null)
            statement.y1(index)
        else
            statement.l(index, value)
    }
}
