/*
 * Throwable carrying a message plus a private AuthFailureReason with no accessor.
 */
package app.error3

class ApiException(
    message: String,
    private val errorCode: AuthFailureReason
) : Throwable(message)
