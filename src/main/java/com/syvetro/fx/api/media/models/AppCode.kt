/*
 * Lists the media API app codes. Through @SerializedName, Gson writes and reads each constant as
 * its lower-case string, which code also exposes, so LIVE maps to medianetlive.
 */
package com.syvetro.fx.api.media.models

import com.google.gson.annotations.SerializedName

enum class AppCode(val code : String) {
    @SerializedName("gem")
    GEM("gem"),
    @SerializedName("toutv")
    TOUTV("toutv"),
    @SerializedName("medianet")
    MEDIANET("medianet"),
    @SerializedName("medianetlive")
    LIVE("medianetlive"),
    @SerializedName("wamfr")
    WAMFR("wamfr"),
    @SerializedName("wamidfr")
    WAMIDFR("wamidfr"),
    @SerializedName("mpx")
    MPX("mpx");
}
