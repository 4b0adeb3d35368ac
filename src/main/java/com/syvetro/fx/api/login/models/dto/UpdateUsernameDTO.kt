/*
 * Request body changing the account email, confirmed by the current password under key
 * oldPassword.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

data class UpdateUsernameDTO(
    @SerializedName("email")
    val username: String,
    @SerializedName("oldPassword")
    val password: String
)
