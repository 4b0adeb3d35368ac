package com.syvetro.fx.api.login.models

import q7.c_2

enum class AuthenticationErrorParameter {
    @c_2("firstName")
    FIRST_NAME,

    @c_2("lastName")
    LAST_NAME,

    @c_2("email")
    EMAIL,

    @c_2("password")
    PASSWORD,

    @c_2("oldPassword")
    PASSWORD_OLD,

    @c_2("newPassword")
    PASSWORD_NEW;

    /**
     * The when has no else branch, so adding a constant won't compile until it is mapped.
     * Old-password errors appear on the same field as plain password errors.
     */
    fun toAuthenticationErrorField(): AuthenticationErrorField {
        return when (this) {
            FIRST_NAME -> AuthenticationErrorField.FIRST_NAME_ERROR
            LAST_NAME -> AuthenticationErrorField.LAST_NAME_ERROR
            EMAIL -> AuthenticationErrorField.EMAIL_ERROR
            PASSWORD -> AuthenticationErrorField.PASSWORD_ERROR
            PASSWORD_OLD -> AuthenticationErrorField.PASSWORD_ERROR
            PASSWORD_NEW -> AuthenticationErrorField.NEW_PASSWORD_ERROR
        }
    }
}
