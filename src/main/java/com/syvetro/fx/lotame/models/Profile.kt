/*
 * Profile model: the "Audiences" object nests an Audience, which holds the entry array.
 */
package com.syvetro.fx.lotame.models

import com.google.gson.annotations.SerializedName

data class Profile (
    val tpid: String?,
    val pid: String?,
    @field:SerializedName("Audiences")
    val audiences: Audience?
)
