/*
 * Holds the single "cbc" string that Gson writes as the request's context object.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

data class UIEContextDTO(
    @SerializedName("cbc") val cbc: String,
)
