package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * The visitor id is a list, not a single string; AuthenticatedUieDTO has rcPlusId in its place.
 */
internal data class AnonymousUieDTO(
    @field:c_2("cbc:rc_visitor_id") val rcVisitorId: List<String>,
    @field:c_2("@context") val context: UIEContextDTO
)
