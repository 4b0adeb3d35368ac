/*
 * Wraps a version code string; fixed codes "1" and "2" come from version1 and version2, and other
 * codes can be built directly.
 */
package com.syvetro.fx.api.media.models

@JvmInline
value class ManifestVersion(val code: String) {

    companion object {

        private val VERSION_1 = ManifestVersion(code = "1")

        private val VERSION_2 = ManifestVersion(code = "2")

        val version1: ManifestVersion
            get() = VERSION_1

        val version2: ManifestVersion
            get() = VERSION_2
    }
}
