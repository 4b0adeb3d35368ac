/*
 * Lists the form fields an authentication error can be attached to; AuthenticationErrorParameter
 * maps onto these.
 */
package com.syvetro.fx.api.login.models

enum class AuthenticationErrorField {
    FIRST_NAME_ERROR,
    LAST_NAME_ERROR,
    EMAIL_ERROR,
    PASSWORD_ERROR,
    NEW_PASSWORD_ERROR,
    BIRTHDATE_ERROR
}
