/*
 * Gson model holding a name and lists of drm and manifestVersions strings. Each field defaults to
 * null when the JSON omits it.
 */
package com.syvetro.fx.api.media.models

import com.google.gson.annotations.SerializedName

data class AvailableTech(
    @SerializedName("drm")
    val drm : List<String>?  = null,
    @SerializedName("name")
    val name : String?  = null,
    @SerializedName("manifestVersions")
    val manifestVersions : List<String>?  = null
)
