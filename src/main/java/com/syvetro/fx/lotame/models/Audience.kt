/*
 * Gson model for the "Audience" JSON array; the list is null when that key is absent.
 */
package com.syvetro.fx.lotame.models

import com.google.gson.annotations.SerializedName

data class Audience (
    @field:SerializedName("Audience")
    val audienceList: List<AudienceKeyValue>?
)
