/*
 * Places the context object under "@context", next to a list of identifier strings under the
 * prefixed key shown.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

data class UIERequestDTO(
    @SerializedName("@context") val context: UIEContextDTO,
    @SerializedName("cbc:loginradius_id") val loginRadiusId: List<String>,
)
