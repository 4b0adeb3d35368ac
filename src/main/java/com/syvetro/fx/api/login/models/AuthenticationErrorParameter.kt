/*
 * Names the request parameter a server authentication error refers to, with Gson reading
 * camel-case JSON names such as "oldPassword" into these constants; toAuthenticationErrorField
 * picks the form field that should show the error.
 */
package com.syvetro.fx.api.login.models

import com.google.gson.annotations.SerializedName

enum class AuthenticationErrorParameter {
    @SerializedName("firstName")
    FIRST_NAME,

    @SerializedName("lastName")
    LAST_NAME,

    @SerializedName("email")
    EMAIL,

    @SerializedName("password")
    PASSWORD,

    @SerializedName("oldPassword")
    PASSWORD_OLD,

    @SerializedName("newPassword")
    PASSWORD_NEW;

    fun toAuthenticationErrorField(): AuthenticationErrorField {
        return when (this) {
            FIRST_NAME -> AuthenticationErrorField.FIRST_NAME_ERROR
            LAST_NAME -> AuthenticationErrorField.LAST_NAME_ERROR
            EMAIL -> AuthenticationErrorField.EMAIL_ERROR
            PASSWORD -> AuthenticationErrorField.PASSWORD_ERROR
            // The old and plain passwords both map to PASSWORD_ERROR, since the field enum has no
            // old-password entry; the when is exhaustive, so a new constant needs a mapping here.
            PASSWORD_OLD -> AuthenticationErrorField.PASSWORD_ERROR
            PASSWORD_NEW -> AuthenticationErrorField.NEW_PASSWORD_ERROR
        }
    }
}
