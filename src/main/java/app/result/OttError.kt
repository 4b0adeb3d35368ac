package app.result

/**
 * An error, optionally carrying its cause and a code.
 *
 * @property errorThrowable the exception behind the error, if any.
 * @property errorCode an optional code for further identification of the error.
 */
data class OttError(val errorThrowable: Throwable? = null, val errorCode: Int? = null)
