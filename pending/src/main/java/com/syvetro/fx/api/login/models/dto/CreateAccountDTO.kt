package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * Property b2cUrlPolicy maps to key b2CUrlPolicy, so renaming the property leaves the key
 * unchanged.
 */
internal data class CreateAccountDTO(
    @field:c_2("email") val email: String,
    @field:c_2("password") val password: String,
    @field:c_2("firstName") val firstName: String,
    @field:c_2("lastName") val lastName: String,
    @field:c_2("b2CUrlPolicy") val b2cUrlPolicy: String
)
