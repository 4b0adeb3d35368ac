/*
 * Extracts one side of an ApiResult and gives null for the other case; a Success holding null also
 * yields null.
 */
package adobe.result

fun <SUCCESS, ERROR> ApiResult<SUCCESS, ERROR>.successOrNull(): SUCCESS? =
    when (this) {
        is ApiResult.Success -> this.value
        is ApiResult.Error -> null
    }

fun <SUCCESS, ERROR> ApiResult<SUCCESS, ERROR>.errorOrNull(): ERROR? =
    when (this) {
        is ApiResult.Success -> null
        is ApiResult.Error -> this.error
    }
