package app.rights

/**
 * Maps error codes to error messages.
 */
interface ErrorMessageSource {
    /**
     * All known error messages keyed by code.
     */
    val errorMessages: Map<Int, String>
    /**
     * Returns the error message for the given [code].
     */
    fun getErrorMessage(code: Int): String
}
