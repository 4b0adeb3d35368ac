/*
 * One meta entry read from JSON, with name, dartName and text, each null when absent.
 */
package com.syvetro.fx.api.media.models

import com.google.gson.annotations.SerializedName

data class MetaMediaModel(
    @SerializedName("name") val name: String? = null,
    @SerializedName("dartName") val dartName: String? = null,
    @SerializedName("text") val text: String? = null,
)
