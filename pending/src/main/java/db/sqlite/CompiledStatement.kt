/*
 * Records each argument binding as a closure keyed by index and replays them all on the i_2 passed
 * to d. The query method hands the statement itself to database.v0 and wraps the returned cursor
 * in a CursorWrapper, while execute always throws.
 */
package db.sqlite

import m3.g_2
import m3.i_2
import m3.j_2

/**
 * Query run through [database]. Argument bindings are recorded and
 * applied to the program in [d] when the query is executed.
 */
internal class CompiledStatement constructor(
    private val sql: String,
    private val database: g_2,
    private val argCount: Int,
) : j_2, Statement {

    /**
     * A later bind at the same index replaces the earlier closure, so only the last value set for
     * each index is replayed.
     */
    private val bindings = mutableMapOf<Int, (i_2) -> Unit>()

    override fun execute() { unsupported() }

    override fun c(index: Int, value: Long?) {
        bindings[index] = {
            if (value == null)
                it.y1(index)
            else
                it.a1(index, value)
        }
    }

    override fun close() {
        // no-op
    }

    override fun d(statement: i_2) {
        // Closures run in the map's insertion order, which is the order each index was first
        // bound.
        bindings.forEach { it.value.invoke(statement) }
    }

    override fun e(): String = sql

    fun unsupported(): Nothing {
        throw UnsupportedOperationException()
    }
    override fun query(): CursorWrapper {
        return CursorWrapper(database.v0(this))
    }

    override fun l(index: Int, value: String?) {
        bindings[index] = {
            if (value == null)
                it.y1(index)
            else
                it.l(index, value)
        }
    }

    override fun toString(): String {
        return sql
    }
}
