package adobe.result

/**
 * Both type parameters are covariant, so an Error<Nothing, E> fits any ApiResult<S, E>.
 */
sealed class ApiResult<out SUCCESS, out ERROR> {

    val isSuccess: Boolean
        get() = this is Success<SUCCESS, ERROR>

    data class Success<out SUCCESS, out ERROR>(
        val value: SUCCESS,
    ) : ApiResult<SUCCESS, ERROR>()

    data class Error<out SUCCESS, out ERROR>(
        val error: ERROR,
    ) : ApiResult<SUCCESS, ERROR>()
}
