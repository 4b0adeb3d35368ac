/*
 * Has the same shape as the anonymous form, except that the ids come from the "cbc:rc_plus_id"
 * key.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

internal data class AuthenticatedUieDTO(
    @field:SerializedName("cbc:rc_plus_id") val rcPlusId: List<String>,
    @field:SerializedName("@context") val context: UIEContextDTO
)
