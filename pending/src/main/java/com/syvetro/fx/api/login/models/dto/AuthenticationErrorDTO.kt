package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * Every field defaults to null, so a body with neither key still builds an instance.
 */
internal data class AuthenticationErrorDTO(
    @field:c_2("message") val message: String? = null,
    @field:c_2("errors") val errorDetail: List<AuthenticationErrorDetail>? = null
)
