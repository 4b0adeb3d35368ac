package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * cbc is required and non-null, and no default is provided.
 */
data class UIEContextDTO(
    @c_2("cbc") val cbc: String,
)
