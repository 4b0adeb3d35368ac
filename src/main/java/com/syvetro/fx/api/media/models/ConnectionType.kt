/*
 * Network connection kinds, read from and written to JSON as "3g" or "wifi".
 */
package com.syvetro.fx.api.media.models

import com.google.gson.annotations.SerializedName

internal enum class ConnectionType {
    @SerializedName("3g")
    THREE_G,

    @SerializedName("wifi") WIFI;

}
