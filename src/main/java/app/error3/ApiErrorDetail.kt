/*
 * Models API error details as sealed cases with a status code (default -1) and a message (default
 * empty), both private, so callers branch on the case type.
 */
package app.error3

import com.syvetro.fx.api.login.models.AuthenticationErrorField
import java.util.HashMap

sealed class ApiErrorDetail(private val errorCode: Int = -1, private val message: String = "") {
    object Unspecified : ApiErrorDetail()

    object Unauthorized : ApiErrorDetail(401)

    object NotFound : ApiErrorDetail(404)

    object GenericBadRequest : ApiErrorDetail(400)

    /**
     * Always 400, and passes its own message up to the base class.
     */
    data class BadRequest(
        private val message: String,
        private val errorFields: HashMap<AuthenticationErrorField, String>
    ) : ApiErrorDetail(400, message)

    data class Unknown(private val errorCode: Int = -1, private val message: String = "") :
        ApiErrorDetail(errorCode, message)

}
