/*
 * Carries the sign-up payload of email, password, first and last name, and a policy string under
 * the "b2CUrlPolicy" key, all non-null.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

internal data class CreateAccountDTO(
    @field:SerializedName("email") val email: String,
    @field:SerializedName("password") val password: String,
    @field:SerializedName("firstName") val firstName: String,
    @field:SerializedName("lastName") val lastName: String,
    @field:SerializedName("b2CUrlPolicy") val b2cUrlPolicy: String
)
