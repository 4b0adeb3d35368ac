/*
 * Represents a call outcome as a Success value or an Error value; the hooks act only on the
 * matching case and return the receiver for chaining.
 */
package adobe.result

sealed class ApiResult<out SUCCESS, out ERROR> {

    val isSuccess: Boolean
        get() = this is Success<SUCCESS, ERROR>

    inline fun onSuccess(action: (SUCCESS) -> Unit): ApiResult<SUCCESS, ERROR> {
        if (this is Success) action(value)
        return this
    }

    inline fun onError(action: (ERROR) -> Unit): ApiResult<SUCCESS, ERROR> {
        if (this is Error) action(error)
        return this
    }

    /**
     * Success is rebuilt only to change its error type; transform runs just for Error.
     */
    inline fun <NEW_ERROR> mapError(transform: (ERROR) -> NEW_ERROR): ApiResult<SUCCESS, NEW_ERROR> =
        when (this) {
            is Success -> Success(value)
            is Error -> Error(transform(error))
        }

    data class Success<out SUCCESS, out ERROR>(
        val value: SUCCESS,
    ) : ApiResult<SUCCESS, ERROR>()

    data class Error<out SUCCESS, out ERROR>(
        val error: ERROR,
    ) : ApiResult<SUCCESS, ERROR>()
}
