/*
 * Request body holding only the new postal code.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

data class UpdatePostalCodeDTO(
    @SerializedName("postalCode")
    val postalCode: String
)
