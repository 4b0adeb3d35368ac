/*
 * Request body sending gender, postal code and birth date in one update.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

/**
 * Property birthdate is written under the JSON key birthDate.
 */
data class UpdateMandatoryFieldsDTO(
    @SerializedName("otherGender")
    val otherGender: String? = null,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("postalCode")
    val postalCode: String,
    @SerializedName("birthDate")
    val birthdate: String
)
