/*
 * Error payload read from JSON; only the message text is public, and the numeric code stays
 * private.
 */
package com.syvetro.fx.api.media.models

import com.google.gson.annotations.SerializedName

data class MetaMediaErrorModel(
    @SerializedName("ErrorCode") private val errorCode: Int? = null,
    @SerializedName("Text") val errorMessage: String? = null,
)
