/*
 * Gson top-level response model; the "Profile" JSON object maps to profile, which is null if
 * missing.
 */
package com.syvetro.fx.lotame.models

import com.google.gson.annotations.SerializedName

data class AudienceDataResponse (
    @field:SerializedName("Profile")
    val profile: Profile?
)
