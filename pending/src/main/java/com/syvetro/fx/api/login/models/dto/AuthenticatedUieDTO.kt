package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * Same shape as AnonymousUieDTO, but keyed by rcPlusId instead of the visitor id.
 */
internal data class AuthenticatedUieDTO(
    @field:c_2("cbc:rc_plus_id") val rcPlusId: List<String>,
    @field:c_2("@context") val context: UIEContextDTO
)
