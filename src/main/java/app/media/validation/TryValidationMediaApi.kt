/*
 * Runs a suspend validation call and returns its model, so callers only ever see failures as
 * ApiMediaException.
 */
package app.media.validation

import com.syvetro.fx.api.media.models.ApiMediaException
import com.syvetro.fx.api.media.models.ValidationMediaMetaModel

internal suspend fun tryValidationMediaApi(
    apiCall: suspend () -> ValidationMediaMetaModel
): ValidationMediaMetaModel {
    return try {
        apiCall()
    } catch (e: ApiMediaException) {
        throw e
    } catch (e: Throwable) {
        // Any other throwable is wrapped here, keeping the original as the cause.
        throw ApiMediaException.ValidationMediaException.UnexpectedValidationMediaException(
            message = e.message ?: "Unexpected Error",
            cause = e
        )
    }
}
