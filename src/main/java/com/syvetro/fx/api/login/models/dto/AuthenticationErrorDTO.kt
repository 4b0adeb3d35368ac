/*
 * Holds an error body made of a top-level message and the "errors" array, both null when missing.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

data class AuthenticationErrorDTO(
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("errors") val errorDetail: List<AuthenticationErrorDetail>? = null
)
