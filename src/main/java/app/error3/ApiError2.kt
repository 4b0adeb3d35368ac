/*
 * Models API failures as a closed set of cases, each with a status code (default -1) and a message
 * (default empty).
 */
package app.error3

import com.syvetro.fx.api.login.models.AuthenticationErrorField
import java.util.HashMap

sealed class ApiError2(open val errorCode: Int = -1, open val message: String = "") {
    object Undefined : ApiError2()

    object Unspecified : ApiError2()

    object Unauthorized : ApiError2(401)

    object Conflict : ApiError2(409)

    /**
     * Always code 400; carries per-field messages keyed by AuthenticationErrorField.
     */
    data class BadRequest(override val message: String, val errorFields: HashMap<AuthenticationErrorField, String>) :
        ApiError2(400, message)

    data class Unknown(override val errorCode: Int = -1, override val message: String = "") :
        ApiError2(errorCode, message)

    object GenericBadRequest : ApiError2(400)
}
