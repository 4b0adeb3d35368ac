package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * Both fields are required; the annotation string "b2CUrlPolicy" differs in case from the property
 * name.
 */
data class ResetPasswordDTO(
    @c_2("email") val email: String,
    @c_2("b2CUrlPolicy") val b2cUrlPolicy: String,
)
