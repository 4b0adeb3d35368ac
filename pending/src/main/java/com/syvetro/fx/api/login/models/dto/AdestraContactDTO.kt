package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * Both fields are non-null, unlike the error DTOs, whose fields default to null.
 */
internal data class AdestraContactDTO(
    @field:c_2("email") val email: String,
    @field:c_2("id") val id: String
)
