/*
 * Request body for a password change; currentPassword is serialized under the key oldPassword.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

data class UpdatePasswordDTO(
    @SerializedName("oldPassword")
    val currentPassword: String,
    @SerializedName("newPassword")
    val newPassword: String
)
