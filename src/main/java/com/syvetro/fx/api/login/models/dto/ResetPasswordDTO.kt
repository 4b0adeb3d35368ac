/*
 * Holds the email and policy URL string sent for a password reset.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

data class ResetPasswordDTO(
    @SerializedName("email") val email: String,
    @SerializedName("b2CUrlPolicy") val b2cUrlPolicy: String,
)
