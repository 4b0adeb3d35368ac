/*
 * Holds an error code and message, which default to -1 and empty.
 */
package app.error

class ErrorDetails(
    val code: Int = -1,
    val message: String = ""
)
