/*
 * Describes one entry of an "errors" array: an optional numeric code, a message and an
 * AuthenticationErrorParameter, each null when its key is missing.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName
import com.syvetro.fx.api.login.models.AuthenticationErrorParameter
data class AuthenticationErrorDetail(
    @field:SerializedName("code") val code: Int? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("parameter") val parameter: AuthenticationErrorParameter? = null
)
