/*
 * Device kinds, each carried in JSON as the lowercase string set by its SerializedName.
 */
package com.syvetro.fx.api.media.models

import com.google.gson.annotations.SerializedName

internal enum class DeviceType {
    @SerializedName("androidams")
    AMS,
    @SerializedName("ipad")
    IPAD,
    @SerializedName("android4")
    ANDROID
}
