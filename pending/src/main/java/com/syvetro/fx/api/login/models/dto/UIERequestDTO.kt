package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * Both fields are required; loginRadiusId may be empty but never null.
 */
data class UIERequestDTO(
    @c_2("@context") val context: UIEContextDTO,
    @c_2("cbc:loginradius_id") val loginRadiusId: List<String>,
)
