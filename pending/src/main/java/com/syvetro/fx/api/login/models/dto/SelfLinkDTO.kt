package com.syvetro.fx.api.login.models.dto

import q7.c_2

/**
 * href defaults to null, so this can be built with no arguments.
 */
data class SelfLinkDTO(
    @c_2("href") val href: String? = null
)
