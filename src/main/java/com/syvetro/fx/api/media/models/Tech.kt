/*
 * Media delivery techs, read from the JSON strings "dash", "hls" and "progressive".
 */
package com.syvetro.fx.api.media.models

import com.google.gson.annotations.SerializedName

enum class Tech {
    @SerializedName("dash")
    DASH,
    @SerializedName("hls")
    HLS,
    @SerializedName("progressive")
    PROGRESSIVE
}
