package com.syvetro.fx.api.media.models

internal data class ValidationMediaMetaParamModel(
    val name: String? = null,
    val value: String? = null,
)
