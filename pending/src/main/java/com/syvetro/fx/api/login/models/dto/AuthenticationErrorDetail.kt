package com.syvetro.fx.api.login.models.dto

import com.syvetro.fx.api.login.models.AuthenticationErrorParameter
import q7.c_2

/**
 * All three fields are optional, so callers must handle a missing code, message or parameter.
 */
internal data class AuthenticationErrorDetail(
    @field:c_2("code") val code: Int? = null,
    @field:c_2("message") val message: String? = null,
    @field:c_2("parameter") val parameter: AuthenticationErrorParameter? = null
)
