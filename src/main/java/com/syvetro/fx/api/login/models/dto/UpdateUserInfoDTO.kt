/*
 * Request body for editing name and birth year, where every field is optional and nullable.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

data class UpdateUserInfoDTO(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("birthYear")
    val birthYear: String? = null
)
