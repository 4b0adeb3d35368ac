/*
 * Name and value pair; with no SerializedName, Gson matches the keys "name" and "value".
 */
package com.syvetro.fx.api.media.models

data class ValidationMediaMetaParamModel(
    val name: String? = null,
    val value: String? = null,
)
