/*
 * Request body pairing a new password with the token that authorizes the reset.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

data class UpdatePasswordAfterResetDTO(
    @SerializedName("password")
    val password: String,
    @SerializedName("token")
    val token: String
)
