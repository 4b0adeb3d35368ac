package com.syvetro.fx.core.android.services.networking.models

/** The kind of network the device is on. */
enum class NetworkConnectionType {
    NONE,
    WIFI,
    FIVE_G,
    LTE,
    THREE_G,
    OTHER_MOBILE,
}
