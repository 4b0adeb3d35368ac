/*
 * Request body carrying a gender code and an optional free-text gender.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

data class UpdateGenderDTO(
    @SerializedName("otherGender")
    val otherGender: String? = null,
    @SerializedName("gender")
    val gender: Int
)
