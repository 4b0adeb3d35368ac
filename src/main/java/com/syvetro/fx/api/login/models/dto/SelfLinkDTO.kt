/*
 * Wraps one optional href string that Gson reads from a link object.
 */
package com.syvetro.fx.api.login.models.dto

import com.google.gson.annotations.SerializedName

data class SelfLinkDTO(
    @SerializedName("href") val href: String? = null
)
