package com.syvetro.fx.player.drm.models

/**
 * Holds the playback metadata required to request a DRM license.
 */
data class DrmInfo(
    val licenseUrl: String,
    val authTokenHeader: String,
    val useXdtAuthTokenHeader: Boolean = false,
)
