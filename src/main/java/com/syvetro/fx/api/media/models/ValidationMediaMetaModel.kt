/*
 * Validation result read from JSON: a URL, an error message and code, params and bitrates.
 */
package com.syvetro.fx.api.media.models

import com.google.gson.annotations.SerializedName

data class ValidationMediaMetaModel(
    @SerializedName("url") val url: String? = null,
    @SerializedName("message") val errorMessage: String? = null,
    @SerializedName("errorCode") val errorCode: Int = -1,
    @SerializedName("params") val params: List<ValidationMediaMetaParamModel>? = ArrayList(),
    @SerializedName("bitrates") val bitrates: List<BitrateModel> = emptyList(),
)
