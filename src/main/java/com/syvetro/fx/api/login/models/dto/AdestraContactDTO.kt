/*
 * Holds one contact record as Gson reads it, taking the "email" and "id" JSON keys.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

internal data class AdestraContactDTO(
    @field:SerializedName("email") val email: String,
    @field:SerializedName("id") val id: String
)
