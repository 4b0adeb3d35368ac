/*
 * Carries the visitor ids from the "cbc:rc_visitor_id" key together with the "@context" value as a
 * UIEContextDTO.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

internal data class AnonymousUieDTO(
    @field:SerializedName("cbc:rc_visitor_id") val rcVisitorId: List<String>,
    @field:SerializedName("@context") val context: UIEContextDTO
)
