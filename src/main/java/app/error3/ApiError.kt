/*
 * Models API failures as a closed set of cases, each passing a status code and optional message to
 * the base class; objects carry nothing extra, data classes hold a message or per-field errors.
 */
package app.error3

import com.syvetro.fx.api.login.models.AuthenticationErrorField

sealed class ApiError(private val errorCode: Int = -1, private val message: String = "") {

    data class BadRequestWithFields(private val message: String, private val errorFields: HashMap<AuthenticationErrorField, String>) :
        ApiError(400, message) {
        override fun toString(): String = "BadRequest(message=$message, errorFields=$errorFields)"
    }

    object BadRequest : ApiError(400)

    data class Unauthorized(private val message: String = "") : ApiError(401)

    object Conflict : ApiError(409)

    /**
     * Built with no code, so the base keeps its default of -1.
     */
    object GenericError : ApiError()

    data class UnknownError(private val errorCode: Int = -1, private val message: String = "") : ApiError(errorCode, message) {
        override fun toString(): String = "Unknown(errorCode=$errorCode, message=$message)"
    }
}
