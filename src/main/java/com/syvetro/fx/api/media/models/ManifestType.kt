/*
 * Wraps a platform string; the two fixed values, "mobile" and "smart-tv", are reached through the
 * mobile and smartTv getters.
 */
package com.syvetro.fx.api.media.models

@JvmInline
internal value class ManifestType(val platform: String) {

    companion object {

        private val MOBILE = ManifestType(
            platform = "mobile"
        )

        private val SMART_TV = ManifestType(
            platform = "smart-tv"
        )

        val mobile: ManifestType
            get() = MOBILE

        val smartTv: ManifestType
            get() = SMART_TV
    }
}
