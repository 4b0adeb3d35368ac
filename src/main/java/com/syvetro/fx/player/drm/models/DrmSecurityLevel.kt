package com.syvetro.fx.player.drm.models

/**
 * Requested DRM security level.
 */
enum class DrmSecurityLevel {
    /**
     * These are the only two levels that can be requested.
     */
    L1,
    L3,
}
