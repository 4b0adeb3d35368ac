package db.sqlite

import app.sql.driver.b_2
import app.sql.driver.e_2

interface Statement : e_2 {
    /**
     * Implementations may support only one of query and execute, and throw for the other.
     */
    fun query(): b_2
    fun execute()
    fun close()
}
