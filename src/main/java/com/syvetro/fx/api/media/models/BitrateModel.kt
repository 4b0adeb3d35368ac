/*
 * One bitrate entry with frame width and height, read from JSON; missing numbers stay zero.
 */
package com.syvetro.fx.api.media.models

import com.google.gson.annotations.SerializedName

data class BitrateModel(
    @SerializedName("bitrate") val bitrate: Int = 0,
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("lines") val lines: String? = null,
)
